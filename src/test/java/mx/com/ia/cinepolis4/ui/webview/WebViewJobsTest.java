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

    /** Job 41: the allergens page opens inside the app under its title; its links stay inside. */
    @Test
    public void theAllergensPageOpensInsideTheAppAndKeepsItsLinks() throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tap(home, "Cerrar");
        Screens.tab(home, HomeActivityMVP.TAB_AYUDA);
        Screens.tap(home, "Cerrar");
        Screens.tap(home, "Alérgenos");
        WebViewActivity page = Screens.open(Screens.awaitStarted(home));

        assertEquals("Alérgenos", page.getSupportActionBar().getTitle());
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(page.getString(R.string.url_alergenos), shadowOf(web).getLastLoadedUrl());

        String link = Screens.server().url() + "/pages/menu.html";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
