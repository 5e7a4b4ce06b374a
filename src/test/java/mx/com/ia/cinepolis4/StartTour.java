/*
 * Runs a printed walk through the app from its launcher: the intro, a refused location, a city
 * picked by hand, home's billboard and then its second tab. Screens supplies the replacement
 * server, opens each started screen, taps by visible text and waits on the main looper. show
 * prints each screen's texts on one line. The walk runs as a Robolectric test or through main, and
 * stops the server at the end.
 */
package mx.com.ia.cinepolis4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

/**
 * The README's start: the replacement server and the app from its launcher under Robolectric,
 * following its own flow and printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTour {

    private static void show(Activity screen) {
        System.out.println("screen: " + Screens.describe(screen));
    }

    /**
     * JUnitCore runs this class's test; the exit status is 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartTour.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void tour() throws Exception {
        Screens.server();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // If the package manager gives no launcher intent, the splash is opened directly.
            if (launch == null) {
                launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
            }
            Activity splash = Screens.open(launch);
            show(splash);
            Activity intro = Screens.open(Screens.awaitStarted(splash));
            show(intro);
            Screens.tap(intro, "Continuar");
            show(intro);
            // Taps through at most 10 more intro pages, stopping once the location permission has
            // been requested.
            for (int page = 0; page < 10 && shadowOf(intro).getLastRequestedPermission() == null; page++) {
                Screens.tap(intro, "Continuar");
                Screens.await(() -> shadowOf(intro).getLastRequestedPermission() != null, 1000);
                show(intro);
            }
            System.out.println("(the device's location is refused)");
            // The refusal is delivered straight to the callback with the request code the intro
            // used.
            intro.onRequestPermissionsResult(shadowOf(intro).getLastRequestedPermission().requestCode,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
            Activity cities = Screens.open(Screens.awaitStarted(intro));
            // Waits until the city list shows Madrid before tapping it.
            Screens.await(() -> Screens.withText(cities.getWindow().getDecorView(), "Madrid") != null);
            show(cities);
            Screens.tap(cities, "Madrid");
            Activity home = Screens.open(Screens.awaitStarted(cities));
            Screens.await(() -> home.findViewById(R.id.movies) != null && ((ViewGroup) home.findViewById(R.id.movies)).getChildCount() > 0);
            show(home);
            // Closes each dialog home shows by pressing back, so none covers the tabs.
            while (Screens.dialog() != null) {
                Screens.dialog().onBackPressed();
                Screens.await(() -> true);
            }
            ((TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(1).select();
            Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), "Cines Centro") != null);
            show(home);
        } finally {
            // Stops the server even when a step fails.
            Screens.server().stop();
        }
    }
}
