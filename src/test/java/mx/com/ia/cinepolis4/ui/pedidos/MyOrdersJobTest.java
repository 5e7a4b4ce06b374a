package mx.com.ia.cinepolis4.ui.pedidos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** Job 33: my food orders, from an order the food checkout stored on this device. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    @Test
    public void job33_listsTheFoodOrdersAndOpensTheirDetail() throws Exception {
        HomeActivityMVP home = Account.profile();
        Delivery delivery = new Delivery();
        delivery.setNombreCinema("Yelmo Ideal");
        delivery.setNombrePelicula("La luna de papel");
        delivery.setSala("3");
        delivery.setAsiento("F7");
        App.getInstance().getRealmHelper().savePedido("Palomitas grandes (1)", delivery, "PED-4455", "general");

        Screens.tap(home, "Mis pedidos");
        Activity orders = Screens.open(Screens.awaitStarted(home));
        assertTrue(Screens.describe(orders), Screens.await(() -> Screens.withText(orders.getWindow().getDecorView(), "Palomitas grandes (1)") != null));
        Screens.tap(orders, "Palomitas grandes (1)");
        assertTrue(Screens.describe(orders), Screens.await(() -> Screens.withText(orders.getWindow().getDecorView(), "Sala 3") != null));
        assertTrue(Screens.withText(orders.getWindow().getDecorView(), "4455") != null);
    }
}
