/*
 * Drives the app from home to the about screen, then checks what that screen shows and the intents
 * its two links start. The about helper closes the tutorial text that home shows and the one the
 * help tab shows, then follows the link. The test taps each entry in turn and reads the intent
 * that Screens.awaitStarted hands back.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    /**
     * Each Cerrar follows the step that showed a tutorial, home opening and the help tab being
     * chosen, so the next tap lands on the screen beneath it.
     */
    static AcercaDeActivity about() throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        Screens.tap(home, "Cerrar");
        Screens.tap(home, "Acerca de");
        return Screens.open(Screens.awaitStarted(home));
    }

    /** The version, the terms page the server names and the support e-mail. */
    @Test
    public void aboutShowsTheVersionTheTermsAndTheSupportMail() throws Exception {
        AcercaDeActivity about = about();
        // The version is matched as a cell in the table-like text that Screens.describe builds, so
        // the bars around it are part of the match.
        assertTrue(Screens.describe(about), Screens.describe(about).contains("| 1.0 |"));

        Screens.tap(about, "Términos y condiciones");
        Intent terms = Screens.awaitStarted(about);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The terms address is built from the server's base URL, so it follows whatever address
        // that server has.
        assertEquals(Screens.server().url() + "/pages/terms.html", terms.getStringExtra(WebViewActivity.EXTRA_URL));

        Screens.tap(about, "Soporte");
        Intent mail = Screens.awaitStarted(about);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mailto: URI carries no address, and the recipient travels only in EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"soporte@localhost"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
