/*
 * Launch screen that decides where the user goes first. onCreate resets cached preferences,
 * records whether this is the first launch, logs analytics events, clears stored products and
 * stores the app language. Each onResume asks for an update message; onGetUpdateMessage either
 * shows that message or moves on to the version check. onGetVersion compares the installed version
 * code with the server minimum, and initApp then opens the intro or starts geolocation. When
 * geolocation ends, or fetching cities fails, the configuration request runs.
 */
package mx.com.ia.cinepolis4.ui.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;

public class SplashActivity extends LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements BaseGeolocationView {


    private ImageView logo;
    protected Tracker mTracker;
    private FacebookAnalytics facebookAnalytics;

    private String language;
    private Timer timer;
    private TimerTask timerTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final PreferencesHelper preferences = ((CinepolisApplication) getApplication()).getPreferences();
        preferences.clear("current.cinema");
        preferences.clear("curren.title.filter");
        // Only the very first launch stores true; every later launch overwrites it with false, so
        // initApp sees true just once.
        if (!preferences.contains("first.time")) {
            preferences.saveBoolean("first.time", true);
        } else {
            preferences.saveBoolean("first.time", false);
        }

        logo = (ImageView) findViewById(R.id.logo);
        // The pulsing logo only plays on API 21 and above; older devices show a static logo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showLoading();
        }
        mTracker = CinepolisApplication.getInstance().getDefaultTracker();
        //agregamos el evento de que la aplicacion fue activada a facebook
        facebookAnalytics = new FacebookAnalytics(this);
        facebookAnalytics.logEVENT_ACTIVATED_APPEvent();
        if (getResources().getBoolean(R.bool.enabled_facebook_analytics)){
            configDeeplinkFacebook();
        }
        // Products saved in Realm by an earlier session are removed on every launch.
        if (CinepolisApplication.getInstance().getRealmHelper().getNumeroProductos()  > 0)
            CinepolisApplication.getInstance().getRealmHelper().deleteProducts();

        // getDisplayLanguage names the language in the device locale, so a Catalan device yields
        // "català" and a Spanish one set to Catalan yields "catalán"; both map to "ca-ES", and any
        // other language, for example "English", maps to "es-ES".
        language = Locale.getDefault().getDisplayLanguage();
        if (language.equalsIgnoreCase("català") || language.equalsIgnoreCase("catalán"))
            language = "ca-ES";
        else
            language = "es-ES";

        // Both branches end with "current.language" equal to the detected code; an equal stored
        // value is simply left as is.
        String idioma = App.getInstance().getPrefs().getString("current.language", "");
        if (TextUtils.isEmpty(idioma)) {
            App.getInstance().getPrefs().saveString("current.language", language);

        } else {
            if (!idioma.equals(language)) {
                App.getInstance().getPrefs().saveString("current.language", language);
            }
        }

        App.getInstance().getPrefs().clear("alimentos");

        deleteFilterFromPreferences();


        // A launch from a push campaign sends an analytics event with the notification title and
        // campaign name.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("campaigns_name")) {
            App.getInstance().getGaController().sendEvent(
                    getString(R.string.evet_push_notifications),
                    getIntent().getExtras().getString("title"),
                    getIntent().getExtras().getString("campaigns_name")
            );

        }

        // Recorded so that initApp skips the city subscription when the app was opened from a
        // notification.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("notification")) {
            fromNotification = getIntent().getExtras().getBoolean("notification");
        }

    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        consultaUpdateMessage();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @NonNull
    @Override
    protected BaseGeolocationModel createPresentationModel() {
        return new BaseGeolocationModel();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void startCityActivity() {
        Intent i = new Intent(this, CitiesActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void onGeolocationComplete() {
        consultaConfiguracion();
    }

    @Override
    public void onGetCitiesException(String message) {
        this.error = message;
        consultaConfiguracion();
    }

    @Override
    public void onGetVersion(VersionsResponse response) {
        // Stays 0 if the package lookup fails, which makes any positive minimum trigger the update
        // alert.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // no deberia suceder
        }
        // A null response leaves the splash on screen with no further navigation.
        if (response != null) {
            // "-1" turns the minimum-version check off. Otherwise, with an installed code of 41
            // and a minimum of "42", the update alert is shown; with 42 or more, initApp runs.
            if (response.minimum.equals("-1")) {
                initApp();
            } else {
                if (versionCode < Integer.parseInt(response.minimum)) {
                    showAlertUpdateApp();
                } else {
                    initApp();
                }
            }
        }
    }

    @Override
    public void onGetUpdateMessage(UpdateResponse response) {
        // A non-null response means the server has an update message to show; null goes straight
        // to the version check.
        if (null != response) {
            showAlertDeadLineDate(response);
        } else {
            consultaVersion();
        }
    }

    private void showAlertDeadLineDate(final UpdateResponse response) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.UpdateAlertDialogTheme);
        // The dialog cannot be dismissed, so the user must choose one of its buttons.
        builder.setCancelable(false);
        builder.setTitle(response.update_app.titleMessage);
        builder.setMessage(response.update_app.descriptionMessage);

        // The "no" text is put on the positive button and is added only when it is non-blank;
        // without it the only choice is to open the update URL.
        if (null != response.update_app.noButton && !response.update_app.noButton.trim().isEmpty()) {
            builder.setPositiveButton(response.update_app.noButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    consultaVersion();
                }
            });
        }

        // Opens the URL from the response and closes the splash, so the version check never runs
        // on this path.
        builder.setNegativeButton(response.update_app.okButton, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(response.update_app.urlApp)));
                finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    private void showAlertUpdateApp() {
        DialogBuilder.showAlertDialog(getString(R.string.new_version_available), getString(R.string.accept), this, false, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                // Sends the user to the store listing and finishes the splash, which halts
                // startup.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=es.yelmocines.geopush")));
                finish();
            }
        });
    }

    private void initApp() {

        // If the preference named by R.string.tutorial exists, geolocation starts; otherwise the
        // intro screen opens after 500 ms.
        if (CinepolisApplication.getInstance().getPreferences().contains(getString(R.string.tutorial))) {
            startGeolocation();
        } else {
            CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
            final Timer taskTimer = new Timer();
            timer = taskTimer;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's background thread; after starting the intro it cancels
                    // its own timer so that thread ends.
                    Intent i = new Intent(SplashActivity.this, IntroActivity.class);
                    startActivity(i);
                    finish();
                    taskTimer.cancel();
                }


            };
            timer.schedule(timerTask, 500);
        }

        // Until "token.firebse" is true, the Firebase token is registered with the stored country,
        // or "ES" if none is stored; after that, the city subscription is renewed only on a
        // non-notification launch that is either the first launch or has a new token.
        if (!CinepolisApplication.getInstance().getPrefs().getBoolean("token.firebse", false))
            getPresenter().addToken(FirebaseInstanceId.getInstance().getToken(), CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
        else if (!fromNotification && (preferencesHelper.getBoolean("first.time", false) || CurrencyUtils.isNewTokenFirebase())) {
            getPresenter().subscribeCity();
        }
    }

    private void showLoading() {
        // Posted to the UI thread because view animations must start there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                final Animation pulse = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.pulse);

                logo.startAnimation(pulse);
            }
        });

    }

    @Override
    public Context getContext() {
        return this;
    }
    public void configDeeplinkFacebook(){
        // The callback logs the share-link event whenever the fetch completes, without checking
        // whether appLinkData is null.
        AppLinkData.fetchDeferredAppLinkData(this,
                new AppLinkData.CompletionHandler() {

                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        FacebookAnalytics facebookAnalytics = new FacebookAnalytics(getContext());
                        facebookAnalytics.logEVENT_SHARE_LINKEvent();
                    }
                });
    }

    /**
     * Clears the saved cinema and its list position through getPrefs, separately from the
     * "current.cinema" key that onCreate clears through getPreferences.
     */
    private void deleteFilterFromPreferences() {
        CinepolisApplication.getInstance().getPrefs().clear("current.cinema");
        CinepolisApplication.getInstance().getPrefs().clear("current.cinema.position");
    }

}
