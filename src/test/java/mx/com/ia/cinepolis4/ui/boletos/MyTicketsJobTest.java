/*
 * Buys one ticket with loyalty points through PaymentJobsTest's helpers, then opens the ticket
 * list from the profile. It checks that the purchase is listed and that its detail shows the
 * movie, the cinema and the ticket type with its count. Both the list and the detail are awaited
 * because they fill in after their screens open.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.compra.PaymentJobsTest;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** My tickets, from a purchase the app stored on this device at its receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsJobTest {

    @Test
    public void listsTheTicketsBoughtAndOpensTheirDetail() throws Exception {
        // Cancelar declines the annual-pass question, so the purchase is one regular Normal
        // ticket.
        Activity compra = PaymentJobsTest.oneTicket(PaymentJobsTest.showtime("Cancelar"), "Normal");
        PaymentJobsTest.paidWithPoints(compra);

        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Mis entradas");
        Activity mine = Screens.open(Screens.awaitStarted(home));
        // The list entry is looked up by the movie title, and the same text is then tapped to open
        // the detail.
        assertTrue(Screens.describe(mine), Screens.await(() -> Screens.withText(mine.getWindow().getDecorView(), "La luna de papel") != null));
        Screens.tap(mine, "La luna de papel");
        assertTrue(Screens.describe(mine), Screens.await(() -> Screens.describe(mine)
                .contains("| La luna de papel | Cines Norte |") && Screens.describe(mine).contains("| Entradas | Normal (1) |")));
    }
}
