/*
 * Robolectric tests that drive the app's food ordering through its real screens. The Screens
 * helper taps, waits and renders each screen as text, and the tests assert on that text, on the
 * cart and orders kept by getRealmHelper, and on the backend. Static builders chain into each
 * other: menuOf opens home's third tab and a cinema, category opens a category, the cart builders
 * fill the cart, deliveredToSeatC5 completes delivery and refusedByTheGateway finishes checkout.
 * Each new activity is reached by waiting for the intent the previous one starts and opening it
 * with Screens.open. Direct HTTP calls to the same backend delete or probe purchase sessions and
 * fetch the card gateway's answer.
 */
package com.ia.alimentoscinepolis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.webkit.WebView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.ui.carrito.CarritoActivity;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.producto.ProductoActivity;
import com.ia.alimentoscinepolis.ui.productos.ProductosActivity;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;

/** A guest, or a signed-in member, orders food from the food tab of home. */
@RunWith(RobolectricTestRunner.class)
public class FoodJobsTest {

    /** Home → the food tab (its tutorial closed) → the cinema list → the cinema's menu. */
    static HomeActivityMVP menuOf(String cinema) throws Exception {
        HomeActivityMVP home = Screens.home();
        // The movies tutorial shows until it has been closed once.
        if (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        // Tab index 2 is the food tab. The click goes to the parent of the tab's custom view,
        // because that parent is the tab's own view, which handles selection.
        TabLayout tabs = home.findViewById(mx.com.ia.cinepolis4.R.id.tab_layout);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        // The cinema list loads asynchronously, so the test waits until the cinema's name is drawn
        // before tapping it.
        Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), cinema) != null);
        Screens.tap(home, cinema);
        // Picking a cinema brings up a dialog, and the menu only takes taps once that dialog is
        // closed.
        Screens.await(() -> Screens.dialog() != null);
        Screens.tap(home, "Cerrar");
        return home;
    }

    /** A category of the menu of Cines Centro, opened with a tap on its picture. */
    static Activity category(String name) throws Exception {
        // Cines Centro is the default cinema for categories; the two-argument form lets other
        // tests pick another.
        return category("Cines Centro", name);
    }

    static Activity category(String cinema, String name) throws Exception {
        // Each call goes through menuOf again, so every category is opened from a fresh pass
        // through home.
        HomeActivityMVP home = menuOf(cinema);
        // press is used instead of Screens.tap because the category's label sits over a clickable
        // picture, and the click must reach the view that owns the listener.
        press(home, name);
        // The category screen is a new activity, so the test waits for the intent home starts and
        // opens it.
        return Screens.open(Screens.awaitStarted(home));
    }

    /** Refresco, large, put in the cart at Cines Centro; then the cart from the category's menu. */
    static Activity cartWithALargeSoftDrink() throws Exception {
        return cartWithALargeSoftDrink("Cines Centro");
    }

    static Activity cartWithALargeSoftDrink(String cinema) throws Exception {
        Activity bebidas = category(cinema, "Bebidas");
        press(bebidas, "Refresco");
        Activity producto = Screens.open(Screens.awaitStarted(bebidas));
        // Grande is chosen and the item is added; the product screen finishes itself once the item
        // is in the cart, which the assertion checks before going on.
        Screens.tap(producto, "Grande");
        Screens.tap(producto, "Agregar al carrito");
        assertTrue(producto.isFinishing());
        // The cart is opened from the options menu of the category screen, which is still open
        // beneath the finished product screen.
        shadowOf(bebidas).clickMenuItem(R.id.action_carrito);
        return Screens.open(Screens.awaitStarted(bebidas));
    }

    /** Nachos with Guacamole (a priced sauce) put in the cart, the suggested products declined; then the cart from the menu. */
    static Activity cartWithNachosAndGuacamole() throws Exception {
        Activity comida = category("Comida");
        Activity producto = nachos(comida);
        Screens.tap(producto, "Guacamole");
        Screens.tap(producto, "Agregar al carrito");
        // Adding this product starts a suggestions screen, and its intent is kept so the result
        // can be passed back later.
        Intent asked = Screens.awaitStarted(producto);
        Activity sugerencias = Screens.open(asked);
        // Suggestions load after the screen opens, so the test waits for the Refresco row before
        // reading its price.
        Screens.await(() -> Screens.describe(sugerencias).contains("| Refresco |"));
        String suggested = Screens.describe(sugerencias);
        assertTrue(suggested, suggested.contains("| Refresco | Refresco con hielo | 3.00 € |"));
        Screens.tap(sugerencias, "No, gracias");
        // Robolectric does not pass results between activities by itself, so the suggestions
        // screen's result code and intent are handed to the product screen here; only after that
        // does the product screen finish.
        shadowOf(producto).receiveResult(asked, shadowOf(sugerencias).getResultCode(), shadowOf(sugerencias).getResultIntent());
        Screens.await(producto::isFinishing);
        shadowOf(comida).clickMenuItem(R.id.action_carrito);
        return Screens.open(Screens.awaitStarted(comida));
    }

    /** Nachos con queso, opened from the Comida menu. */
    static Activity nachos(Activity comida) throws Exception {
        // The product name also lies over a clickable picture, so it needs press.
        press(comida, "Nachos");
        return Screens.open(Screens.awaitStarted(comida));
    }

    @Test
    public void pickACinemaForFoodAndLoadItsMenu() throws Exception {
        HomeActivityMVP home = menuOf("Cines Centro");
        String screen = Screens.describe(home);
        // The category headers show the menu has loaded, and by then the app has stored a
        // DATABASE_VERSION preference.
        assertTrue(screen, screen.contains("| Comida | Bebidas |"));
        assertNotNull(App.getInstance().getPrefs().getString("DATABASE_VERSION", null));
    }

    @Test
    public void browseTheFoodMenu() throws Exception {
        Activity bebidas = category("Bebidas");
        // Products appear after the category screen opens, so the test waits for Agua before
        // describing the screen.
        Screens.await(() -> Screens.withText(bebidas.getWindow().getDecorView(), "Agua") != null);
        String screen = Screens.describe(bebidas);
        assertEquals(ProductosActivity.class, bebidas.getClass());
        assertTrue(screen, screen.contains("| Refrescos | Refresco |") && screen.contains("| Agua |"));
    }

    @Test
    public void searchFood() throws Exception {
        Activity comida = category("Comida");
        shadowOf(comida).clickMenuItem(R.id.action_buscar_alimentos);
        Screens.await(() -> Screens.dialog() != null);
        Dialog dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.input_search)).setText("NACH");
        Screens.await(() -> Screens.withText(dialog.getWindow().getDecorView(), "Nachos con queso") != null);
        String results = Screens.describe(comida);
        // Items that do not match, such as Refresco, must be absent from the results.
        assertTrue(results, !results.contains("Refresco"));
        Screens.tap(comida, "Nachos con queso");
        // Tapping a result starts the product screen; only the started intent is checked, and the
        // screen itself is not opened.
        assertEquals(ProductoActivity.class.getName(), shadowOf(comida).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customiseAProduct() throws Exception {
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
        // Grande at 3,50 € with the quantity raised to 2 by "+" gives 7.0, so the stored price is
        // the line total, not the unit price.
        assertEquals(7.0, App.getInstance().getRealmHelper().getProductos().get(0).getPrecio(), 0.001);
    }

    /** A sauce adds its price to the product's: a free one nothing, a priced one its price until it is taken off. */
    @Test
    public void aSauceAddsItsPriceToTheProduct() throws Exception {
        Activity producto = nachos(category("Comida"));
        Screens.tap(producto, "Jalapeños");
        // Each describe follows one tap, which gives three snapshots: a free sauce added (5,50 €),
        // Guacamole added (6,00 €), and Guacamole tapped again (back to 5,50 €).
        String free = Screens.describe(producto);
        Screens.tap(producto, "Guacamole");
        String priced = Screens.describe(producto);
        Screens.tap(producto, "Guacamole");
        String off = Screens.describe(producto);
        assertTrue(free + "\n" + priced + "\n" + off, free.contains("| Nachos con queso | 5,50 € |")
                && priced.contains("| Nachos con queso | 6,00 € |") && off.contains("| Nachos con queso | 5,50 € |"));
    }

    @Test
    public void reviewTheCartAndGoOnToDelivery() throws Exception {
        Activity carrito = cartWithALargeSoftDrink();
        assertEquals(CarritoActivity.class, carrito.getClass());
        String cart = Screens.describe(carrito);
        // "Cargando" must be gone, so the total checked is the loaded one and not a placeholder
        // shown while the cart loads.
        assertTrue(cart, cart.contains("| 1 Refresco de cola |") && cart.contains("| 3,50 € | Total (IVA incluido)")
                && !cart.contains("Cargando"));
        Screens.tap(carrito, "Realizar compra");
        assertEquals(CompraAlimentosActivity.class.getName(), Screens.awaitStarted(carrito).getComponent().getClassName());
    }

    /** The delivery step of the cart's order: row C, seat 5 of the first showing, confirmed. */
    public static Activity deliveredToSeatC5() throws Exception {
        return deliveredToSeatC5(cartWithALargeSoftDrink());
    }

    /** The delivery step of a cart's order: row C, seat 5 of the first showing, confirmed. */
    static Activity deliveredToSeatC5(Activity carrito) throws Exception {
        Screens.tap(carrito, "Realizar compra");
        Activity compra = Screens.open(Screens.awaitStarted(carrito));
        // The showings come from the backend, so this wait passes a 20000 ms limit to
        // Screens.await.
        Screens.await(() -> Screens.describe(compra).contains("| La luna de papel |"), 20000);
        // A short idle lets the row and seat spinners fill from the loaded showing before their
        // selections are set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Spinner) compra.findViewById(R.id.spinner_fila)).setSelection(3);
        ((Spinner) compra.findViewById(R.id.spinner_numero)).setSelection(5);
        // The assertion below pins index 3 of the row list to C and index 5 of the seat list to 5.
        Screens.tap(compra, "Continuar");
        Screens.await(() -> Screens.dialog() != null);
        String confirmation = Screens.describe(compra);
        // The first time offered is the night showing every programme line plays (the catalogue's
        // programme_night): today keeps it at any hour, and the times are listed by hour of the day.
        assertTrue(confirmation, confirmation.contains("Película: La luna de papel Hora de entrega: 02:30 Asiento: C5"));
        // The second Continuar accepts the confirmation; the step is done once the [Datos de
        // entrega] section is no longer shown.
        Screens.tap(compra, "Continuar");
        Screens.await(() -> !Screens.describe(compra).contains("[Datos de entrega]"));
        return compra;
    }

    @Test
    public void deliveryToASeatMakesTheOrder() throws Exception {
        Activity compra = deliveredToSeatC5();
        String screen = Screens.describe(compra);
        // The purchase screen has moved on to the buyer's details, and the app holds a purchase
        // session id from the backend.
        assertTrue(screen, screen.startsWith("CompraAlimentosActivity [Tus datos]"));
        assertNotNull(App.getInstance().getSessionID());
    }

    @Test
    public void atACounterSaleTheDeliveryAsksForNoSeatAndTheCheckInAnswerMakesTheOrder() throws Exception {
        // At Cines Sur the delivery step hides the row and seat spinners, and its confirmation
        // gives a pickup time (Hora de recogida) instead of a delivery time.
        Activity carrito = cartWithALargeSoftDrink("Cines Sur");
        Screens.tap(carrito, "Realizar compra");
        Activity compra = Screens.open(Screens.awaitStarted(carrito));
        Screens.await(() -> Screens.describe(compra).contains("| Robots de jardín |"), 20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(!compra.findViewById(R.id.spinner_fila).isShown() && !compra.findViewById(R.id.spinner_numero).isShown());
        Screens.tap(compra, "Continuar");
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(compra), Screens.describe(compra).contains("dialog: | Confirma tus datos | Película: Robots de jardín Hora de recogida:"));
        Screens.tap(compra, "Continuar");
        // After the confirmation, a Check-in step appears; answering No moves on to the buyer's
        // details.
        Screens.await(() -> "Check-in".contentEquals(compra.getTitle()));
        Screens.tap(compra, "No");
        assertTrue(Screens.describe(compra), Screens.await(() -> "Tus datos".contentEquals(compra.getTitle())));
        assertNotNull(App.getInstance().getSessionID());
    }

    @Test
    public void payForFoodByCardIsRefusedByTheGateway() throws Exception {
        Activity compra = deliveredToSeatC5(cartWithNachosAndGuacamole());
        // Orders are counted before paying, so the test can show that a refused payment adds none
        // while the cart's one product stays.
        int orders = App.getInstance().getRealmHelper().getPedidos().size();
        String screen = refusedByTheGateway(compra, "Ana García");
        assertTrue(screen, screen.contains("dialog: | El pago no fue autorizado. No se ha hecho ningún cargo."));
        assertEquals(orders, App.getInstance().getRealmHelper().getPedidos().size());
        assertEquals(1, App.getInstance().getRealmHelper().getProductos().size());
    }

    /** A signed-in member's food tab lists the cinemas with food; the order, in the member's name, goes on to the gateway's refusal. */
    @Test
    public void aSignedInMemberOrdersFoodUpToTheGatewaysRefusal() throws Exception {
        // The buyer passed in is the member's own name, which the confirmation must show instead
        // of the name typed into the form.
        Account.signedIn();
        String screen = refusedByTheGateway(deliveredToSeatC5(cartWithNachosAndGuacamole()), "Demo Usuario");
        assertTrue(screen, screen.contains("dialog: | El pago no fue autorizado. No se ha hecho ningún cargo."));
    }

    /** The buyer's details (a member's own, when signed in), the confirmation of a 6,00 € order, then the gateway's page refuses the card. */
    static String refusedByTheGateway(Activity compra, String buyer) throws Exception {
        ((EditText) compra.findViewById(R.id.et_name)).setText("Ana García");
        ((EditText) compra.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) compra.findViewById(R.id.et_phone)).setText("600111222");
        // Siguiente submits the buyer's details, and the confirmation section then loads with the
        // server's total.
        Screens.tap(compra, "Siguiente");
        Screens.await(() -> Screens.describe(compra).contains("[Confirmar compra]"));
        String confirmation = Screens.describe(compra);
        // Nachos 5,50 € with Guacamole 0,50 €; the gateway's page opens only if the server's total is the one the app shows.
        assertTrue(confirmation, confirmation.contains("| Asientos | C5 |") && confirmation.contains("| " + buyer + " | Tarjeta de crédito |") && confirmation.contains("| 6,00 € |")
                && !confirmation.contains("Confirmando"));
        // The terms switch must be on before the purchase button is pressed.
        compra.findViewById(R.id.switchTerminos).performClick();
        compra.findViewById(R.id.btn_realizar_compra).performClick();
        // The gateway's page is a WebView added to the purchase screen, so the test waits for it
        // to exist.
        assertTrue(Screens.describe(compra), Screens.await(() -> compra.findViewById(R.id.webview_purchase_pay) != null));
        // The gateway's payment page: it asks the card gateway to charge and tells the app its answer,
        // through its success callback when the gateway approves (code 0), its error callback otherwise.
        WebView page = compra.findViewById(R.id.webview_purchase_pay);
        // Instead of running the page's script, the test takes the JavaScript interface the app
        // registered as MobileFunctions and calls it the way the page would.
        Object mobileFunctions = shadowOf(page).getJavascriptInterface("MobileFunctions");
        String answer = gatewayCharge();
        String callback = new JsonParser().parse(answer).getAsJsonObject().get("code").getAsString().equals("0")
                ? "resultPayTpv" : "errorPayTpv";
        // The method is found by reflection because the interface's class is not visible here. The
        // answer is wrapped as a JSON string under status, for example {"status":"{...}"} with the
        // inner quotes escaped.
        mobileFunctions.getClass().getMethod(callback, String.class).invoke(mobileFunctions, "{\"status\":" + new Gson().toJson(answer) + "}");
        Screens.await(() -> Screens.dialog() != null);
        return Screens.describe(compra);
    }

    @Test
    public void thePurchaseSessionIsKeptAliveThenExpiresAndTheOrderIsCancelled() throws Exception {
        Activity compra = deliveredToSeatC5();
        String session = App.getInstance().getSessionID();
        int minutes = App.getInstance().getConfigurationSettings().purchase_session_time;
        // Advancing the main looper by the configured session minutes brings up the app's question
        // about continuing the purchase.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        String question = Screens.describe(compra);
        assertTrue(question, question.contains("dialog: | Tu sesión de compra está por terminar. ¿Quieres continuar con la compra?"));
        Screens.tap(compra, "Continuar");
        Screens.await(() -> !Screens.describe(compra).contains("dialog:"));
        // After Continuar, idling a further session time plus 60 seconds lets the extended session
        // run out with no answer given, which shows the ended notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).plusSeconds(60));
        String end = Screens.describe(compra);
        assertTrue(end, end.contains("dialog: | Tu sesión de compra ha terminado. | Aceptar"));
        Screens.tap(compra, "Aceptar");
        assertTrue(compra.isFinishing());
        // Ending the session empties the local cart; the backend drops the session asynchronously,
        // so the test waits before the final check.
        assertEquals(0, App.getInstance().getRealmHelper().getProductos().size());
        Screens.await(() -> sessionGone(session));
        assertTrue(sessionGone(session));
    }

    @Test
    public void aSessionTheServerDroppedCannotBeKeptAliveAndThePurchaseCloses() throws Exception {
        Activity compra = deliveredToSeatC5();
        // The session is deleted on the backend first (204 expected), so when Continuar is tapped
        // after the warning, the app reports that the session has expired.
        assertEquals(204, call("DELETE", "/v2/orders/" + App.getInstance().getSessionID()).getResponseCode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(App.getInstance().getConfigurationSettings().purchase_session_time));
        Screens.tap(compra, "Continuar");
        // The expiry notice only appears after the app's call to the backend returns, so it is
        // awaited rather than read at once.
        Screens.await(() -> Screens.describe(compra).contains("dialog: | La sesión de compra ha caducado"));
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("dialog: | La sesión de compra ha caducado | Aceptar"));
        Screens.tap(compra, "Aceptar");
        assertTrue(compra.isFinishing());
    }

    /**
     * Opens a connection to the backend behind Screens.server(), bypassing any proxy. The caller
     * writes any body, and the request is sent when the output stream or response code is first
     * used.
     */
    private static HttpURLConnection call(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url() + path).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        return c;
    }

    /** The server no longer knows the purchase session (asked for a payment order of no amount). */
    public static boolean sessionGone(String session) {
        // Any I/O failure becomes an AssertionError, so callers, including lambdas passed to
        // Screens.await, need not handle checked exceptions.
        try {
            HttpURLConnection c = call("POST", "/v3/purchases/paytpv/orders");
            c.setDoOutput(true);
            c.getOutputStream().write(("{\"session_id\":\"" + session + "\",\"total_in_cents\":-1}").getBytes(StandardCharsets.UTF_8));
            // A 410 answer to a payment order for the session id is taken to mean the backend no
            // longer has that session; any other code means it still does.
            return c.getResponseCode() == 410;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The card gateway's message in answer to a charge (its stand-in refuses: no licence). */
    private static String gatewayCharge() throws Exception {
        // Posts an empty JSON object to the gateway's charge endpoint.
        HttpURLConnection c = call("POST", "/PaysysWebService/virtualControllerV2/pagoVirtual");
        c.setDoOutput(true);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes Scanner return the whole body as one token, and the mensaje
            // field of that JSON is returned as a string.
            return new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject().get("mensaje").getAsString();
        }
    }

    /** A tap on a text that lies over a clickable picture: the touch goes to the view on top. */
    public static void press(Activity activity, String text) throws InterruptedException {
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        if (view == null) {
            // The failure message includes the screen's description, so a missing label shows what
            // was on screen.
            throw new AssertionError("no \"" + text + "\" on " + Screens.describe(activity));
        }
        View target = null;
        // Walks up from the label; at each level, clickable picks the topmost visible view with a
        // listener inside it, so the nearest ancestor that holds one supplies the target.
        while (target == null && view != null) {
            target = clickable(view);
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // If no ancestor holds a visible view with a listener, target stays null and performClick
        // throws NullPointerException.
        target.performClick();
        Screens.await(() -> true);
    }

    private static View clickable(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first because later children draw on top, so the
            // view that would receive a real touch is found first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = clickable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // A view with no clickable child can be the target itself if it has a listener and is
        // visible; only this view's own visibility is checked, not its ancestors'.
        return view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE ? view : null;
    }
}
