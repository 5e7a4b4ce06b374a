/*
 * Drives the loyalty card screens by sending details, attach and delete requests to
 * ClubCinepolosInteractor and push token add or delete requests to FirebaseInteractor, then
 * routing the answers back. Details results go to the attached MovieYelmoView. Attach and delete
 * results go to the separate listeners set through setAttachViewListener and setDeleteListener,
 * but only while a main view is attached. Each interactor request shows loading on the main view,
 * and each interactor callback hides it again when a view is attached. pause detaches the view and
 * stops the interactor, and callbacks that then see no view drop their results.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class MovieYelmoPresenter extends SimpleDroidMVPPresenter<MovieYelmoView, LoyaltyDetailsResponse>
        implements ClubCinepolosInteractor.ClubCinepolisLoyaltiListener,
        FirebaseInteractor.DeleteTokenListener, FirebaseInteractor.AddToken {

    private ClubCinepolosInteractor interactor;

    private FirebaseInteractor firebaseInteractor;
    /**
     * Receives delete results. It must be set through setDeleteListener before a deletion
     * completes while a main view is attached, because the callbacks call it directly.
     */
    private LoyaltyDeleteView deleteView;
    /**
     * Receives attach results; the same setup order applies through setAttachViewListener.
     */
    private AttachLoyaltyView attachView;

    private PreferencesHelper preferencesHelper;

    public void setDeleteListener(LoyaltyDeleteView view) {
        this.deleteView = view;
    }

    public void setAttachViewListener(AttachLoyaltyView attachView) {
        this.attachView = attachView;
    }

    /**
     * Registers itself as listener on both interactors at construction, so the interactors report
     * to this presenter from the start. The preferences come from the application instance, not
     * from injection.
     */
    @Inject
    public MovieYelmoPresenter(ClubCinepolosInteractor interactor,
                               FirebaseInteractor firebaseInteractor) {
        this.interactor = interactor;
        this.interactor.setLoyaltiListener(this);

        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setDeleteTokenListener(this);
        this.firebaseInteractor.setAddTokenListener(this);

        preferencesHelper = CinepolisApplication.getInstance().getPreferences();

    }

    /**
     * Without an attached view the request is dropped entirely: nothing is sent and no loading
     * state is shown.
     */
    public void getLoyaltyDetails(LoyaltyDetailsRequest request){
        if(getMvpView() != null){
            getMvpView().showLoading();

            interactor.getLoyaltyDetails(request);
        }
    }

    /**
     * Builds a token request from the platform string, the stored current country (default "ES"),
     * the device's Firebase token and the given card, then sends it. The callbacks below ignore
     * both outcomes.
     */
    public void addTokenMovieYelmo(String movieYelmo){


        AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
        request.setPlataform(
                App.getInstance().getString(R.string.android_plataform));
        request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setMovieYelmo(movieYelmo);

        firebaseInteractor.addToken(request);

    }

    /**
     * Builds the same request as addTokenMovieYelmo but sends it through deleteToken.
     */
    public void deleteTokenMovieYelmo(String movieYelmo){

        AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
        request.setPlataform(
                App.getInstance().getString(R.string.android_plataform));
        request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setMovieYelmo(movieYelmo);

        firebaseInteractor.deleteToken(request);

    }

    /**
     * Sends the card removal and, in the same step, the push token deletion for
     * request.cardNumber, without waiting for the removal result.
     */
    public void deleteLoyalty(DeleteLoyaltyRequest request){
        if(getMvpView() != null){
            getMvpView().showLoading();

            interactor.deleteLoyalty(request);
            deleteTokenMovieYelmo(request.cardNumber);
        }
    }

    public void getAttachLoyalty(AttachMYRequest request){
        if(getMvpView() != null){
            getMvpView().showLoading();

            interactor.attachLoyalty(request);
        }
    }



    /**
     * A null response is reported as the unknown-error string, and in either case loading is
     * hidden afterwards if a view is still attached.
     */
    @Override
    public void onGetLoyaltyDetails(LoyaltyDetailsResponse response) {

        if(response != null){
            if(getMvpView() != null){
                getMvpView().onShowLoyaltyDetails(response);
            }
        } else {
            if(getMvpView() != null){
                getMvpView().onShowLoyaltyDetailsError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error)
                );
            }
        }

        if(getMvpView() != null){
            getMvpView().hideLoading();
        }

    }

    @Override
    public void onGetLoyaltyException(Exception error) {
        if(getMvpView() != null){
            // Errors map to messages in this order: network or unknown-host failures give the
            // network error string, CinepolisHttpException passes its own message through, and
            // anything else becomes the unknown-error string. The attach and delete handlers below
            // use the same mapping.
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {

                getMvpView().onShowLoyaltyDetailsError(CinepolisApplication.getInstance()
                        .getApplicationContext().getString(R.string.network_error));

            } else if (error instanceof CinepolisHttpException) {

                getMvpView().onShowLoyaltyDetailsError(error.getMessage());

            } else {
                getMvpView().onShowLoyaltyDetailsError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }

            getMvpView().hideLoading();
        }
    }

    /**
     * Checks the main view but notifies deleteView, then hides loading on the main view.
     */
    @Override
    public void onDeleteLoyalty(DeleteLoyaltyResponse response) {
        if(response != null){
            if(getMvpView() != null){
                deleteView.onDeleteLoyalty(response);
            }
        } else {
            if(getMvpView() != null){
                deleteView.onDeleteLoyaltyError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error)
                );
            }
        }

        if(getMvpView() != null){
            getMvpView().hideLoading();
        }

    }

    @Override
    public void onDeleteLoyaltyException(Exception error) {

        if(getMvpView() != null){
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {

                deleteView.onDeleteLoyaltyError(CinepolisApplication.getInstance()
                        .getApplicationContext().getString(R.string.network_error));

            } else if (error instanceof CinepolisHttpException) {

                deleteView.onDeleteLoyaltyError(error.getMessage());

            } else {
                deleteView.onDeleteLoyaltyError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }

            getMvpView().hideLoading();
        }
    }

    /**
     * Handles attach results the same way onDeleteLoyalty handles deletions, but notifies
     * attachView.
     */
    @Override
    public void onLoyaltyAttached(AttachMYResponse response) {
        if(response != null){
            if(getMvpView() != null){
                attachView.onLoyaltyAttached(response);
            }
        } else {
            if(getMvpView() != null){
                attachView.onLoyaltyAttachedError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error)
                );
            }
        }

        if(getMvpView() != null){
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onLoyaltyAttachedException(Exception error) {
        if(getMvpView() != null){
            if (error instanceof CinepolisNetworkException || error instanceof UnknownHostException) {

                attachView.onLoyaltyAttachedError(CinepolisApplication.getInstance()
                        .getApplicationContext().getString(R.string.network_error));

            } else if (error instanceof CinepolisHttpException) {

                attachView.onLoyaltyAttachedError(error.getMessage());

            } else {
                attachView.onLoyaltyAttachedError(
                        CinepolisApplication.getInstance().getApplicationContext().getString(R.string.unknown_error));
            }

            getMvpView().hideLoading();
        }
    }

    /**
     * Token add and delete outcomes, success or error, are ignored.
     */
    @Override
    public void onDelete(AddFirebaseTokenResponse addTokenResponse) {

    }

    @Override
    public void onDeleteError(Throwable error) {

    }

    /**
     * Detaches the view before stopping the interactor. After this, callbacks that see no view
     * skip their work, and new requests are dropped until a view attaches again.
     */
    public void pause(){
        detachView();
        interactor.stop();
    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse addAppVersionResponse) {

    }

    @Override
    public void OnAddTokenError(Throwable error) {

    }
}
