/*
 * Works out which city the user is in at startup, saves that choice, and then hands off to the
 * next screen, using Google Play services fused location and a city list fetched through the
 * presenter. startGeolocation fetches the cities when none are cached, and initiGeolocation then
 * decides, by Android version and the saved "location.granted" answer, whether to ask for
 * permission. requestlocation connects the GoogleApiClient (onConnected calls it again) and uses
 * the last known fix, or checks location settings and starts updates. Every fix goes through
 * onLocationObtained, searchCloserCity and verifyNewLocation, and each branch ends in
 * startNextActivity, which branches on currentCity, with -1 meaning no city. The onResume flag
 * controls whether dialogs may appear, while notification extras read in onCreate are forwarded to
 * HomeActivityMVP once configuration has loaded.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.base.models.CitySettings;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Registers itself as the connection callbacks, the connection-failure listener, the location
 * listener and the settings-result callback, so every asynchronous Play services answer arrives
 * back on this activity.
 */
public abstract class LocationBaseActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends BaseActivity<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<LocationSettingsResult>, BaseGeolocationView  {

    private static final String TAG = LocationBaseActivityMVP.class.getSimpleName();
    /**
     * Cut-off of 25 km; searchCloserCity ignores any city farther than this from the device.
     */
    private static final int MINIMAL_DISTANCE_IN_METERS = 25000;

    /**
     * Separate request codes let onRequestPermissionsResult and onActivityResult tell their own
     * results apart from results meant for the parent class.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1001;
    private static final int REQUEST_CHECK_SETTINGS = 1002;

    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private boolean isLocationAllowed;
    /**
     * Set while the system permission dialog is open, because that dialog pauses and resumes the
     * activity and must not change the onResume flag.
     */
    private boolean onRequestPermissions;

    /**
     * Mirrors whether the activity is in the foreground; the dialogs in this class are only built
     * while it is true.
     */
    private boolean onResume;
    /**
     * -1 means no city is chosen yet; startNextActivity and verifyNewLocation branch on this
     * value.
     */
    private int currentCity = -1;
    private List<City> cities;
    private City newLocation;
    /**
     * Kept so that verifyNewLocation can see whether the first-location question is still on
     * screen before it continues the flow.
     */
    private AlertDialog firstLocationDialog;
    protected String error;
    protected String type;
    protected String movieID;
    protected String orderID;
    protected String urlNotification;
    public boolean fromNotification = false;

    protected PreferencesHelper preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any extras at all mark the launch as coming from a notification, even when none of the
        // keys below are present.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            fromNotification = true;
            if (extras.containsKey("type")) {
                type = getIntent().getExtras().get("type").toString();
                if (extras.containsKey("action_content")) {
                    // The meaning of action_content depends on type: "movie" fills movieID, "url"
                    // fills urlNotification, and any other type leaves both untouched.
                    switch (type) {
                        case "movie":
                            movieID = getIntent().getExtras().get("action_content").toString();
                            break;
                        case "url":
                            urlNotification = getIntent().getExtras().get("action_content").toString();
                            break;
                    }
                }

                // These explicit keys are read after action_content, so they override it; for
                // example, type "movie" with both action_content and movie_id keeps the movie_id
                // value.
                if (extras.containsKey("order_id")) {
                    orderID = getIntent().getExtras().get("order_id").toString();
                }

                if (extras.containsKey("url_notification")) {
                    urlNotification = getIntent().getExtras().get("url_notification").toString();
                }

                if (extras.containsKey("movie_id")) {
                    movieID = getIntent().getExtras().get("movie_id").toString();
                }
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        App.getInstance().setCurrentActivity(this);
        // Leaves the flag alone while the permission dialog is open, so it matches what the
        // activity was before the request.
        if (!onRequestPermissions) {
            onResume = true;
        }
        // Must be assigned before any consulta* method runs, because those methods read the
        // country and settings from this field.
        preferences = CinepolisApplication.getInstance().getPreferences();

        // Reloads the saved city into currentCity on every resume; a missing key gives -1.
        // setCurrentCity writes the same values back and calls changeCity only when the id is not
        // -1.
        setCurrentCity(CinepolisApplication.getInstance().getPreferences().getInt("current.city", -1),
                CinepolisApplication.getInstance().getPreferences().getString("current.country", null),
                CinepolisApplication.getInstance().getPreferences().getString("location.lat", null)
                , CinepolisApplication.getInstance().getPreferences().getString("location.long", null)
                , CinepolisApplication.getInstance().getPreferences().getString("current.city.name", null)
                , (CitySettings) CinepolisApplication.getInstance().getPreferences().getSerializable("current.city.settings")
        );
        // The client is built only on the first resume; later resumes just log a debug message.
        initGoogleClient();

    }

