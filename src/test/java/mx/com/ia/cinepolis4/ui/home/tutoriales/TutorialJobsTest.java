/*
 * Checks the home tutorials. The movies tab walks through three overlay steps, each tapped on its
 * own text, until no dialog remains. The cinemas tab shows its map hint the first time it opens,
 * but not after leaving the tab and coming back.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class TutorialJobsTest {

    /** Each tab's overlay shows the first time the tab opens, step by step, and not again. */
    @Test
    public void eachTabShowsItsTutorialOnce() throws Exception {
        HomeActivityMVP home = Screens.home();
        // Tapping a step's text moves on to the next step.
        Screens.tap(home, "Desliza para ver la cartelera");
        assertTrue(Screens.describe(home), Screens.describe(home).contains("Filtra por cine, categoría o idioma"));
        Screens.tap(home, "Filtra por cine, categoría o idioma");
        Screens.tap(home, "Cambia entre cuadrícula y lista");
        assertNull(Screens.dialog());

        Screens.tab(home, HomeActivityMVP.TAB_CINES);
        assertTrue(Screens.describe(home), Screens.describe(home).contains("Encuentra tu cine en el mapa"));
        Screens.tap(home, "Cerrar");
        // Leaving for the movies tab and returning must not show the overlay a second time.
        Screens.tab(home, HomeActivityMVP.TAB_PELICULAS);
        Screens.tab(home, HomeActivityMVP.TAB_CINES);
        assertNull(Screens.describe(home), Screens.dialog());
    }
}
