package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ia.alimentoscinepolis.ui.compra.metododepago.WebViewPaymentFragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;

/** Jobs 15, 16, 18, 19 and 20: paying for tickets, from home through a showtime to the receipt. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /** Home, the first movie, a showtime two days ahead at Cines Norte (19:00), the annual-pass question answered. */
    static Activity showtime(String annualPassAnswer) throws Exception {
        Activity home = Screens.home();
        Screens.tap(home, "Cerrar");
        home.findViewById(R.id.item_home_vertical_grande).performClick();
        Activity movie = Screens.open(Screens.awaitStarted(home));
        Screens.await(() -> Screens.withText(movie.getWindow().getDecorView(), "19:00") != null);
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(2);
        Screens.tap(movie, "19:00");
        Screens.tap(movie, annualPassAnswer);
        return Screens.open(Screens.awaitStarted(movie));
    }

    /** One "Normal" ticket chosen and "Siguiente": the purchase screen at the buyer's details. */
    static Activity oneTicket(Activity tickets, String type) throws Exception {
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), type) != null);
        Screens.tap(tickets, "+");
        Screens.tap(tickets, "Siguiente");
        Activity compra = Screens.open(Screens.awaitStarted(tickets));
        Screens.await(() -> compra.findViewById(R.id.et_name) != null);
        ((EditText) compra.findViewById(R.id.et_name)).setText("Ana López");
        ((EditText) compra.findViewById(R.id.et_phone)).setText("600123456");
        ((EditText) compra.findViewById(R.id.et_email)).setText("ana@example.com");
        Screens.tap(compra, "Siguiente");
        return compra;
    }

    static void pay(Activity compra) throws Exception {
        Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null);
        ((CompoundButton) compra.findViewById(R.id.switchTerminos)).setChecked(true);
        compra.findViewById(R.id.btn_realizar_compra).performClick();
    }

    /** What the card gateway answers a charge (its page sends the card there). */
    static String gateway(String card) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url()
                + "/PaysysWebService/virtualControllerV2/pagoVirtual").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"card\":\"" + card + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return answer.get("mensaje").getAsString();
        }
    }

    static WebViewPaymentFragment.webViewJavaScriptInterface paymentPage(Activity compra) throws Exception {
        Screens.await(() -> compra.findViewById(R.id.webview_purchase_pay) != null);
        WebView page = compra.findViewById(R.id.webview_purchase_pay);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Screens.server().url() + "/PaysysWebService/"));
        return (WebViewPaymentFragment.webViewJavaScriptInterface) shadowOf(page).getJavascriptInterface("MobileFunctions");
    }

    @Test
    public void job15aBankCardPaymentIsRefusedByTheGatewayAndNothingIsBought() throws Exception {
        int sold = Screens.server().seatsSold();
        Activity compra = oneTicket(showtime("Cancelar"), "Normal");
        pay(compra);
        WebViewPaymentFragment.webViewJavaScriptInterface page = paymentPage(compra);
        JsonObject refusal = new JsonObject();
        refusal.addProperty("status", gateway("4539000000000000"));
        page.errorPayTpv(refusal.toString());
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(compra), Screens.describe(compra).contains("El pago no fue autorizado"));
        assertEquals(sold, Screens.server().seatsSold());
    }
}
