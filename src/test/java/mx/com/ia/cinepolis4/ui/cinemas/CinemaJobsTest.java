/*
 * Checks the cinemas tab of home. The map shows the city's cinemas as markers, and tapping one
 * fills a card with its name, address and distance from the user. The directions button then
 * either opens a maps intent or, with every location provider off, offers the location settings.
 * cinemasTab selects the tab, closes its tutorial, finds the CinemasFragment among home's
 * fragments and waits until the map inside it has markers, which it hands back through the
 * caller's list. cinema then picks one of those markers by the id kept in its snippet.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieJobsTest;

/** Find a cinema on the map and get there. */
@RunWith(RobolectricTestRunner.class)
public class CinemaJobsTest {

    /** The cinemas tab of home, its tutorial closed, once the map shows the city's cinemas. */
    static CinemasFragment cinemasTab(HomeActivityMVP home, List<Marker> markers) throws Exception {
        ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(HomeActivityMVP.TAB_CINES).select();
        // Selecting the tab opens a tutorial dialog, and it must be up before Cerrar can close it.
        Screens.await(() -> Screens.dialog() != null);
        Screens.tap(home, "Cerrar");
        CinemasFragment tab = null;
        // Walks home's fragments and keeps the last CinemasFragment it finds.
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CinemasFragment) {
                tab = (CinemasFragment) f;
            }
        }
        // Copied into an effectively final local so the polling lambda below can use it.
        CinemasFragment cinemas = tab;
        GoogleMap[] map = new GoogleMap[1];
        Screens.await(() -> {
            SupportMapFragment fragment = (SupportMapFragment) cinemas.getChildFragmentManager().findFragmentById(R.id.mapa);
            // The map is requested only once the child map fragment exists and only until a map
            // has arrived, so repeated polls do not call getMapAsync again.
            if (fragment != null && map[0] == null) {
                fragment.getMapAsync(m -> map[0] = m);
            }
            // A map with no markers yet does not end the wait.
            return map[0] != null && !map[0].getMarkers().isEmpty();
        });
        // The markers leave through the caller's list because the method already returns the
        // fragment.
        markers.addAll(map[0].getMarkers());
        return cinemas;
    }

    @Test
    public void findsACinemaOnTheMapAndGetsThere() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.42);
        here.setLongitude(-3.70);
        // The location, the saved grant, the runtime permission and an enabled GPS provider are
        // all in place before the cinemas tab is selected.
        CinepolisApplication.getInstance().setLocation(here);
        HomeActivityMVP home = Screens.home();
        CinepolisApplication.getInstance().getPreferences().saveBoolean("location.granted", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        List<Marker> markers = new ArrayList<>();
        CinemasFragment cinemas = cinemasTab(home, markers);
        // Three markers, and the card names Madrid as the current location.
        assertEquals(3, markers.size());
        assertNotNull(Screens.withText(cinemas.getView(), "Ubicación actual: Madrid"));

        // Calls the fragment's marker listener directly with the marker whose snippet is 811.
        cinemas.onMarkerClick(cinema(markers, "811"));
        assertEquals("Cines Centro", ((TextView) cinemas.getView().findViewById(R.id.tv_cinema_name)).getText().toString());
        assertNotNull(Screens.withText(cinemas.getView(), "Calle Mayor 1, Madrid"));
        // The distance runs from the set location 40.42, -3.70 to the cinema at 40.4155, -3.7074:
        // about 0.50 km north-south and 0.63 km east-west, about 0.80 km in all, shown with two
        // decimals.
        assertEquals("0.80 km", ((TextView) cinemas.getView().findViewById(R.id.tv_cinema_disntance)).getText().toString());

        cinemas.getView().findViewById(R.id.btn_init_navigation).performClick();
        Screens.tap(home, "Abrir en mapas");

        Intent directions = Screens.awaitStarted(home);
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The user's position comes first and the cinema goes in q. Note that -3.70 appears as
        // -3.7 because Double.toString drops the trailing zero.
        assertEquals("geo:40.42,-3.7?q=40.4155,-3.7074", directions.getData().toString());
    }

    /**
     * Each marker keeps its cinema id in the snippet, and an id with no marker fails the test with
     * an AssertionError.
     */
    static Marker cinema(List<Marker> markers, String id) {
        for (Marker marker : markers) {
            if (marker.getSnippet().equals(id)) {
                return marker;
            }
        }
        throw new AssertionError("no marker of cinema " + id);
    }

    @Test
    public void directionsWithTheLocationOffOfferTheSettings() throws Exception {
        HomeActivityMVP home = Screens.home();
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and network providers off the device has no location source, so the
        // directions button offers the settings instead of maps.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        List<Marker> markers = new ArrayList<>();
        CinemasFragment cinemas = cinemasTab(home, markers);
        cinemas.onMarkerClick(cinema(markers, "811"));
        cinemas.getView().findViewById(R.id.btn_init_navigation).performClick();

        // Taps the settings offer shown for the disabled location.
        Screens.tap(home, "Ir a ajustes");

        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Screens.awaitStarted(home).getAction());
    }
}
