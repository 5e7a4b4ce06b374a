/*
 * Drives cinema selection. It checks the server's database version for the chosen cinema and
 * downloads that cinema's food database when the stored version is missing or different. It also
 * subscribes the device's Firebase token to the cinema's topic. getDatabase records the cinema and
 * starts the version request. FoodInteractor answers through onGetDatabaseVersion, and then
 * through onGetDatabase or onGetDatabaseException. The new version and cinema are saved only after
 * a successful download, so after a failure the old version stays stored and the next check
 * requests the download again.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

public class SeleccionComplejosConAlimentosPresenter extends SimpleDroidMVPPresenter<SeleccionComplejosConAlimentosView, SeleccionComplejosConAlimentosModel>
        implements FoodInteractor.OnGetDataBase, FirebaseInteractor.SubscribeToken{

    private FoodInteractor foodInteractor;
    private FirebaseInteractor firebaseInteractor;
    private PreferencesHelper preferencesHelper;

    @Inject
    public SeleccionComplejosConAlimentosPresenter(FoodInteractor foodInteractor, FirebaseInteractor firebaseInteractor) {
        // Registers this presenter as the result listener of both interactors, which the callbacks
        // below depend on.
        this.foodInteractor = foodInteractor;
        this.foodInteractor.setOnGetDatabaseListener(this);
        preferencesHelper = App.getInstance().getPrefs();
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
    }

    @Override public void detachView() {
        // Stops the food interactor before the view is released.
        foodInteractor.stop();
        super.detachView();
    }

    //region GetDataBase implementation
    @Override public void onGetDatabaseVersion(DataBaseVersionResponse responseDb) {
        // If both the stored and the server version are "12", the local data is current and
        // categories show without a download. If the stored version is "11" or none is stored,
        // "12" goes into the model and the database is requested, with the stored version passed
        // along.
        if(preferencesHelper.contains("DATABASE_VERSION")) {
            String currentVersion = preferencesHelper.getString("DATABASE_VERSION", "");
            if(currentVersion.equals(responseDb.getDataBaseVersion())) {
                getMvpView().hideLoading();
                getMvpView().showCategories();
            } else {
                getPresentationModel().setDatabaseVersion(responseDb.getDataBaseVersion());
                foodInteractor.getDataBaseFromCinema(getPresentationModel().getCinemaSelected().getVistaId(), preferencesHelper.getString("current.country", ""), preferencesHelper.getString("DATABASE_VERSION", ""));
            }
        } else {
            getPresentationModel().setDatabaseVersion(responseDb.getDataBaseVersion());
            foodInteractor.getDataBaseFromCinema(getPresentationModel().getCinemaSelected().getVistaId(), preferencesHelper.getString("current.country", ""), preferencesHelper.getString("DATABASE_VERSION", ""));
        }

    }

    /**
     * hideLoading runs before the branch, so the progress indicator is cleared on both outcomes.
     */
    @Override public void onGetDatabase(Boolean success) {
        getMvpView().hideLoading();
        if(success) {
            preferencesHelper.saveString("DATABASE_VERSION", getPresentationModel().getDatabaseVersion());
            preferencesHelper.saveSerializable("CINEMA_SELECTED", getPresentationModel().getCinemaSelected());
            getMvpView().showCategories();
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
        }
    }

    @Override public void onGetDatabaseException(Exception e) {
        // This callback checks for an attached view before using it.
        if(getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_descarga_bd));
        }
    }
    //endregion

    public void getDatabase(Cinema cinema) {
        // The cinema must be in the model first, because onGetDatabaseVersion reads it back to get
        // the vista id for the download.
        getPresentationModel().setCinemaSelected(cinema);
        foodInteractor.getDataBaseVersion(cinema.getVistaId(), preferencesHelper.getString("current.country", ""));
        getMvpView().showLoading();
    }

    public void setCinemas(List<Cinema> cinemas) {
        getPresentationModel().setCinemas(cinemas);
    }

    public List<Cinema> getCinemas() {
        return getPresentationModel().getCinemas();
    }

    /**
     * Builds a "cinema" topic request from the country code, the cinema id and the current
     * Firebase instance token, then sends it. The success and error callbacks below do nothing
     * with the result.
     */
    public void subscribe(String countryCode, int idCinema) {
        AddFirebaseTopicRequest requestTopicCinema = new AddFirebaseTopicRequest();
        requestTopicCinema.setCountryCode(countryCode);
        requestTopicCinema.setTopicType("cinema");
        requestTopicCinema.setToken(FirebaseInstanceId.getInstance().getToken());
        requestTopicCinema.setId(idCinema);

        firebaseInteractor.subscribeToken(requestTopicCinema);
    }

    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse addFirebaseTopicResponse) {

    }

    @Override
    public void OnSubscribeTokenError(Throwable error) {

    }
}
