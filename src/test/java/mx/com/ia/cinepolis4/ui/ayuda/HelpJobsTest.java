/*
 * Exercises the help tab of home: its tutorial text, the single page-view hit it logs, the options
 * it lists, the phone-sales call and the guided tour that brings the tab tutorials back. Each test
 * starts from Screens.home, closes the first tutorial, switches to the help tab and closes that
 * tab's tutorial before tapping anything. Options are found by their visible text in the window's
 * view tree, so they must be on screen when they are looked up.
 */
package mx.com.ia.cinepolis4.ui.ayuda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    /**
     * Searches the whole decor view for the text and returns null when nothing shows it, which the
     * check for the absent video option relies on.
     */
    private static View shown(HomeActivityMVP home, String text) {
        return Screens.withText(home.getWindow().getDecorView(), text);
    }

    /** The help tab counts one page view, lists its options, and the phone sales one dials after asking. */
    @Test
    public void theHelpTabOffersItsOptionsAndDialsPhoneSales() throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        assertTrue(Screens.describe(home), Screens.describe(home).contains("Aquí encontrarás ayuda y la visita guiada"));
        // Counts Tracker log lines whose cd field is Ayuda followed by a comma or closing brace,
        // so a longer name that starts with Ayuda does not match. A count of exactly one means the
        // tab switch logged its page view a single time.
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").stream().filter(hit -> hit.msg.matches(".*&cd=Ayuda[,}].*")).count());
        Screens.tap(home, "Cerrar");
        for (String option : new String[]{"Comentarios", "Venta telefónica", "Visita guiada", "Acerca de", "Alérgenos"}) {
            assertNotNull(option, shown(home, option));
        }
        // The video tutorial entry must be missing from the list.
        assertNull(shown(home, "Vídeo tutorial"));

        Screens.tap(home, "Venta telefónica");
        // Phone sales asks first, and nothing is dialled until Llamar is tapped.
        assertTrue(Screens.describe(home), Screens.describe(home).contains("¿Quieres llamar a la venta telefónica?"));
        Screens.tap(home, "Llamar");
        Intent dial = Screens.awaitStarted(home);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills the dialler with the number, so the call is not placed by the
        // app.
        assertEquals("tel:900000000", dial.getDataString());
    }

    @Test
    public void theGuidedTourShowsTheTabTutorialsAgain() throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        Screens.tap(home, "Cerrar");

        Screens.tap(home, "Visita guiada");
        // After the tour the help tab's tutorial shows again, and once it is closed the movies tab
        // shows its own tutorial as well.
        assertTrue(Screens.describe(home), Screens.describe(home).contains("Aquí encontrarás ayuda y la visita guiada"));
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_PELICULAS);
        assertTrue(Screens.describe(home), Screens.describe(home).contains("Desliza para ver la cartelera"));
    }
}
