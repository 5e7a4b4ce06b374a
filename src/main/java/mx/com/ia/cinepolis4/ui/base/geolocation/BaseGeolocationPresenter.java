/*
 * Presenter that requests cities, settings, versions and update messages through its interactors,
 * and passes each result or error to the attached BaseGeolocationView. The constructor makes it
 * the listener of all three interactors, so every callback arrives here. Every callback first
 * checks that a view is attached, and errors reach the view as display text rather than
 * exceptions. A successful Firebase token registration stores a flag in preferences and then
 * attempts the city topic subscription.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

public class BaseGeolocationPresenter extends SimpleDroidMVPPresenter<BaseGeolocationView,BaseGeolocationModel>
        implements GetCitiesInteractor.OnGetCities, GetSettingsInteractor.OnGetSettings, FirebaseInteractor.AddToken {

    private static final String TAG = "BaseGeolocationPresente";
    protected GetCitiesInteractor getCitiesInteractor;
    protected GetSettingsInteractor getSettingsInteractor;
    private FirebaseInteractor firebaseInteractor;

    /**
     * These listener registrations are the only route by which interactor results reach this
     * presenter and then the view.
     */
    @Inject
    public BaseGeolocationPresenter(GetCitiesInteractor getCitiesInteractor, GetSettingsInteractor getSettingsInteractor, FirebaseInteractor firebaseInteractor ) {
        this.getCitiesInteractor = getCitiesInteractor;
        this.getCitiesInteractor.setListener(this);
        this.getSettingsInteractor = getSettingsInteractor;
        this.getSettingsInteractor.setListener(this);
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setAddTokenListener(this);
    }

    /**
     * The outcome comes back through onGetCities or onGetCitiesException.
     */
    public void getCities() {
        getCitiesInteractor.execute();

    }

    public void getVersion(String countryCode){
        getSettingsInteractor.getVersion(countryCode);
    }
    public void getUpdateMessage(String countryCode){
        getSettingsInteractor.getUpdateMessage(countryCode);
    }

    /**
     * The outcome comes back through onGetSettings or onGetSettingsException.
     */
    public void getSettings(String countryCode, String version) {
        getSettingsInteractor.call(countryCode, version);
    }

    @Override
    public void onGetCities(List<City> cities) {
        if(getMvpView() != null)
            getMvpView().onGetCities(cities);
    }

    /**
     * A network failure or unresolved host maps to network_error, and a CinepolisHttpException
     * passes its own message through. Anything else maps to unknown_error. Nothing happens when no
     * view is attached.
     */
    @Override
    public void onGetCitiesException(Exception e) {
        if(getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetCitiesException(getMvpView().getContext().getString(R.string.network_error));
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().onGetCitiesException(e.getMessage());
            } else {
                getMvpView().onGetCitiesException(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    @Override
    public void onGetSettings(ConfigurationResponse response) {
        if(getMvpView() != null)
            getMvpView().onGetSettings(response);
    }

    /**
     * A network failure and any other failure get two different resource strings, and only the
     * text reaches the view.
     */
    @Override
    public void onGetSettingsException(Exception e) {
        if(getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_countries));
            } else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }


    @Override
    public void onGetVersion(VersionsResponse response) {
        if(getMvpView() != null)
            getMvpView().onGetVersion(response);
    }

    /**
     * Version failures are reported through the view's onGetSettingsException, so the view handles
     * them like settings errors. The network case uses error_service_first_settings.
     */
    @Override
    public void onGetVersionException(Exception e) {
        if(getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            } else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    @Override
    public void onGetUpdateMessage(UpdateResponse response) {
        if(getMvpView() != null)
            getMvpView().onGetUpdateMessage(response);
    }

    /**
     * Uses the same mapping as version failures and is also delivered through
     * onGetSettingsException.
     */
    @Override
    public void onGetUpdateMessageException(Exception e) {
        if(getMvpView() != null) {
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_service_first_settings));
            } else {
                getMvpView().onGetSettingsException(getMvpView().getContext().getString(R.string.error_network_first_settings));
            }
        }
    }

    /**
     * Does nothing when fcmToken is null. A null or empty country falls back to "ES". The card
     * stored under clubcinepolis.tarjeta is attached only when App reports it saved. Example:
     * token t with country "" gives a request with countryCode ES and token t.
     */
    public void addToken(String fcmToken, String country) {
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        if(fcmToken != null) {

            if (country != null && !country.isEmpty()) {
                addFirebaseTokenRequest.setCountryCode(country);
            }else{
                addFirebaseTokenRequest.setCountryCode("ES");
            }
            addFirebaseTokenRequest.setToken(fcmToken);
            if(App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")){
                addFirebaseTokenRequest.setMovieYelmo(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
            }
            firebaseInteractor.addToken(addFirebaseTokenRequest);
        }
    }

    /**
     * Runs only when current.city is stored and not -1, and the Firebase token is non-null and
     * non-empty. The country comes from current.country, with "ES" both as the default and as the
     * fallback for an empty value. Example: city 12 and no stored country give a city topic
     * request with id 12 and country ES.
     */
    public void subscribeCity() {
            if (CinepolisApplication.getInstance().getPreferences().contains("current.city") && FirebaseInstanceId.getInstance().getToken() != null && !FirebaseInstanceId.getInstance().getToken().isEmpty() && CinepolisApplication.getInstance().getPreferences().getInt("current.city",0) != -1) {
                AddFirebaseTopicRequest addFirebaseTopicRequest = new AddFirebaseTopicRequest();
               if (!CinepolisApplication.getInstance().getPrefs().getString("current.country","ES").isEmpty()) {
                    addFirebaseTopicRequest.setCountryCode(CinepolisApplication.getInstance().getPrefs().getString("current.country","ES"));
               }else{
                   addFirebaseTopicRequest.setCountryCode("ES");
               }
                addFirebaseTopicRequest.setId(CinepolisApplication.getInstance().getPreferences().getInt("current.city",0));
                addFirebaseTopicRequest.setToken(FirebaseInstanceId.getInstance().getToken());
                addFirebaseTopicRequest.setTopicType("city");
                firebaseInteractor.subscribeToken(addFirebaseTopicRequest);
            }
    }

    /**
     * Records success under token.firebse, then tries the city subscription, which rechecks its
     * own preconditions.
     */
    @Override
    public void onAddToken(AddFirebaseTokenResponse addFirebaseTokenResponse) {
        CinepolisApplication.getInstance().getPrefs().saveBoolean("token.firebse", true);
        subscribeCity();
    }

    /**
     * Stores false under the same key and makes no subscription attempt.
     */
    @Override
    public void OnAddTokenError(Throwable throwable) {
        CinepolisApplication.getInstance().getPrefs().saveBoolean("token.firebse", false);
    }
}
