/*
 * Exercises the settings screen: the city shown and changed through the city picker, the
 * search-radius seek bar and its stored value, and the location switch following the location
 * providers. The screen is reached either through home's profile tab or by opening
 * ConfiguracionActivity directly with an intent. Each reopening builds a new activity, so any
 * value that comes back was read from storage or from the system, not kept by the old screen.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The gear of the profile tab, once the tutorials shown on the way are closed. */
    private static ConfiguracionActivity openSettings(HomeActivityMVP home) throws Exception {
        // Several tutorial dialogs may be stacked, so they are closed until none is left. This
        // happens once on home and again after the profile tab opens, since the tab can show its
        // own.
        while (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        Screens.tab(home, HomeActivityMVP.TAB_PERFIL);
        while (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        home.findViewById(R.id.setting).performClick();
        return Screens.open(Screens.awaitStarted(home));
    }

    /** The settings show the current city, and tapping it changes the city. */
    @Test
    public void settingsShowTheCityAndChangeItThroughTheCityPicker() throws Exception {
        ConfiguracionActivity settings = openSettings(Screens.home());
        assertNotNull(Screens.describe(settings), Screens.withText(settings.getWindow().getDecorView(), "Madrid"));

        Screens.tap(settings, "Madrid");
        // Tapping the city starts the picker with CambioUbicacion set to true.
        Intent picker = Screens.awaitStarted(settings);
        assertTrue(picker.getBooleanExtra("CambioUbicacion", false));
        CitiesActivity cities = Screens.open(picker);
        Screens.await(() -> Screens.withText(cities.getWindow().getDecorView(), "Valencia") != null);
        Screens.tap(cities, "Valencia");

        // Choosing a city starts home again, and settings are opened from that new home, so the
        // city shown is the one kept from the choice.
        HomeActivityMVP home = Screens.open(Screens.awaitStarted(cities));
        ConfiguracionActivity again = openSettings(home);
        assertNotNull(Screens.describe(again), Screens.withText(again.getWindow().getDecorView(), "Valencia"));
    }

    private static ConfiguracionActivity openSettingsScreen() throws Exception {
        // The server is set up through Screens before the screen is opened directly, without
        // passing through home.
        Screens.server();
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ConfiguracionActivity.class));
    }

    @Test
    public void theSearchRadiusNeverGoesBelowFiveKmAndIsKeptWhenTheDragEnds() throws Exception {
        ConfiguracionActivity settings = openSettingsScreen();
        SeekBar bar = (SeekBar) settings.findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Progress is moved to 3 and then to 0, below the five-kilometre floor, between the start
        // and stop callbacks a drag would deliver.
        bar.setProgress(3);
        bar.setProgress(0);
        listener.onStopTrackingTouch(bar);

        // Progress 0 still shows 5 Km with its trailing space, and 5 is stored under
        // radio.busqueda.
        assertEquals("5 Km ", ((TextView) settings.findViewById(R.id.value_distance)).getText().toString());
        assertEquals(5, App.getInstance().getPrefs().getInt("radio.busqueda", 0));
        ConfiguracionActivity again = openSettingsScreen();
        // A stored 5 comes back as progress 1 on a new screen, so the bar's position and the
        // kilometres are different numbers.
        assertEquals(1, ((SeekBar) again.findViewById(R.id.seek_bar)).getProgress());
    }

    @Test
    public void theLocationSwitchFollowsTheGpsAndLeadsToTheSystemSettings() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off, which the switch must show as unchecked.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ConfiguracionActivity settings = openSettingsScreen();
        SwitchCompat allow = (SwitchCompat) settings.findViewById(R.id.allow_location);
        assertFalse(allow.isChecked());

        // The switch is tapped through its label text, and the tap starts the system location
        // settings.
        Screens.tap(settings, allow.getText().toString());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Screens.awaitStarted(settings).getAction());

        // GPS alone is enough: with the network provider still off, a fresh screen shows the
        // switch on.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(((SwitchCompat) openSettingsScreen().findViewById(R.id.allow_location)).isChecked());
    }
}
