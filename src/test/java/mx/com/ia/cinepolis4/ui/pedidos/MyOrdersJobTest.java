package mx.com.ia.cinepolis4.ui.pedidos;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.FoodJobsTest;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** My food orders, from an order the food checkout stored on this device. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersJobTest {

    @Test
    public void listsTheFoodOrdersAndOpensTheirDetail() throws Exception {
        CompraAlimentosActivity compra = (CompraAlimentosActivity) FoodJobsTest.deliveredToSeatC5();
        ((EditText) compra.findViewById(R.id.et_name)).setText("Ana García");
        ((EditText) compra.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) compra.findViewById(R.id.et_phone)).setText("600111222");
        Screens.tap(compra, "Siguiente");
        Screens.await(() -> Screens.describe(compra).contains("[Confirmar compra]"));
        // Food is paid by card only and the card gateway holds no licence: it refuses every charge, so
        // no food order completes here, and this test stores the order. It stores it as the checkout
        // stores a paid one (CompraAlimentosPresenter.savePedido): the cart emptied, its food as the
        // order's detail, the checkout's delivery data, the transaction number the server confirms and
        // the cinema's kind of food sales.
        RealmHelper realm = App.getInstance().getRealmHelper();
        String detail = "";
        for (Producto p : realm.getProductos()) {
            detail = detail.concat(p.getNombreCompleto()).concat(": ").concat(ProductosUtils.getFullDescription(p)).concat("\n");
        }
        realm.deleteProducts();
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        realm.savePedido(detail.trim(), compra.getDatosEntrega(), "F4455", cinema.getSettings().getTypeFoodSales());

        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Mis pedidos");
        Activity orders = Screens.open(Screens.awaitStarted(home));
        assertTrue(Screens.describe(orders), Screens.await(() -> Screens.describe(orders)
                .contains("| Cines Centro | La luna de papel | Refresco de cola: Tamaño: Grande")));
        Screens.tap(orders, "Refresco de cola: Tamaño: Grande");
        assertTrue(Screens.describe(orders), Screens.await(() -> Screens.describe(orders).contains("| Sala 1 | Asientos | C5 |")));
        assertTrue(Screens.withText(orders.getWindow().getDecorView(), "4455") != null);
    }
}
