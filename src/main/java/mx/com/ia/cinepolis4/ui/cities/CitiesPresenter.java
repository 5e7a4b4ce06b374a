/*
 * Drives the city picker screen. On attach it requests countries and cities, stores them in the
 * model and shows them, and registers the device push token unless a flag says that was already
 * done. Results arrive through listener callbacks that the constructor wires on the three
 * interactors, and each callback checks that a view is still attached. Picking a city records it
 * in the model and tells the application. onGetSettings depends on that order: it reads the
 * selected city back from the model, saves it to preferences, subscribes to its push topic when
 * the name changed, and drops cached cinema data.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.CitiesAndCountries;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class CitiesPresenter extends SimpleDroidMVPPresenter<ProvinciasView, CitiesModel> implements GetCountryInteractor.OnGetCountryAndCities, GetSettingsInteractor.OnGetSettings, FirebaseInteractor.SubscribeToken, FirebaseInteractor.AddToken {

    private Context context = CinepolisApplication.getInstance().getApplicationContext();
    private PreferencesHelper preferencesHelper = CinepolisApplication.getInstance().getPreferences();

    private GetCountryInteractor getCountryInteractor;
    private FirebaseInteractor firebaseInteractor;
    private GetSettingsInteractor getSettingsInteractor;


    @Inject
    public CitiesPresenter(GetCountryInteractor getCountryInteractor, GetSettingsInteractor getSettingsInteractor, FirebaseInteractor firebaseInteractor){
        this.getCountryInteractor = getCountryInteractor;
        // Registering this presenter on each interactor is what routes their results into the
        // callbacks below.
        this.getCountryInteractor.setListener(this);
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
        this.firebaseInteractor.setAddTokenListener(this);
        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);
    }

    @Override
    public void attachView(ProvinciasView mvpView, CitiesModel presentationModel) {
        super.attachView(mvpView, presentationModel);
        // Runs after super.attachView so that getMvpView is already set and the loading indicator
        // can be shown.
        loadCountries();

        // Registers the token unless the token.firebse flag is true. The token callbacks further
        // down write a flag of that name. The country falls back to ES when none is stored.
        if (!App.getInstance().getPrefs().getBoolean("token.firebse", false)){
            addToken(FirebaseInstanceId.getInstance().getToken(), preferencesHelper.getString("current.country", "ES"));
        }
    }

    @Override
    public void onGetCountriesAndCities(CitiesAndCountries citiesAndCountries) {
        // The list is stored before the view check, so the model's country and city queries work
        // even when no view is attached.
        getPresentationModel().setCities(citiesAndCountries.getCities());

        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().showCitiesList(citiesAndCountries.getCities());
        }
    }

    @Override
    public void onGetCountriesAndCitiesException(Exception error) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network and unknown-host failures show the generic network text, an HTTP exception
            // shows its own message, and anything else shows the unknown-error text. Loading is
            // hidden first in every case.
            if(error instanceof CinepolisNetworkException || error instanceof UnknownHostException){
                if (getMvpView() != null)
                    getMvpView().showError(context.getString(R.string.network_error));
            }else if (error instanceof CinepolisHttpException){
                if (getMvpView() != null)
                    getMvpView().showError(error.getMessage());
            }else {
                if (getMvpView() != null)
                    getMvpView().showError(context.getString(R.string.unknown_error));
            }
        }
    }

    public void loadCountries(){
        if (getMvpView() != null)
            getMvpView().showLoading(true);
        getCountryInteractor.call();
    }

    public void getSettings(String country_code){
        if (getMvpView() != null)
            getMvpView().showLoading(false);

        getSettingsInteractor.call(country_code,"0");
    }

    public void onCitySelected(City city){

        // The city id is passed as a string, together with the stored country code, which defaults
        // to ES.
        CinepolisApplication.getInstance().changeCity(String.valueOf(city.getId()),preferencesHelper.getString("current.country","ES"));

        // Kept in the model because onGetSettings reads the city from here.
        getPresentationModel().setSelectedCity(city);
    }

    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse response) {
    }

    @Override
    public void OnSubscribeTokenError(Throwable throwable) {

    }

    /**
     * Builds a request of topic type "city" from the stored country, the given city id and the
     * current push token. Its response reaches OnSubscribeToken, which does nothing.
     */
    private void subscribe(final int city_id){
        AddFirebaseTopicRequest request = new AddFirebaseTopicRequest();
        request.setCountryCode(CinepolisApplication.getInstance().getPrefs().getString("current.country", "ES"));
        request.setId(city_id);
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setTopicType("city");
        firebaseInteractor.subscribeToken(request);
    }

    @Override
    public void onGetSettings(ConfigurationResponse configurationResponse) {

        // Precondition: onCitySelected ran before this, otherwise city is null and the next line
        // throws.
        City city = getPresentationModel().getSelectedCity();

        preferencesHelper.saveString("location.lat",city.getLat());
        preferencesHelper.saveString("location.long",city.getLng());

        // Subscribe to the city topic only when the city changes
        if (!city.getName().equals(preferencesHelper.getString("current.city.name",""))){
            subscribe(city.getId());
        }

        // These writes must come after the name check above, which compares against the previous
        // name. For example, changing from one city name to another subscribes once, and picking
        // the same name again does not.
        preferencesHelper.saveInt("current.city", city.getId());
        preferencesHelper.saveString("current.city.name", city.getName());
        preferencesHelper.saveSerializable("current.city.settings",city.getSettings());
        // The stored country is set to ES whatever the city's country is.
        preferencesHelper.saveString("current.country","ES");

        // Removes the cached Settings and CINEMA_SELECTED entries, the latter from both preference
        // stores.
        preferencesHelper.clear("Settings");
        preferencesHelper.clear("CINEMA_SELECTED");
        App.getInstance().getPrefs().clear("CINEMA_SELECTED");

        if (getMvpView() != null)
            getMvpView().onGetSettings(configurationResponse);
    }

    @Override
    public void onGetSettingsException(Exception error) {
        if (getMvpView() != null) {
            // Network and unknown-host failures map to error_service_first_countries, and every
            // other error, HTTP included, maps to error_network_first_settings. Unlike the
            // countries path, loading is not hidden here.
            if(error instanceof CinepolisNetworkException || error instanceof UnknownHostException){
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));

            }else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    /**
     * The version and update callbacks come with the settings listener interface and do nothing
     * here.
     */
    @Override
    public void onGetVersion(VersionsResponse versionsResponse) {

    }

    @Override
    public void onGetVersionException(Exception error) {

    }

    @Override
    public void onGetUpdateMessage(UpdateResponse updateResponse) {

    }

    @Override
    public void onGetUpdateMessageException(Exception error) {

    }

    public void addToken(final String token, final String country_code){
        AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
        request.setCountryCode(country_code);
        request.setToken(token);
        // A saved card under key clubcinepolis.tarjeta is attached to the request only when
        // present.
        if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")){
            request.setMovieYelmo(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
        }
        firebaseInteractor.addToken(request);
    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse response) {
        // Success marks the token as registered, which attachView checks through the same key.
        CinepolisApplication.getInstance().getPrefs().saveBoolean("token.firebse", true);
    }

    @Override
    public void OnAddTokenError(Throwable throwable) {
        // Failure stores false, so the flag never blocks a later retry.
        CinepolisApplication.getInstance().getPrefs().saveBoolean("token.firebse", false);
    }
}
