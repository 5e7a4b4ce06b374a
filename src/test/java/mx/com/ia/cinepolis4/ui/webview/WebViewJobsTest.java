/*
 * Opens the allergens page from the help tab and checks that it loads inside the app, under its
 * title, from the server Screens.server() gives, and that a link tapped on it is reloaded in the
 * same web view.
 */
package mx.com.ia.cinepolis4.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

@RunWith(RobolectricTestRunner.class)
public class WebViewJobsTest {

    /**
     * The allergens page opens inside the app under its title, from the server the app is
     * pointed at; its links stay inside, on that server too.
     */
    @Test
    public void theAllergensPageOpensInsideTheAppAndKeepsItsLinks() throws Exception {
        HomeActivityMVP home = Screens.home();
        // Cerrar is tapped once on arrival and once after switching to the help tab, closing the
        // dialog shown each time.
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        Screens.tap(home, "Cerrar");
        Screens.tap(home, "Alérgenos");
        WebViewActivity page = Screens.open(Screens.awaitStarted(home));

        assertEquals("Alérgenos", page.getSupportActionBar().getTitle());
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The page address is built from Screens.server().url() plus /pages/alergenos rather than
        // a fixed host.
        assertEquals(Screens.server().url() + "/pages/alergenos", shadowOf(web).getLastLoadedUrl());

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/pages/menu.html"));
        assertEquals(Screens.server().url() + "/pages/menu.html", shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
