/*
 * Runs the app as one Application that extends the food module's App and answers that module's
 * callbacks. onCreate sets up Realm and the SDKs and gives App its tracker and listeners before
 * App's own setup runs. It then builds local storage and the Dagger component last, so the static
 * getters return null until it ends. The food module calls back here to open orders, links, films
 * and the listings screen, to read the session token, and to fetch cinemas through the app's own
 * interactor.
 */
package mx.com.ia.cinepolis4;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.gson.Gson;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.utils.GoogleAnalyticsController;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import mx.com.ia.cinepolis4.di.data.DataModule;
import mx.com.ia.cinepolis4.di.main.components.ApplicationComponent;
import mx.com.ia.cinepolis4.di.main.components.DaggerApplicationComponent;
import mx.com.ia.cinepolis4.di.main.modules.ApplicationModule;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.OAuthRefreshTokenRequest;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.realm.RealmHelper;
import mx.com.ia.cinepolis4.ui.boletos.DetallePedidoActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.SaveStateUtil;

/**
 * The app's Application: the food module's App (one process has one Application) with the app's
 * own dependency graph, preferences, ticket store and location.
 */
public class CinepolisApplication extends App implements App.AbrirNotificationListener, App.TokenListener {

    /**
     * Passed to DataModule in onCreate as the base of the dependency graph's network requests.
     */
    public static final String BASE_URL = "https://eu-global-api.example/";

    /**
     * Assigned early in onCreate; anything that reads it before then gets null.
     */
    private static CinepolisApplication instance;
    private static ApplicationComponent applicationComponent;

    private PreferencesHelper preferences;
    private RealmHelper realmHelperYelmo;
    private SaveStateUtil saveStateUtil;
    private Location location;

    @Override
    public void onCreate() {
        // Realm has to be initialised before RealmHelper opens it below and before App's onCreate
        // runs.
        Realm.init(this);
        instance = this;
        preferences = new PreferencesHelper(this);
        FacebookSdk.sdkInitialize(this);
        // The tracker, the analytics controller and both listeners are inherited fields set before
        // super.onCreate, so they already hold values when App's own onCreate runs.
        mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        gaController = new GoogleAnalyticsController();
        abrirNotificationListener = this;
        setTokenListener(this);
        super.onCreate();
        realmHelperYelmo = new RealmHelper();
        realmHelperYelmo.open();
        saveStateUtil = new SaveStateUtil();
        // getApplicationComponent returns null until this last step of onCreate has run, so
        // getCinemasAlimentos depends on onCreate having finished.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .dataModule(new DataModule(BASE_URL))
                .build();
    }

    public static CinepolisApplication getInstance() {
        return instance;
    }

    public static ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public PreferencesHelper getPreferences() {
        return preferences;
    }

    public RealmHelper getInstanceRealmHelper() {
        return realmHelperYelmo;
    }

    public SaveStateUtil getSaveStateUtil() {
        return saveStateUtil;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * The food module reads the same settings in its own type.
     */
    public void setSettingsAlimentos(ConfigurationResponse configuration) {
        Gson gson = new Gson();
        // The object makes a round trip through JSON, which copies fields whose names match into
        // the food module's type; fields that type lacks are skipped by Gson.
        setSettings(gson.fromJson(gson.toJson(configuration), com.ia.alimentoscinepolis.models.ConfigurationResponse.class));
    }

    public void changeCity(String cityId, String country) {
        setCurrentCity(cityId);
        setCurrentCountry(country);
    }

    /**
     * The refresh-token form, from the session stored at sign-in.
     */
    public OAuthRefreshTokenRequest getOAuthRequest() {
        OAuthRefreshTokenRequest request = new OAuthRefreshTokenRequest();
        // An empty refresh token is sent when none was stored, and the country code defaults to
        // ES.
        request.setRefreshToken(preferences.getString("clubcinepolisid.refreshtoken", ""));
        request.setGrantType("refresh_token");
        request.setClientId("YOUR_CLIENT_ID");
        request.setClientSecret("YOUR_CLIENT_SECRET");
        request.setCountryCode(preferences.getString("current.country", "ES"));
        return request;
    }

    /**
     * Forgets the signed-in member's session and data.
     */
    public void clearUserPreferences() {
        // Only these four keys are removed; the chosen city and country are not touched here.
        preferences.clear("clubcinepolisid.token");
        preferences.clear("clubcinepolisid.refreshtoken");
        preferences.clear("clubcinepolisid.photo");
        preferences.clear("USER_DATA_CINECASH");
    }

    /**
     * The screen's density bucket name, such as "hdpi".
     */
    public String getDensity() {
        int dpi = getResources().getDisplayMetrics().densityDpi;
        // Each bucket covers densities up to its limit, so in-between values round up: 320 dpi
        // gives xhdpi, 400 gives xxhdpi, and anything above 480 gives xxxhdpi.
        return dpi <= DisplayMetrics.DENSITY_LOW ? "ldpi" : dpi <= DisplayMetrics.DENSITY_MEDIUM ? "mdpi"
                : dpi <= DisplayMetrics.DENSITY_HIGH ? "hdpi" : dpi <= DisplayMetrics.DENSITY_XHIGH ? "xhdpi"
                : dpi <= DisplayMetrics.DENSITY_XXHIGH ? "xxhdpi" : "xxxhdpi";
    }

    @Override
    public List<PedidoAlimentos> getPedidos() {
        return super.getPedidos();
    }

    @Override
    public void borrarPedido(String codigoPedido) {
        super.borrarPedido(codigoPedido);
    }

    @Override
    public void onAbrirPedido(String codigoPedido) {
        // The activity is started from the application context, which has no task of its own, so
        // NEW_TASK is required; the order code travels in the Codigo extra.
        startActivity(new Intent(this, DetallePedidoActivity.class).putExtra("Codigo", codigoPedido)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onAbrirUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onAbrirPelicula(String id) {
        startActivity(MovieActivity.getIntent(this, id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onAbrirCartelera() {
        // CLEAR_TOP finishes any activities above an existing home screen in its task, so the
        // listings come back to the front.
        startActivity(new Intent(this, HomeActivityMVP.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /** The food module asks for the signed-in member's session token ("" for a guest). */
    @Override
    public String getToken() {
        return preferences.getString(PreferencesHelper.MOVIE_YELMOID_TOKEN, "");
    }

    /** A signed-in member's cinemas with food come through the app's own cinemas request. */
    @Override
    public void getCinemasAlimentos(String countryCode, String cities, FoodInteractor.OnGetCinemas listener) {
        GetCinemasInteractor interactor = applicationComponent.getCinemasInteractor();
        // The listener is set before the request starts, so no result can arrive while nothing is
        // listening for it.
        interactor.setListener(new GetCinemasInteractor.OnGetCinemas() {
            @Override
            public void onGetCinemas(List<Cinema> cinemas) {
                // A null list is passed on as null; otherwise the food module's listener gets a
                // new list holding the same cinemas.
                listener.onGetCinemas(cinemas == null ? null : new ArrayList<>(cinemas));
            }

            @Override
            public void onGetCinemasException(Exception exception) {
                listener.onGetCinemasException(exception);
            }
        });
        interactor.getCinemasConServicioAlimentos(countryCode, cities);
    }
}
