/*
 * Runs ticket purchases end to end against the server from Screens.server, checking both what the
 * screens show and what the server records: seats sold, card points and used vouchers. Builder
 * methods each move the flow one step on and return the screen reached. showtime and
 * numberedShowtime reach the tickets screen; oneTicket, seatAndBuyerDetails and buyerDetails reach
 * the purchase screen; pointsOfCard037, pay, payOnPage and receipt finish paying. openForResult
 * and back share the static started field, so a child screen opened for a result must be handed
 * back before another is opened.
 */
package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ia.alimentoscinepolis.ui.compra.metododepago.WebViewPaymentFragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/**
 * Paying for tickets, from home through a showtime to the receipt (points and
 * a voucher on a screen with numbered seats, the others on one without).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /** Home, the first movie, a showtime two days ahead at Cines Norte (19:00), the annual-pass question answered. */
    public static Activity showtime(String annualPassAnswer) throws Exception {
        // Going through home means the first tutorial is closed and the first large movie item
        // opens the movie screen.
        Activity home = Screens.home();
        Screens.tap(home, "Cerrar");
        home.findViewById(R.id.item_home_vertical_grande).performClick();
        Activity movie = Screens.open(Screens.awaitStarted(home));
        // Position 2 of the dates spinner is the day two ahead, so the wait needs more than two
        // entries before selecting it.
        Screens.await(() -> movie.findViewById(R.id.dates) != null && ((Spinner) movie.findViewById(R.id.dates)).getCount() > 2);
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(2);
        // Times appear only after the chosen date loads, so 19:00 is awaited before it is tapped.
        Screens.await(() -> Screens.withText(movie.getWindow().getDecorView(), "19:00") != null);
        Screens.tap(movie, "19:00");
        // The answer is tapped on the annual-pass question that the time opens: Aceptar leads to
        // the pass card screen, and Cancelar leads straight to the tickets screen.
        Screens.tap(movie, annualPassAnswer);
        return Screens.open(Screens.awaitStarted(movie));
    }

    /**
     * Home, the first movie, its first showtime at Cines Centro (a screen with numbered seats) two
     * days ahead, the annual pass declined: the tickets screen.
     */
    static Activity numberedShowtime() throws Exception {
        Activity home = Screens.home();
        Screens.tap(home, "Cerrar");
        home.findViewById(R.id.item_home_vertical_grande).performClick();
        Activity movie = Screens.open(Screens.awaitStarted(home));
        // Here the wait is for a showtime view to exist rather than for the number of dates.
        Screens.await(() -> movie.findViewById(R.id.tv_show_time) != null);
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(2);
        // The await on a condition already true lets the main thread apply the new date before the
        // sections are searched.
        Screens.await(() -> true);
        // The cinema's name label sits two levels below its section, so the section is the name's
        // grandparent. Its first tv_show_time is that cinema's first time, and the time's parent
        // is the cell that takes the click.
        View centro = (View) Screens.withText(movie.findViewById(R.id.sections_container), "Cines Centro").getParent().getParent();
        ((View) centro.findViewById(R.id.tv_show_time).getParent()).performClick();
        Screens.await(() -> true);
        // The annual-pass question opened by that click is declined.
        Screens.tap(movie, "Cancelar");
        return Screens.open(Screens.awaitStarted(movie));
    }

    /** "Siguiente" from the tickets screen, a free seat tapped on the map and the buyer's details given. */
    static Activity seatAndBuyerDetails(Activity tickets) throws Exception {
        // On a screen with numbered seats, Siguiente leads to the seat map, where one free seat is
        // tapped for the one ticket chosen.
        CompraActivity compra = TicketJobsTest.next((TicketsSelectActivity) tickets);
        TicketJobsTest.tapFreeSeats(compra, 1);
        Screens.tap(compra, "Siguiente");
        return detailsGiven(compra);
    }

    /** One "Normal" ticket chosen and "Siguiente": the purchase screen at the buyer's details. */
    public static Activity oneTicket(Activity tickets, String type) throws Exception {
        // The type argument only gates the wait. The + tapped is the first one found by its text,
        // unlike plus, which clicks the + inside the type's own row.
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), type) != null);
        Screens.tap(tickets, "+");
        Screens.tap(tickets, "Siguiente");
        Activity compra = Screens.open(Screens.awaitStarted(tickets));
        return detailsGiven(compra);
    }

    /** The buyer's details given and "Siguiente". */
    static Activity detailsGiven(Activity compra) throws Exception {
        // The detail fields exist only once the purchase screen has built that step, so the name
        // field is awaited before the three fields are filled.
        Screens.await(() -> compra.findViewById(R.id.et_name) != null);
        ((EditText) compra.findViewById(R.id.et_name)).setText("Ana López");
        ((EditText) compra.findViewById(R.id.et_phone)).setText("600123456");
        ((EditText) compra.findViewById(R.id.et_email)).setText("ana@example.com");
        Screens.tap(compra, "Siguiente");
        // The same activity comes back because the purchase steps change inside it rather than
        // opening new screens.
        return compra;
    }

    /** From the confirmation, back to the way of paying: the points of card ...037 pay, up to the receipt. */
    public static void paidWithPoints(Activity compra) throws Exception {
        pointsOfCard037(compra);
        pay(compra);
        assertTrue(Screens.describe(compra), receipt(compra));
    }

    /** From the confirmation, back to the way of paying: the points of card ...037, on to the confirmation. */
    static void pointsOfCard037(Activity compra) throws Exception {
        // The confirmation, marked by the terms switch, is where the details lead, and going back
        // from it reaches the choice of payment method.
        Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null);
        compra.onBackPressed();
        Screens.await(() -> Screens.withText(compra.getWindow().getDecorView(), "Puntos de socio") != null);
        Screens.tap(compra, "Puntos de socio");
        Screens.await(() -> compra.findViewById(R.id.et_loyalty_card) != null);
        ((EditText) compra.findViewById(R.id.et_loyalty_card)).setText("3000000000000037");
        // After the card number, Siguiente brings the flow back to the confirmation, where pay
        // takes over.
        Screens.tap(compra, "Siguiente");
    }

    public static void pay(Activity compra) throws Exception {
        Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null);
        ((CompoundButton) compra.findViewById(R.id.switchTerminos)).setChecked(true);
        // The terms switch is turned on before the buy button is clicked.
        compra.findViewById(R.id.btn_realizar_compra).performClick();
    }

    /**
     * The gateway's payment page: it sends the card to the card gateway and tells the app its
     * answer, through its success callback when the gateway approves (code 0), its error callback
     * otherwise.
     */
    static void payOnPage(WebViewPaymentFragment.webViewJavaScriptInterface page, String card) throws Exception {
        // Plays the part of the payment page's script: it posts the card as JSON to the server's
        // virtual payment endpoint.
        HttpURLConnection c = (HttpURLConnection) new URL(Screens.server().url()
                + "/PaysysWebService/virtualControllerV2/pagoVirtual").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The card is placed into the JSON text as given, so it should hold only characters
            // that need no escaping, such as the digits the tests use.
            out.write(("{\"card\":\"" + card + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject status = new JsonObject();
            // The answer's mensaje field is itself JSON text. It is passed on unparsed as the
            // status of a new object, the same shape the success callback receives in the
            // forged-success test.
            status.addProperty("status", answer.get("mensaje").getAsString());
            // A code of 0 in that inner object calls resultPayTpv, and any other code calls
            // errorPayTpv.
            if (new JsonParser().parse(answer.get("mensaje").getAsString()).getAsJsonObject().get("code").getAsString().equals("0")) {
                page.resultPayTpv(status.toString());
            } else {
                page.errorPayTpv(status.toString());
            }
        }
    }

    static WebViewPaymentFragment.webViewJavaScriptInterface paymentPage(Activity compra) throws Exception {
        // Waits for the payment WebView and checks that it loaded a page under the server's
        // payment path. It then returns the object the app registered as the MobileFunctions
        // script interface, so tests can call its callbacks as the page would.
        Screens.await(() -> compra.findViewById(R.id.webview_purchase_pay) != null);
        WebView page = compra.findViewById(R.id.webview_purchase_pay);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Screens.server().url() + "/PaysysWebService/"));
        return (WebViewPaymentFragment.webViewJavaScriptInterface) shadowOf(page).getJavascriptInterface("MobileFunctions");
    }

    @Test
    public void aBankCardPaymentIsRefusedByTheGatewayAndNothingIsBought() throws Exception {
        // Seats are counted before buying, so the check compares against this count rather than a
        // fixed number.
        int sold = Screens.server().seatsSold();
        Activity compra = oneTicket(showtime("Cancelar"), "Normal");
        pay(compra);
        // The gateway refuses this card, so payOnPage takes the error callback and the refusal
        // dialog follows.
        payOnPage(paymentPage(compra), "4539000000000000");
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(compra), Screens.describe(compra).contains("El pago no fue autorizado"));
        assertEquals(sold, Screens.server().seatsSold());
    }

    /** Taps "+" in the row of a ticket type. */
    static void plus(Activity tickets, String type) throws Exception {
        // Finds the row of the given type, the label's grandparent, and clicks its own mas button,
        // so the right type is counted even when several rows are shown.
        View list = tickets.findViewById(R.id.tickets);
        Screens.await(() -> Screens.withText(list, type) != null);
        View row = (View) Screens.withText(list, type).getParent().getParent();
        row.findViewById(R.id.mas).performClick();
        Screens.await(() -> true);
    }

    /** Opens the screen the parent started for a result. */
    static Activity openForResult(Activity parent) throws Exception {
        // The one-element array carries the request out of the polling lambda.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Screens.await(() -> (next[0] = shadowOf(parent).getNextStartedActivityForResult()) != null);
        // Kept for back, which must deliver the result against this same request intent.
        started = next[0];
        // The same start is also taken off the parent's plain queue of started activities.
        shadowOf(parent).getNextStartedActivity();
        return Screens.open(next[0].intent);
    }

    /**
     * Shared between openForResult and back, it holds only the latest request, so each child must
     * be handed back before the next one is opened.
     */
    private static ShadowActivity.IntentForResult started;

    /** Hands the finished child's result back to the parent, as the system does. */
    static void back(Activity child, Activity parent) throws Exception {
        // The child must already be finishing. Its result code and data are then delivered to the
        // parent together with the original request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.await(() -> true);
    }

    /** Details filled in as in oneTicket, from the tickets screen once the ticket is chosen. */
    static Activity buyerDetails(Activity tickets) throws Exception {
        Screens.tap(tickets, "Siguiente");
        Activity compra = Screens.open(Screens.awaitStarted(tickets));
        return detailsGiven(compra);
    }

    /** The receipt shows; the frames after it are drawn, so an exception they throw fails the test. */
    public static boolean receipt(Activity compra) throws Exception {
        // The receipt counts as shown once the purchase container holds CompraFinalizadaFragment.
        boolean shown = Screens.await(() -> ((CompraActivity) compra).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof CompraFinalizadaFragment);
        // The looper idles even when the wait gave up, and the caller asserts the returned flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shown;
    }

    @Test
    public void loyaltyPointsPayForTheTickets() throws Exception {
        // Points are read before buying, and the test only requires them to fall, not by how much.
        int points = Screens.server().points("3000000000000037");
        Activity tickets = numberedShowtime();
        // numberedShowtime's screen needs the row-specific plus, and the seat map follows in
        // seatAndBuyerDetails.
        plus(tickets, "Normal");
        Activity compra = seatAndBuyerDetails(tickets);
        paidWithPoints(compra);
        assertTrue(Screens.server().points("3000000000000037") < points);
    }

    @Test
    public void anAnnualPassPaysForTheTicket() throws Exception {
        int sold = Screens.server().seatsSold();
        // Aceptar opens the annual pass screen, where a card number and PIN are saved before the
        // tickets screen opens.
        Activity pass = showtime("Aceptar");
        Screens.await(() -> pass.findViewById(R.id.et_numero_tarjeta) != null);
        ((EditText) pass.findViewById(R.id.et_numero_tarjeta)).setText("4000000000000018");
        ((EditText) pass.findViewById(R.id.et_pin)).setText("1234");
        pass.findViewById(R.id.btn_save).performClick();
        Activity tickets = Screens.open(Screens.awaitStarted(pass));
        // The pass offers its own ticket type, Pase anual, which is taken here. This showtime's
        // screen has no numbered seats, so buyerDetails goes straight to the details.
        plus(tickets, "Pase anual");
        Activity compra = buyerDetails(tickets);
        pay(compra);
        assertTrue(Screens.describe(compra), receipt(compra));
        assertTrue(Screens.describe(compra).contains("Pase anual (1)"));
        // Exactly one more seat is recorded for the one pass ticket.
        assertEquals(sold + 1, Screens.server().seatsSold());
    }

    @Test
    public void aVoucherPaysForTheTicket() throws Exception {
        int sold = Screens.server().seatsSold();
        // voucher reaches numberedShowtime's tickets screen, so the seat map step follows here
        // too.
        Activity tickets = voucher("500001");
        plus(tickets, "Vale");
        Activity compra = seatAndBuyerDetails(tickets);
        pay(compra);
        assertTrue(Screens.describe(compra), receipt(compra));
        assertTrue(Screens.describe(compra).contains("Vale (1)"));
        assertEquals(sold + 1, Screens.server().seatsSold());
    }

    /** The tickets screen of numberedShowtime with the voucher's folio given. */
    static Activity voucher(String number) throws Exception {
        Activity tickets = numberedShowtime();
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Normal") != null);
        // Folio opens the voucher screen for a result, and the number entered there reaches the
        // tickets screen only through back, after the proceed click.
        Screens.tap(tickets, "Folio");
        Activity folio = openForResult(tickets);
        ((EditText) folio.findViewById(R.id.folio_number)).setText(number);
        folio.findViewById(R.id.folio_proceed_btn).performClick();
        back(folio, tickets);
        return tickets;
    }

    @Test
    public void aVoucherPaidWithOtherItemsIsUsedUp() throws Exception {
        Activity tickets = voucher("500002");
        plus(tickets, "Vale");
        // Along with the voucher ticket, 3D glasses are added through TicketJobsTest and the rest
        // is paid with points, after which the server must mark the voucher used.
        TicketJobsTest.tap(tickets, "Gafas 3D", "+");
        paidWithPoints(seatAndBuyerDetails(tickets));
        assertTrue(Screens.server().voucherUsed("500002"));
    }

    @Test
    public void aMemberCardShowsMemberPrices() throws Exception {
        Activity tickets = showtime("Cancelar");
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Normal") != null);
        // The member card is entered on a child screen and comes back through back, after which a
        // Socio ticket type appears.
        Screens.tap(tickets, "Tarjeta de socio");
        Activity card = openForResult(tickets);
        ((EditText) card.findViewById(R.id.num_tarjeta)).setText("3000000000000029");
        card.findViewById(R.id.guardar_tarjeta).performClick();
        // back asserts that the child is finishing, so the wait for that comes first.
        Screens.await(card::isFinishing);
        back(card, tickets);
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Socio") != null);
        // Here the price sits beside the label, so the row is the label's parent, not its
        // grandparent as in plus.
        View socio = (View) Screens.withText(tickets.findViewById(R.id.tickets), "Socio").getParent();
        assertNotNull(Screens.describe(tickets), Screens.withText(socio, "4,50 €"));
    }

    @Test
    public void aPaymentPageClaimingSuccessStillBuysNothingWithoutTheGatewaysCharge() throws Exception {
        int sold = Screens.server().seatsSold();
        Activity compra = oneTicket(showtime("Cancelar"), "Normal");
        pay(compra);
        // Calls the success callback directly with a status that came from no gateway, and the app
        // must still refuse and sell no seat.
        paymentPage(compra).resultPayTpv("{\"status\":\"OK\"}");
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(compra).contains("Pago denegado por la pasarela de tarjetas"));
        assertEquals(sold, Screens.server().seatsSold());
    }

    /** "Siguiente", the buyer's details given with card 3000000000000029 (40 points), then points chosen to pay. */
    static Activity pointsOfACardGivenWithTheBuyersDetails(Activity tickets) throws Exception {
        // Unlike detailsGiven, this also fills the member card field et_tcc. It then goes back
        // from the confirmation and picks points, leaving the caller to see whether the points
        // suffice.
        Screens.tap(tickets, "Siguiente");
        Activity compra = Screens.open(Screens.awaitStarted(tickets));
        Screens.await(() -> compra.findViewById(R.id.et_name) != null);
        ((EditText) compra.findViewById(R.id.et_name)).setText("Ana López");
        ((EditText) compra.findViewById(R.id.et_phone)).setText("600123456");
        ((EditText) compra.findViewById(R.id.et_email)).setText("ana@example.com");
        ((EditText) compra.findViewById(R.id.et_tcc)).setText("3000000000000029");
        Screens.tap(compra, "Siguiente");
        Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null);
        compra.onBackPressed();
        Screens.await(() -> Screens.withText(compra.getWindow().getDecorView(), "Puntos de socio") != null);
        Screens.tap(compra, "Puntos de socio");
        return compra;
    }

    @Test
    public void aCardGivenWithTheBuyersDetailsPaysWithItsValidatedPoints() throws Exception {
        Activity tickets = showtime("Cancelar");
        plus(tickets, "Normal");
        Activity compra = pointsOfACardGivenWithTheBuyersDetails(tickets);
        // With enough points the flow returns to the confirmation.
        assertTrue(Screens.describe(compra), Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null));
        // The label is searched from the root view of the method field, so anywhere in that window
        // counts.
        assertNotNull(Screens.withText(compra.findViewById(R.id.tv_metodo_pago).getRootView(), "Puntos de socio"));
        pay(compra);
        assertTrue(Screens.describe(compra), receipt(compra));
    }

    @Test
    public void aSecondTapOnPayChargesThePointsOnce() throws Exception {
        int points = Screens.server().points("3000000000000037");
        Activity compra = oneTicket(showtime("Cancelar"), "Normal");
        pointsOfCard037(compra);
        Screens.await(() -> compra.findViewById(R.id.switchTerminos) != null);
        ((CompoundButton) compra.findViewById(R.id.switchTerminos)).setChecked(true);
        View payButton = compra.findViewById(R.id.btn_realizar_compra);
        // Two clicks in a row before any answer, and the points must still be charged once.
        payButton.performClick();
        payButton.performClick();
        assertTrue(Screens.describe(compra), receipt(compra));
        // One Normal ticket at this showtime costs 7 points, so the balance falls by exactly 7.
        assertEquals(points - 7, Screens.server().points("3000000000000037"));
    }

    @Test
    public void aCardWhosePointsFallShortOfTheTotalIsRefusedBeforeAnythingIsSent() throws Exception {
        int sold = Screens.server().seatsSold();
        int points = Screens.server().points("3000000000000029");
        Activity tickets = showtime("Cancelar");
        // Six Normal tickets at 7 points each come to 42, above the 40 points of card
        // 3000000000000029, so the app refuses.
        for (int i = 0; i < 6; i++) {
            plus(tickets, "Normal");
        }
        Activity compra = pointsOfACardGivenWithTheBuyersDetails(tickets);
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(compra), Screens.describe(compra).contains("dialog: | No tienes puntos suficientes para esta compra."));
        // Neither points nor seats change, because the refusal comes before anything is sent.
        assertEquals(points, Screens.server().points("3000000000000029"));
        assertEquals(sold, Screens.server().seatsSold());
    }
}
