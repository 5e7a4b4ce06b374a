package mx.com.ia.cinepolis4.ui.boletos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;
import mx.com.ia.cinepolis4.utils.DateUtil;

/** Job 32: my tickets, from a purchase the app stored on this device at its receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyTicketsJobTest {

    @Test
    public void job32_listsTheTicketsBoughtAndOpensTheirDetail() throws Exception {
        HomeActivityMVP home = Account.profile();
        Compra compra = new Compra();
        compra.setPurchaseId("BK123456");
        compra.setTransactionNumber("T-998877");
        compra.setPurchaseDate(DateUtil.getTodayServerFormat());
        compra.setSessionID("");
        TicketCompra tickets = new TicketCompra();
        tickets.setMovieId(1);
        tickets.setMovieName("La luna de papel");
        tickets.setCinemaName("Yelmo Ideal");
        tickets.setShowtime(DateUtil.getTodayServerFormat());
        tickets.setTickets("General (2)");
        tickets.setSeats("F7, F8");
        tickets.setScreen("3");
        compra.setTickets(tickets);
        App.getInstance().getRealmHelper().saveCompra(compra);

        Screens.tap(home, "Mis entradas");
        Activity mine = Screens.open(Screens.awaitStarted(home));
        assertTrue(Screens.describe(mine), Screens.await(() -> Screens.withText(mine.getWindow().getDecorView(), "La luna de papel") != null));
        Screens.tap(mine, "La luna de papel");
        assertTrue(Screens.describe(mine), Screens.await(() -> Screens.withText(mine.getWindow().getDecorView(), "BK123456") != null));
        assertTrue(Screens.withText(mine.getWindow().getDecorView(), "F7, F8") != null);
    }
}
