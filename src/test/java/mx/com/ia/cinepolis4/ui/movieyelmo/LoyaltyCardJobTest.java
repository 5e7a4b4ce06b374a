/*
 * Signs in as the demo member, opens the loyalty card from the profile tab and checks that the
 * card screen shows the holder, the point balance, both tabs and the message for a card with no
 * movements.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** The member's loyalty card, its points and tabs. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardJobTest {

    @Test
    public void theLoyaltyModuleShowsTheCardHolderAndPoints() throws Exception {
        HomeActivityMVP home = Account.signedIn();
        Screens.tap(home, "Puntos de socio");
        // The intent that awaitStarted reports for the tap is handed to Screens.open to get the
        // card screen.
        Activity card = Screens.open(Screens.awaitStarted(home));
        // The failure message is the class name, so a failure names the screen that opened
        // instead.
        assertTrue(card.getClass().getName(), card instanceof MovieYelmoActivity);
        // Only the holder's name is awaited; the later checks look at the same window once it
        // shows.
        assertTrue(Screens.describe(card), Screens.await(() -> Screens.withText(card.getWindow().getDecorView(), "Socio Demo") != null));
        assertTrue(Screens.withText(card.getWindow().getDecorView(), "800 puntos") != null);
        assertTrue(Screens.withText(card.getWindow().getDecorView(), "Movimientos") != null);
        assertTrue(Screens.withText(card.getWindow().getDecorView(), "Beneficios") != null);
        // The card has no movements yet: its tab says so.
        assertTrue(Screens.describe(card), Screens.withText(card.getWindow().getDecorView(), "Todavía no hay movimientos") != null);
    }
}
