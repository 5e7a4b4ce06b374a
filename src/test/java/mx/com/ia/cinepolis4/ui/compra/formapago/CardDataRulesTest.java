/*
 * Signs in, opens the saved cards from home, and tries to add a card number one digit short, with
 * a PIN. The save button must answer with the invalid-number message while the add screen stays
 * open.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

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

/** CardDataFragment.validaDatos: a card number needs 16 digits before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class CardDataRulesTest {

    @Test
    public void anAnnualPassOfFifteenDigitsIsRefusedAndNotSaved() throws Exception {
        HomeActivityMVP home = Account.signedIn();
        Screens.tap(home, "Mis tarjetas");
        Activity cards = Screens.open(Screens.awaitStarted(home));
        Screens.await(() -> Screens.withText(cards.getWindow().getDecorView(), "Añadir tarjeta") != null);
        Screens.tap(cards, "Añadir tarjeta");
        Activity add = Screens.open(Screens.awaitStarted(cards));
        // Fifteen characters, one fewer than the sixteen the rule asks for.
        Account.type(add, R.id.et_cardnumber, "400000000000001");
        Account.type(add, R.id.et_pin, "1234");
        add.findViewById(R.id.bSaveCard).performClick();
        assertTrue(Screens.describe(add), Screens.await(() -> Screens.describe(add).contains("El número de tarjeta no es válido")));
        // The add screen not finishing shows that the card was not accepted.
        assertFalse(add.isFinishing());
    }
}