    @Override
    protected void onPause() {
        if (!onRequestPermissions) {
            onResume = false;
        }
        super.onPause();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The connection is started from requestlocation; once it succeeds, this call re-enters it
        // and takes the connected branch.
        requestlocation();
    }

    @Override
    public void onConnectionSuspended(int statusCode) {
        // When the connection is suspended or fails, location is skipped and the flow moves
        // straight on to the next screen.
        startNextActivity();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        startNextActivity();
    }


    @Override
    public void onLocationChanged(Location location) {
        // Only one fix is needed, so updates are removed and the client is disconnected after the
        // first one.
        onLocationObtained(location);
        stopLocationUpdates();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Answer from the system location-settings dialog. Cancelling stores a denial, so on
        // Android M and above initiGeolocation will skip location next time. Any other result
        // retries the whole decision.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_CANCELED) {
                isLocationAllowed = false;
                CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                startNextActivity();
            } else {
                initiGeolocation();
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so that later pause and resume callbacks update onResume again.
        onRequestPermissions = false;
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // An empty result array, which is what an interrupted request returns, is treated
                // the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isLocationAllowed = true;
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
                    requestlocation();
                } else {
                    isLocationAllowed = false;
                    CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                    startNextActivity();
                }
            }
            break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();

        // SUCCESS means the settings already satisfy the low-power request. RESOLUTION_REQUIRED
        // opens a system dialog whose answer comes back through onActivityResult. Every other code
        // continues without a location.
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                //*** request location updates if locations isn't provided in previous step
                startLocationUpdates();
                break;

            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                startResolution(status);
                break;

            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                startNextActivity();;
                break;

            default:
                startNextActivity();
                break;
        }
    }

    @Override
    public void onGetCities(List<City> cities) {
        // The list is cached so that a later startGeolocation skips the fetch.
        this.cities = cities;
        initiGeolocation();
    }

    @Override
    public void onGetCitiesException(String error) {
        // cities stays null, so the flow goes straight to loading configuration; showError
        // displays this stored message if a location arrives later without a city list.
        this.error = error;
        consultaConfiguracion();
    }

    @Override
    public void onGetSettings(mx.com.ia.cinepolis4.models.responses.ConfigurationResponse settings) {
        if (settings != null) {

            // Profile and feature entries are filtered out by editConfiguration before the
            // configuration is saved and shared app-wide.
            mx.com.ia.cinepolis4.models.responses.ConfigurationResponse configurationEdit = editConfiguration(settings);

            CinepolisApplication.getInstance().getPreferences().saveSerializable("Settings", configurationEdit);
            CinepolisApplication.getInstance().setSettingsAlimentos(configurationEdit);
            CinepolisApplication.getInstance().setMediosPago(configurationEdit.payment_methods);
            CinepolisApplication.getInstance().getPreferences().saveInt("Version", configurationEdit.version);
            CinepolisApplication.getInstance().getPreferences().saveInt("TIME_SESSION", configurationEdit.purchase_session_time);

        } else {
            Crashlytics.log(Log.DEBUG, TAG, "ErrorOnGetSettings");
        }


        // Navigation depends on whether any Settings are saved, from this response or an earlier
        // run, so a null response still opens home when a cached copy exists.
        if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
            Intent i = new Intent(LocationBaseActivityMVP.this, HomeActivityMVP.class);

            // The notification data is forwarded only when a type was present in the launching
            // intent.
            if(type != null){
                i.putExtra("type", type);

                if(orderID != null) {
                    i.putExtra("order_id", orderID);
                }

                if(urlNotification != null) {
                    i.putExtra("url_notification", urlNotification);
                }

                if(movieID != null){
                    i.putExtra("movie_id", movieID);
                }
            }

            // This flag is added whether or not type was present.
            i.putExtra ("notification", fromNotification);

            startActivity(i);
            finish();
        } else {
            showFatalError(getString(R.string.error_service_first_settings));
        }

    }

    @Override
    public void onGetSettingsException(String error) {

        Log.e(TAG, "onGetSettingsException: " + error);

        // On failure, a configuration cached by an earlier run is enough to continue; without one,
        // the service error is shown as fatal.
        if (CinepolisApplication.getInstance().getPreferences().contains("Settings")) {
            Intent i = new Intent(LocationBaseActivityMVP.this, HomeActivityMVP.class);
            if(type != null){
                i.putExtra("type", type);

                if(orderID != null){
                    i.putExtra("order_id", orderID);
                }
                if(urlNotification != null) {
                    i.putExtra("url_notification", urlNotification);
                }
                if(movieID != null){
                    i.putExtra("movie_id", movieID);
                }
            }
            startActivity(i);
            finish();
        } else {
            showFatalError(error);
        }
    }

    private void initGoogleClient() {
        // Only builds the client; connect() is called later from requestlocation.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        } else {
            Crashlytics.log(Log.DEBUG, TAG, "ErrorInitGoogleClient");
        }

    }

    private void stopLocationUpdates() {

        // The client is disconnected even when it was not connected, after logging that case.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            } else {
                Crashlytics.log(Log.DEBUG, TAG, "ErrorStopLocationUpdatesIsConnected");
            }
            mGoogleApiClient.disconnect();
        } else {
            Crashlytics.log(Log.DEBUG, TAG, "ErrorStopLocationUpdates");
        }
    }

    public void startGeolocation() {
        // The first call fetches the cities through the presenter; later calls reuse the cached
        // list.
        if (cities == null) {
            consultaCiudades();
        } else {
            initiGeolocation();
        }
    }

    private void initiGeolocation() {
        // On Android M and above, a saved "false" skips location, while a saved "true" or no
        // answer goes to requestlocation, which handles the runtime permission. Below M there is
        // no runtime permission, so the in-app dialog asks once and stores the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (CinepolisApplication.getInstance().getPreferences().contains("location.granted")) {
                if (CinepolisApplication.getInstance().getPreferences().getBoolean("location.granted", false)) {
                    requestlocation();
                } else {
                    startNextActivity();
                }
            } else {
                requestlocation();
            }
        } else {
            if (CinepolisApplication.getInstance().getPreferences().contains("location.granted")) {
                requestlocation();
            } else {
                showDialogRequestPermisionLocation();
            }
        }
    }

    //-----START HERE LOCATION UPDATES
    protected void requestlocation() {

        // When the client is not yet connected, this connects and returns; onConnected calls back
        // into this method.
        if (mGoogleApiClient != null) {

            if (mGoogleApiClient.isConnected()) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        requestLocationPermissions();
                    } else {
                        // Permission has already been granted
                        requestLastLocation();
                    }
                } else {
                    // Below Android M, the answer stored by the in-app dialog takes the place of
                    // the runtime permission check.
                    if (CinepolisApplication.getInstance().getPreferences().getBoolean("location.granted", false))
                    {
                        requestLastLocation();
                    } else {
                        startNextActivity();
                    }
                }


            } else {
                mGoogleApiClient.connect();
            }
        } else {
            Crashlytics.log(Log.DEBUG, TAG, "ErrorStopLocationUpdates");
        }
    }

    private void showDialogRequestPermisionLocation() {
        // Shown only while resumed; otherwise nothing happens and the flow waits. The dialog
        // cannot be cancelled, so one of the two buttons always decides.
        if (onResume) {
            new android.app.AlertDialog.Builder(this)
                    .setMessage(R.string.location_permission_request)
                    .setPositiveButton(R.string.permitir, (dialogInterface, i) -> {
                        isLocationAllowed = true;
                        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
                        requestlocation();
                    }).
                    setNegativeButton(R.string.denegar, (dialogInterface, i) -> {
                        isLocationAllowed = false;
                        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
                        startNextActivity();
                    }).setCancelable(false).show();
        }

    }

    private void requestLocationPermissions() {
        // Set before the system dialog pauses the activity, so onPause does not clear onResume.
        onRequestPermissions = true;
        ActivityCompat.requestPermissions(LocationBaseActivityMVP.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                LOCATION_PERMISSION_REQUEST_CODE);
    }


    private void startLocationUpdates() {
        try {
            // When the client is no longer connected, updates are skipped and the user goes
            // straight to city selection.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,
                            mLocationRequest, this);
                } else {
                startCityActivity();
            }
        } catch (Exception e) {
        }

    }

    private void startResolution(Status status) {
        try {
            // Opens the system dialog to change settings; the outcome arrives in onActivityResult
            // with REQUEST_CHECK_SETTINGS.
            status.startResolutionForResult(LocationBaseActivityMVP.this, REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException e) {
            //exception al mostrar la configuracion del dispositivo
            startNextActivity();
            Crashlytics.logException(e);
        }
    }

    public void requestLastLocation() {
        // Called from the connected branch of requestlocation. A cached fix is used immediately
        // and the client is disconnected; without one, a request is built and the settings are
        // checked first.
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);


        if (lastLocation != null) {
            onLocationObtained(lastLocation);
            mGoogleApiClient.disconnect();
        } else {
            mLocationRequest = createLocationRequest();
            checkLocationSettings(mLocationRequest);
        }
    }

    private LocationRequest createLocationRequest() {
        LocationRequest locationRequest = new LocationRequest();
        // Updates every 10 seconds, at most every 5 seconds, at low-power priority; the fixes are
        // coarse, but the city match only needs to be within 25 km.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER);
        return locationRequest;

    }

    private void checkLocationSettings(LocationRequest locationRequest) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(locationRequest);

        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi.
                checkLocationSettings(mGoogleApiClient, builder.build());
        // The settings answer is delivered to onResult on this activity.
        pendingResult.setResultCallback(this);

    }


    private void onLocationObtained(Location location) {
        // The location is stored app-wide even when there is no city list to match it against.
        CinepolisApplication.getInstance().setLocation(location);
        if (cities != null) {
            searchCloserCity(location);
        } else {
            // No city list means fetching the cities failed; the stored message is used when there
            // is one, and each error dialog finishes the activity on accept.
            if (error != null) {
                showError();
            } else {
                showError(getString(R.string.unknown_error));
            }
        }
    }

    /**
     * Collects the cities within 25 km of the device, skipping entries with empty coordinates and
     * logging those that fail to parse. For example, cities at 3 km, 18 km and 30 km give a map of
     * the first two.
     */
    private void searchCloserCity(Location currentLocation) {
        City closerCity = null;
        HashMap<City, Float> citiesAux = new HashMap<>();
        for (City city : cities) {
            Location aux = new Location("");
            if (!TextUtils.isEmpty(city.getLat()) && !TextUtils.isEmpty(city.getLng())) {
                try {
                    aux.setLatitude(Float.parseFloat(city.getLat()));
                    aux.setLongitude(Float.parseFloat(city.getLng()));
                    float distance = currentLocation.distanceTo(aux);
                    if (distance <= MINIMAL_DISTANCE_IN_METERS) {
                        citiesAux.put(city, distance);
                    }
                } catch (NumberFormatException exception) {
                    Crashlytics.logException(exception);
                }
            }
        }

        if (!citiesAux.isEmpty()) {
            // A single candidate is taken directly; two or more are sorted by distance to find the
            // nearest.
            if (citiesAux.size() < 2) {
                closerCity = citiesAux.entrySet().iterator().next().getKey();
            } else {
                closerCity = sortByComparator(citiesAux, true);
            }
        }

        if (closerCity != null) {
            verifyNewLocation(closerCity);
        } else {
            // When no city is in range, a fixed fallback city is offered once. Accepting saves the
            // flag and the city with id 32 in country "ES". Declining saves no flag, so the
            // question can appear again on a later run.
            boolean showAlert = CinepolisApplication.getInstance().getPreferences().getBoolean("first.run.location", false);
            if (!showAlert) {
                final CitySettings citySettings = new CitySettings();
                // The fallback city is given settings with food sales enabled.
                citySettings.setHasFoodSales(true);
                DialogBuilder.showQuestionDialogMode
                        (String.format(getString(R.string.first_location), "Madrid"), getString(R.string.accept), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
                            @Override
                            public void PositiveMethod(DialogInterface dialog, int id) {
                                CinepolisApplication.getInstance().getPreferences().saveBoolean("first.run.location", true);
                                setCurrentCity(32, "ES", "40.4381311", "-3.8196195", "Madrid", citySettings);
                                startNextActivity();
                            }

                            @Override
                            public void NegativeMethod(DialogInterface dialog, int id) {
                                startNextActivity();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } else {
                startNextActivity();
            }
        }
    }

    /**
     * With order true the sort is ascending, so the first entry is the nearest; {A=3000, B=18000}
     * returns A. Entries with equal distances keep the HashMap's iteration order.
     */
    private City sortByComparator(HashMap<City, Float> unsortMap, final boolean order) {
        List<Map.Entry<City, Float>> list = new LinkedList<Map.Entry<City, Float>>(unsortMap.entrySet());

        // Sorting the list based on values
        Collections.sort(list, new Comparator<Map.Entry<City, Float>>() {
            public int compare(Map.Entry<City, Float> o1,
                               Map.Entry<City, Float> o2) {
                if (order) {
                    return o1.getValue().compareTo(o2.getValue());
                } else {
                    return o2.getValue().compareTo(o1.getValue());

                }
            }
        });

        // The caller passes only maps with at least two entries, so index 0 always exists.
        City c = list.get(0).getKey();

        return c;
    }

    private void verifyNewLocation(final City newCity) {
        // When a different city was already saved, onLocationChangedResponse(false) is called
        // without asking: the saved city is kept and "city.changed" is recorded. When it is the
        // same city, the flow simply continues.
        if (currentCity != -1) {
            if (currentCity != newCity.getId()) {
                newLocation = newCity;
                onLocationChangedResponse(false);
            } else {
                startNextActivity();
            }
        } else {
            // First run only: the flag is saved before the dialog shows, so the suggestion appears
            // at most once, whatever the answer. When not resumed, this method starts nothing.
            // When already asked, the flow continues with startNextActivity, unless the question
            // is still showing.
            if (onResume){
                boolean showAlert = CinepolisApplication.getInstance().getPreferences().getBoolean("first.run.location", false);
                if (!showAlert) {

                    CinepolisApplication.getInstance().getPreferences().saveBoolean("first.run.location", true);
                    firstLocationDialog = DialogBuilder.showQuestionDialog(String.format(getString(R.string.first_location), newCity.getName()), getString(R.string.accept), getString(R.string.cancel), this, false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            // Saves the suggested city, including its country code and settings,
                            // so startNextActivity sees a currentCity other than -1.
                            setCurrentCity(newCity.getId(), newCity.getCountry().getCode(), newCity.getLat(), newCity.getLng(), newCity.getName(), newCity.getSettings());
                            startNextActivity();
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            // Declining leaves currentCity at -1, so startNextActivity goes to
                            // startCityActivity.
                            startNextActivity();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (firstLocationDialog == null || !firstLocationDialog.isShowing()) {
                    startNextActivity();
                }
            }
        }
    }

    private void startNextActivity() {
        // A chosen city completes the geolocation; without one, the user is sent to choose a city.
        if (currentCity != -1) {
            onGeolocationComplete();
        } else {
            startCityActivity();
        }
    }

    private void showLocationChanged(String cityName) {
        if (onResume) {
            // Accepting, declining and cancelling all end in onLocationChangedResponse, and
            // cancelling counts as declining.
            new android.app.AlertDialog.Builder(this)
                    .setMessage(String.format(getString(R.string.new_location), cityName))
                    .setPositiveButton(R.string.accept, (dialog, which) -> onLocationChangedResponse(true))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> onLocationChangedResponse(false))
                    .setOnCancelListener(dialog -> onLocationChangedResponse(false))
                    .show();
        }

    }

    public void onLocationChangedResponse(boolean accept) {
        if (accept) {
            // Needs newLocation, which verifyNewLocation sets. Declining clears it and records
            // "city.changed"; both branches then continue the flow.
            setCurrentCity(newLocation.getId(), newLocation.getCountry().getCode(), newLocation.getLat(), newLocation.getLng(), newLocation.getName(), newLocation.getSettings());
        } else {
            CinepolisApplication.getInstance().getPreferences().saveBoolean("city.changed", true);
            newLocation = null;
            Crashlytics.log(Log.DEBUG, TAG, "ErrorOnLocationChangedResponseFalse");
        }
        startNextActivity();
    }

    public void setCurrentCity(int cityId, String country, String lat, String lng, String cityName, CitySettings settings) {
        // The in-memory value is set before the preferences are written, so the next
        // startNextActivity already sees the new city. Preferences are written even for -1, and
        // these are the keys onResume reads back.
        this.currentCity = cityId;
        if (cityId != -1) {
            CinepolisApplication.getInstance().changeCity(Integer.toString(cityId), country);
        } else {
            Crashlytics.log(Log.DEBUG, TAG, "ErrorSetCurrentCity-1");
        }


        CinepolisApplication.getInstance().getPreferences().saveSerializable("current.city.settings", settings);
        CinepolisApplication.getInstance().getPreferences().saveString("current.city.name", cityName);
        CinepolisApplication.getInstance().getPreferences().saveInt("current.city", cityId);
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", country);
        CinepolisApplication.getInstance().getPreferences().saveString("location.lat", lat);
        CinepolisApplication.getInstance().getPreferences().saveString("location.long", lng);

    }

    private void showError() {
        // Shows the stored error field. This dialog and the overload below can be cancelled, while
        // showFatalError cannot; accepting any of them finishes the activity.
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), this, true, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    private void showError(String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), this, true, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                finish();
            }
        });
    }

    protected void consultaCiudades() {
        getPresenter().getCities();
    }

    protected void consultaVersion() {
        // Both requests fall back to country "ES" when no country is saved; preferences must
        // already be set by onResume.
        getPresenter().getVersion(preferences.getString("current.country", "ES"));
    }

    protected void consultaUpdateMessage() {
        getPresenter().getUpdateMessage(preferences.getString("current.country", "ES"));
    }

    protected void consultaConfiguracion() {

        // The saved version is sent only when a readable Settings object exists; for example, a
        // stored Version of 7 with no Settings saved sends "0".
        int version = CinepolisApplication.getInstance().getPreferences().getInt("Version", 0);
        ConfigurationResponse conf = null;
        try {
            conf = (ConfigurationResponse) preferences.getSerializable("Settings");
            if (conf == null) {
                version = 0;
            }
        } catch (Exception e) {
            version = 0;
        }

        getPresenter().getSettings(preferences.getString("current.country", "ES"), Integer.toString(version));
    }

    protected void showFatalError(String message) {
        DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, false, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
    }


    /**
     * Changes the given object and returns it. Matching is by substring, so an entry such as
     * "my_movies_list" is removed too.
     */
    private ConfigurationResponse editConfiguration(mx.com.ia.cinepolis4.models.responses.ConfigurationResponse config) {

        List<String> newProf = new ArrayList<>();
        List<String> newFeatures = new ArrayList<>();

        // ------------- Eliminar de perfil botones de ratings, reviews, y my_movies.

        for (String s : config.profile) {

            if (s.contains("ratings")) {
            } else if (s.contains("reviews")) {
            } else if (s.contains("my_movies")) {
            } else {
                newProf.add(s);
            }
        }

        //------------------Eliminar de features botones de social_sale, y synchronize----------

        for (String s : config.features) {
            if (s.contains("social_sale")) {
            } else if (s.contains("synchronize")) {
            } else {
                newFeatures.add(s);
            }
        }

        config.profile = newProf;
        config.features = newFeatures;

        return config;

    }


    private void initCityActivity() {
        // Starts city selection only when this activity is a SplashActivity or an IntroActivity;
        // other subclasses get no action.
        if (this instanceof SplashActivity) {
            ((SplashActivity) this).startCityActivity();
        } else if (this instanceof IntroActivity) {
            ((IntroActivity) this).startCityActivity();
        }
    }

}
