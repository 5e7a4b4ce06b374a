package mx.com.ia.cinepolis4.ui.tarjetas;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** Saved cards; the member's loyalty card is there and an annual pass is added, after which none is left to add. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsJobTest {

    @Test
    public void addsAnAnnualPassBesideTheLoyaltyCard() throws Exception {
        HomeActivityMVP home = Account.signedIn();
        Screens.tap(home, "Mis tarjetas");
        Activity cards = Screens.open(Screens.awaitStarted(home));
        assertTrue(Screens.describe(cards), Screens.await(() -> Screens.withText(cards.getWindow().getDecorView(), "3000000000000011") != null));
        Screens.tap(cards, "Añadir tarjeta");
        Activity add = Screens.open(Screens.awaitStarted(cards));
        Account.type(add, R.id.et_cardnumber, "4000000000000018");
        Account.type(add, R.id.et_pin, "1234");
        add.findViewById(R.id.bSaveCard).performClick();
        assertTrue(Screens.describe(add), Screens.await(add::isFinishing));
        Account.backTo(cards);
        assertTrue(Screens.describe(cards), Screens.await(() -> Screens.withText(cards.getWindow().getDecorView(), "4000000000000018") != null));

        // With both cards saved no type is left to add: a number typed and saved is not sent.
        Screens.tap(cards, "Añadir tarjeta");
        Activity none = Screens.open(Screens.awaitStarted(cards));
        Account.type(none, R.id.et_cardnumber, "4000000000000026");
        none.findViewById(R.id.bSaveCard).performClick();
        assertFalse(none.isFinishing());
    }
}
