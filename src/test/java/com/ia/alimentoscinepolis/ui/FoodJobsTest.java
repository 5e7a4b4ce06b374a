package com.ia.alimentoscinepolis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;

/** Jobs 22-27 of jobs.md: a guest orders food from the food tab of home. */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    /** Home → the food tab (its tutorial closed) → the cinema list → the cinema's menu. */
    static HomeActivityMVP menuOf(String cinema) throws Exception {
        HomeActivityMVP home = Screens.home();
        Screens.tap(home, "Cerrar");
        TabLayout tabs = home.findViewById(mx.com.ia.cinepolis4.R.id.tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), cinema) != null);
        Screens.tap(home, cinema);
        Screens.await(() -> Screens.dialog() != null);
        Screens.tap(home, "Cerrar");
        return home;
    }

    /** A category of the menu of Cines Centro, opened with a tap on its picture. */
    static Activity category(String name) throws Exception {
        HomeActivityMVP home = menuOf("Cines Centro");
        press(home, name);
        return Screens.open(Screens.awaitStarted(home));
    }

    /** Refresco, large, put in the cart; then the cart from the category's menu. */
    static Activity cartWithALargeSoftDrink() throws Exception {
        Activity bebidas = category("Bebidas");
        press(bebidas, "Refresco");
        Activity producto = Screens.open(Screens.awaitStarted(bebidas));
        Screens.tap(producto, "Grande");
        Screens.tap(producto, "Agregar al carrito");
        assertTrue(producto.isFinishing());
        shadowOf(bebidas).clickMenuItem(R.id.action_carrito);
        return Screens.open(Screens.awaitStarted(bebidas));
    }

    @Test
    public void job22_pickACinemaForFoodAndLoadItsMenu() throws Exception {
        HomeActivityMVP home = menuOf("Cines Centro");
        String screen = Screens.describe(home);
        assertTrue(screen, screen.contains("| Comida | Bebidas |"));
        assertNotNull(App.getInstance().getPrefs().getString("DATABASE_VERSION", null));
    }

    @Test
    public void job23_browseTheFoodMenu() throws Exception {
        Activity bebidas = category("Bebidas");
        Screens.await(() -> Screens.withText(bebidas.getWindow().getDecorView(), "Agua") != null);
        String screen = Screens.describe(bebidas);
        assertEquals(ProductosActivity.class, bebidas.getClass());
        assertTrue(screen, screen.contains("| Refrescos | Refresco |") && screen.contains("| Agua |"));
    }

    @Test
    public void job24_searchFood() throws Exception {
        Activity comida = category("Comida");
        shadowOf(comida).clickMenuItem(R.id.action_buscar_alimentos);
        Screens.await(() -> Screens.dialog() != null);
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.input_search)).setText("NACH");
        Screens.await(() -> Screens.withText(dialog.getWindow().getDecorView(), "Nachos con queso") != null);
        String results = Screens.describe(comida);
        assertTrue(results, !results.contains("Refresco"));
        Screens.tap(comida, "Nachos con queso");
        assertEquals(ProductoActivity.class.getName(), shadowOf(comida).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job25_customiseAProduct() throws Exception {
        Activity bebidas = category("Bebidas");
        press(bebidas, "Refresco");
        Activity producto = Screens.open(Screens.awaitStarted(bebidas));
        String choices = Screens.describe(producto);
        assertTrue(choices, choices.contains("| Pequeño | 2,50 € | Mediano | 3,00 € | Grande | 3,50 € |")
                && choices.contains("| Con hielo | Sin hielo |") && choices.contains("| Cola | Naranja |"));
        Screens.tap(producto, "Grande");
        Screens.tap(producto, "+");
        Screens.tap(producto, "Agregar al carrito");
        assertTrue(producto.isFinishing());
        assertEquals(1, App.getInstance().getRealmHelper().getProductos().size());
        assertEquals(7.0, App.getInstance().getRealmHelper().getProductos().get(0).getPrecio(), 0.001);
    }

    @Test
    public void job26_reviewTheCartAndGoOnToDelivery() throws Exception {
        Activity carrito = cartWithALargeSoftDrink();
        assertEquals(CarritoActivity.class, carrito.getClass());
        String cart = Screens.describe(carrito);
        assertTrue(cart, cart.contains("| 1 Refresco de cola |") && cart.contains("| 3,50 € | Total (IVA incluido) |"));
        Screens.tap(carrito, "Realizar compra");
        assertEquals(CompraAlimentosActivity.class.getName(), Screens.awaitStarted(carrito).getComponent().getClassName());
    }

    @Test
    public void job27_deliveryToTheSeatOffersTodaysShowingsOfTheCinema() throws Exception {
        Activity carrito = cartWithALargeSoftDrink();
        Screens.tap(carrito, "Realizar compra");
        Activity compra = Screens.open(Screens.awaitStarted(carrito));
        Screens.await(() -> Screens.describe(compra).contains("| La luna de papel |"), 20000);
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("[Datos de entrega]") && screen.contains("| La luna de papel | 16:00 - 1 |"));
    }

    /** A tap on a text that lies over a clickable picture: the touch goes to the view on top. */
    static void press(Activity activity, String text) throws InterruptedException {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + Screens.describe(activity));
        }
        View target = null;
        while (target == null && view != null) {
            target = clickable(view);
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        target.performClick();
        Screens.await(() -> true);
    }

    private static View clickable(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE ? view : null;
    }
}
