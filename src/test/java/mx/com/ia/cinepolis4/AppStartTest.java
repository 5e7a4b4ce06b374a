/*
 * Exercises the app's start under Robolectric through the Screens helper. Each test opens the
 * launcher screen, steers its dialogs and permission callbacks, and checks which screen it starts
 * next and what it saves to preferences. Some tests edit the Spain settings of the shared
 * replacement server, which lives for the whole run, and restore them in a finally. launchAt
 * prepares a device that has seen the intro, allows the location and reports a chosen position.
 */
package mx.com.ia.cinepolis4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.intro.IntroActivity;
import mx.com.ia.cinepolis4.ui.movie.MovieJobsTest;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * The launch checks, the first-run intro, the nearest city and picking a city by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theFirstLaunchPassesTheChecksAndOpensTheIntro() throws Exception {
        // awaitStarted passes over the system's permission request, so this intent is the app's
        // own next screen.
        Activity splash = Screens.launch();
        assertEquals(IntroActivity.class.getName(), Screens.awaitStarted(splash).getComponent().getClassName());
        // The first launch stores the "Tutorial" key, which launchAt sets by hand to stand for an
        // intro already seen.
        assertTrue(CinepolisApplication.getInstance().getPreferences().contains("Tutorial"));
    }

    @Test
    public void aServerMinimumAboveTheAppsVersionShowsTheUpdateAlertAndGoesNoFurther() throws Exception {
        // Edits the ES settings the server hands out; the finally puts minimum_version back to -1
        // so later launches in the run go on.
        JsonObject settings = Screens.server().settings("ES");
        settings.addProperty("minimum_version", "2");
        try {
            Activity splash = Screens.launch();
            assertTrue(Screens.await(() -> Screens.dialog() != null));
            assertTrue(Screens.describe(splash), Screens.describe(splash).contains("Hay una nueva versión disponible"));
            Screens.tap(splash, "Aceptar");
            // Accepting starts an ACTION_VIEW intent instead of a next screen, and the splash
            // finishes.
            assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
            assertTrue(splash.isFinishing());
        } finally {
            settings.addProperty("minimum_version", "-1");
        }
    }

    @Test
    public void anUpdateMessageStopsTheLaunchUntilTheUserChoosesToGoOn() throws Exception {
        JsonObject settings = Screens.server().settings("ES");
        JsonObject update = new JsonObject();
        update.addProperty("title", "Nueva versión");
        update.addProperty("description", "Ya puedes actualizar la aplicación.");
        update.addProperty("ok_button", "Actualizar");
        update.addProperty("no_button", "Más tarde");
        update.addProperty("url_app", "https://example.com/app");
        settings.add("update_app", update);
        try {
            Activity splash = Screens.launch();
            assertTrue(Screens.await(() -> Screens.dialog() != null));
            assertTrue(Screens.describe(splash).contains("Ya puedes actualizar la aplicación."));
            // While the update message shows, no screen has been started.
            assertNull(shadowOf(splash).getNextStartedActivity());
            Screens.tap(splash, "Más tarde");
            assertEquals(IntroActivity.class.getName(), Screens.awaitStarted(splash).getComponent().getClassName());
        } finally {
            // Clears update_app again so later launches in the run show no update message.
            settings.add("update_app", null);
        }
    }

    @Test
    public void theIntroEndsAskingForTheLocationAndARefusalLeadsToTheCities() throws Exception {
        IntroActivity intro = Screens.open(Screens.awaitStarted(Screens.launch()));
        Screens.tap(intro, "Continuar");
        // Each tap moves one intro page. The loop stops once the location permission has been
        // requested, waiting up to 1 s after each tap.
        while (shadowOf(intro).getLastRequestedPermission() == null) {
            Screens.tap(intro, "Continuar");
            Screens.await(() -> shadowOf(intro).getLastRequestedPermission() != null, 1000);
        }
        // No real prompt shows, so the denial is delivered by calling the callback with the
        // recorded request code.
        intro.onRequestPermissionsResult(shadowOf(intro).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(CitiesActivity.class.getName(), Screens.awaitStarted(intro).getComponent().getClassName());
    }

    /** The launch after the intro, the location allowed and the device at the place, once it asks. */
    private static Activity launchAt(double latitude, double longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Because the permission is granted beforehand, the launch needs no prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The GPS provider's last known location is the position the launch finds.
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Marks the intro as seen, so the launch goes past it.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        Activity splash = Screens.launch();
        // The launch ends on a dialog offering a city.
        assertTrue(Screens.await(() -> Screens.dialog() != null));
        return splash;
    }

    @Test
    public void theNearestCityToTheDevicesLocationIsOfferedAndOpensHome() throws Exception {
        // Latitude 39.47 and longitude -0.37 lie nearest Valencia among the server's cities.
        Activity splash = launchAt(39.47, -0.37);
        assertTrue(Screens.describe(splash), Screens.describe(splash).contains("¿Estás en Valencia?"));
        Screens.tap(splash, "Aceptar");
        Intent home = Screens.awaitStarted(splash);
        assertEquals(HomeActivityMVP.class.getName(), home.getComponent().getClassName());
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        // Accepting stores the offered city's id, 3, and its name.
        assertEquals(3, preferences.getInt("current.city", -1));
        assertEquals("Valencia", preferences.getString("current.city.name", null));
    }

    /** Far from every city, Madrid is offered, and its home shows Madrid's movies. */
    @Test
    public void aLocationFarFromEveryCityOffersMadridAndHomeShowsItsMovies() throws Exception {
        // The point 28.12, -15.43 is near none of the cities, so the offer falls back to Madrid.
        Activity splash = launchAt(28.12, -15.43);
        assertTrue(Screens.describe(splash), Screens.describe(splash).contains("¿Estás en Madrid?"));
        Screens.tap(splash, "Aceptar");
        // The stored longitude is Madrid's, -3.8196195, not the device's -15.43.
        assertEquals("-3.8196195", CinepolisApplication.getInstance().getPreferences().getString("location.long", null));
        HomeActivityMVP home = Screens.open(Screens.awaitStarted(splash));
        // MovieJobsTest.text looks for the title inside the movie list, which must appear once
        // Madrid's billboard loads.
        assertTrue(Screens.await(() -> MovieJobsTest.text(home.findViewById(R.id.movies), "La luna de papel") != null));
    }

    /** Who declined the city offered at the first launch picks one by hand at the next. */
    @Test
    public void aDeclinedOfferLeadsToTheCitiesAtTheNextLaunch() throws Exception {
        Activity first = launchAt(39.47, -0.37);
        // Declining the offer leads to the city list at once.
        Screens.tap(first, "Cancelar");
        assertEquals(CitiesActivity.class.getName(), Screens.awaitStarted(first).getComponent().getClassName());
        // The second launch is checked too; a null intent fails the assertion as a mismatch
        // instead of throwing.
        Intent next = Screens.awaitStarted(Screens.launch());
        assertEquals(CitiesActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void withTheLocationOffTheAppAsksToTurnItOnAndARefusalLeadsToTheCities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        // Both the GPS and the network providers are off while the permission is granted, so only
        // the disabled location stands in the way.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveBoolean("Tutorial", true);

        Activity splash = Screens.launch();
        // The first screen started is the system's location settings.
        Intent settings = Screens.awaitStarted(splash);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // Returning with RESULT_CANCELED stands for the user leaving location off.
        shadowOf(splash).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertEquals(CitiesActivity.class.getName(), Screens.awaitStarted(splash).getComponent().getClassName());
        // The default of true makes the check prove that the launch stored false.
        assertFalse(preferences.getBoolean("location.granted", true));
    }

    @Test
    public void aCityPickedByHandThroughTheProvinceSearchOpensHomeOnItsMovies() throws Exception {
        CinepolisApplication.getInstance().getPreferences().saveBoolean("Tutorial", true);
        // With the intro seen and the location refused, the launch goes directly to the city list.
        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", false);
        CitiesActivity cities = Screens.open(Screens.awaitStarted(Screens.launch()));
        assertTrue(Screens.await(() -> Screens.withText(cities.getWindow().getDecorView(), "Alcalá de Henares") != null));
        // The search menu item opens a dialog with a text field.
        shadowOf(cities).clickMenuItem(R.id.action_search_city);
        assertTrue(Screens.await(() -> Screens.dialog() != null));
        ((EditText) Screens.dialog().findViewById(R.id.input_search)).setText("alca");
        assertTrue(Screens.await(() -> Screens.withText(Screens.dialog().getWindow().getDecorView(), "Alcalá de Henares") != null));
        // tap looks on the dialog on top first, so this taps the search result.
        Screens.tap(cities, "Alcalá de Henares");
        HomeActivityMVP home = Screens.open(Screens.awaitStarted(cities));
        // The picked city is stored with id 2.
        assertEquals(2, CinepolisApplication.getInstance().getPreferences().getInt("current.city", -1));
        assertTrue(Screens.await(() -> Screens.describe(home).contains("En cartelera")));
    }
}
