/*
 * Signs in through Account.signedIn and checks the member's points and tickets entry on the
 * profile. It then signs out through the confirmation dialog and checks the guest header, the
 * missing member name and the stored token.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

/** View the profile and sign out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Test
    public void theProfileShowsTheMemberAndSigningOutReturnsToTheGuestHeader() throws Exception {
        HomeActivityMVP home = Account.signedIn();
        assertTrue(Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), "800 puntos") != null));
        assertTrue(Screens.withText(home.getWindow().getDecorView(), "Mis entradas") != null);
        Screens.tap(home, "Cerrar sesión");
        // The header's sign-out entry only opens a confirmation dialog, and its question must show
        // before anything is confirmed.
        assertTrue(Screens.describe(home), Screens.withText(Screens.dialog().getWindow().getDecorView(), "¿Quieres cerrar la sesión?") != null);
        // Account.press searches the open dialog's window first, so this presses the dialog's
        // button and not the header entry with the same text.
        Account.press(home, "Cerrar sesión");
        assertTrue(Screens.describe(home), Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), "Ya tengo cuenta") != null));
        assertTrue(Screens.withText(home.getWindow().getDecorView(), "Demo Usuario") == null);
        // getString falls back to the empty default, so this passes whether sign-out removes the
        // token or blanks it.
        assertEquals("", CinepolisApplication.getInstance().getPreferences().getString("clubcinepolisid.token", ""));
    }
}
