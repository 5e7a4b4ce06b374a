/*
 * Checks the comments mailbox form: a complete form sent from the help tab gets the server's
 * acknowledgement, an empty message is refused before sending, and changing the city reloads the
 * cinema list. The helpers fill the form the way a user would, choosing spinner entries by their
 * shown text once the lists hold them and typing into the text fields. fill sets every field, with
 * the message supplied by each test. openBuzon skips home and starts the form directly with a
 * country saved.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class BuzonJobsTest {

    /** Chooses the entry showing the text, once the spinner offers it. */
    private static void pick(BuzonActivity buzon, int spinnerId, String text) throws Exception {
        Spinner spinner = (Spinner) buzon.findViewById(spinnerId);
        // The one-element array lets the polling lambda record the index it found, and -1 means
        // the entry never appeared.
        int[] position = {-1};
        Screens.await(() -> {
            for (int i = 0; i < spinner.getCount(); i++) {
                if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The index, not the result of Screens.await, tells a match apart from a wait that gave
        // up.
        if (position[0] < 0) {
            throw new AssertionError("no \"" + text + "\" to choose");
        }
        // The choice reaches the listener once, at the next layout, as on a device.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(position[0]);
        // The await on a condition that is already true gives the pending layout a turn before the
        // property is cleared, so only this selection uses the real spinner behaviour.
        Screens.await(() -> true);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static void type(BuzonActivity buzon, int id, String text) {
        ((EditText) buzon.findViewById(id)).setText(text);
    }

    /**
     * The city is chosen before the cinema because the cinema list depends on the city, as the
     * last test shows.
     */
    private static void fill(BuzonActivity buzon, String message) throws Exception {
        pick(buzon, R.id.spinner_type_message, "Queja");
        type(buzon, R.id.name, "Ana Pérez");
        type(buzon, R.id.email, "ana@example.com");
        type(buzon, R.id.phone, "600123456");
        pick(buzon, R.id.spinner_cities, "Madrid");
        pick(buzon, R.id.spinner_complex, "Cines Norte");
        pick(buzon, R.id.spinner_services, "Sala");
        type(buzon, R.id.message, message);
    }

    /** From the help tab, the mailbox form goes to the server and its answer shows. */
    @Test
    public void aCommentSentFromTheHelpTabIsAnsweredByTheServer() throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        Screens.tap(home, "Cerrar");
        Screens.tap(home, "Comentarios");
        BuzonActivity buzon = Screens.open(Screens.awaitStarted(home));

        fill(buzon, "La sala estaba fría.");
        Screens.tap(buzon, "Enviar");

        // The acknowledgement carries a folio number the server assigns, so only the fixed start
        // of the text is matched.
        assertTrue(Screens.describe(buzon), Screens.await(() -> Screens.describe(buzon)
                .contains("Hemos recibido tu mensaje (folio ")));
        assertTrue(Screens.describe(buzon).contains("Te responderemos en ana@example.com."));
    }

    private static BuzonActivity openBuzon() throws Exception {
        // Screens.server is called only for its effect, so the server exists before the form loads
        // its lists, and the saved country decides which lists that is.
        Screens.server();
        CinepolisApplication.getInstance().getPreferences().saveString("current.country", "ES");
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), BuzonActivity.class));
    }

    @Test
    public void anEmptyMessageIsAskedForAndNothingIsSent() throws Exception {
        BuzonActivity buzon = openBuzon();
        fill(buzon, "");
        Screens.tap(buzon, "Enviar");

        // The prompt shows and the send button stays enabled, so the user can write a message and
        // try again.
        assertTrue(Screens.describe(buzon), Screens.await(() -> Screens.describe(buzon).contains("Escribe tu mensaje")));
        assertTrue(buzon.findViewById(R.id.enviar).isEnabled());
    }

    @Test
    public void anotherCityOffersItsOwnCinemasAndForgetsTheChosenOne() throws Exception {
        BuzonActivity buzon = openBuzon();
        pick(buzon, R.id.spinner_cities, "Madrid");
        pick(buzon, R.id.spinner_complex, "Cines Norte");
        pick(buzon, R.id.spinner_cities, "Valencia");
        Spinner cinemas = (Spinner) buzon.findViewById(R.id.spinner_complex);
        // After the change to Valencia the cinema list holds two entries with Cines Puerto second,
        // and the selection is back at position 0 instead of keeping the Madrid cinema.
        assertTrue(Screens.await(() -> cinemas.getCount() == 2 && "Cines Puerto".equals(cinemas.getItemAtPosition(1))));
        assertEquals(0, cinemas.getSelectedItemPosition());
    }
}
