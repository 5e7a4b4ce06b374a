/*
 * Drives the ticket purchase through real activities under Robolectric, finding views by their
 * shown text and opening each started intent through Screens. The static helpers build on one
 * another. ticketsForFirstShowtime or ticketsWithoutNumberedSeats reach the ticket types, next and
 * seatMapForTwoTickets open the seat map, and buyerDetails fills it. ticketsGlassesAndFood and
 * refusedByTheGateway carry a food order to a refused payment. Prices are checked as displayed
 * text, with a Normal ticket at 8,50 € and a pair of glasses at 1,00 €.
 */
package mx.com.ia.cinepolis4.ui.compra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.FoodJobsTest;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.compra.seats.MapSeatSelectionView;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

/**
 * Buying tickets: from home, a movie's poster, its first showtime, ticket types,
 * the seat map or food added to the order, and the buyer's details, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {

    @Test
    public void choosingTwoTicketsAndThreeDGlassesOpensTheSeatMapForThem() throws Exception {
        TicketsSelectActivity tickets = ticketsForFirstShowtime();
        Screens.tap(tickets, "+");
        Screens.tap(tickets, "+");
        tap(tickets, "Gafas 3D", "+");
        // Two Normal tickets and one pair of glasses make 2 × 8,50 + 1,00 = 18,00 €. The text must
        // match exactly, decimal comma and euro sign included, or withText finds nothing and the
        // failure prints the screen.
        assertNotNull(Screens.describe(tickets), Screens.withText(tickets.getWindow().getDecorView(), "Total: 18,00 €"));

        CompraActivity compra = next(tickets);
        Screens.await(() -> compra.findViewById(R.id.seats_view) != null);
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("Elige tus butacas"));
        Screens.tap(compra, "Tus entradas");
        // Normal (2) counts the two Normal tickets only; the pair of glasses is not part of that
        // count.
        assertTrue(Screens.describe(compra), Screens.describe(compra).contains("Normal (2)"));
    }

    @Test
    public void theTwoSeatsTappedOnTheMapAreHeldAndTheBuyerIsAskedForDetails() throws Exception {
        CompraActivity compra = seatMapForTwoTickets();
        // Exactly as many seats as tickets, so Siguiente moves on instead of showing the seat
        // warning checked in fewerSeatsThanTicketsKeepTheBuyerOnTheSeatMap.
        tapFreeSeats(compra, 2);
        Screens.tap(compra, "Siguiente");
        // await returns whether the title turned up in time, and the assertion fails with the
        // screen description if it did not.
        assertTrue(Screens.describe(compra), Screens.await(() -> "Tus datos".contentEquals(compra.getTitle())));
    }

    @Test
    public void foodAddedToTheTicketOrderIsPaidWithTheTicketsAndTheGatewaysRefusalBuysNothing() throws Exception {
        // The seats sold are counted before the order so that the final comparison measures only
        // this test; a refused payment must leave the count unchanged.
        int sold = Screens.server().seatsSold();
        CompraAlimentosActivity checkout = ticketsGlassesAndFood("Cines Centro");
        Screens.await(() -> checkout.findViewById(R.id.et_name) != null);
        // The checkout's Boletos carry the movie as the server sent it, with the duration held as
        // the string 90.
        assertEquals("90", checkout.getBoletos().getPelicula().getDuracion());
        refusedByTheGateway(checkout);
        assertEquals(sold, Screens.server().seatsSold());
    }

    @Test
    public void atTheCounterSaleCinemaTheBuyerInTheRoomIsAskedToPayForTheOrder() throws Exception {
        // Cines Sur asks whether the buyer is already in the room. Both answers, Sí here and No in
        // the next test, must still lead to the details form and the refused payment.
        counterSaleCheckedIn("Sí");
    }

    @Test
    public void atTheCounterSaleCinemaTheBuyerNotYetThereIsAskedToPayForTheOrder() throws Exception {
        counterSaleCheckedIn("No");
    }

    /** Going on to the purchase pauses the tickets screen, as the system does: the order started stays. */
    @Test
    public void theOrderStartedStaysWhenThePurchaseOpens() throws Exception {
        TicketsSelectActivity tickets = ticketsWithoutNumberedSeats("Cines Centro");
        Screens.tap(tickets, "+");
        // With one ticket chosen, Siguiente asks about food; answering No goes on to the purchase
        // screen without the food menu.
        Screens.tap(tickets, "Siguiente");
        Screens.await(() -> Screens.dialog() != null);
        Screens.tap(tickets, "No");
        Screens.open(Screens.awaitStarted(tickets));
        // The session ID is read after the purchase screen is open and before the tickets screen
        // is paused, so the check below concerns only what the pause does to it.
        String session = App.getInstance().getSessionID();
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(tickets);
        // await is expected to give up after 3000 with sessionGone still false; a true result
        // means that pausing the tickets screen ended the order's session.
        assertFalse(Screens.await(() -> FoodJobsTest.sessionGone(session), 3000));
    }

    /** The order at Cines Sur, a counter sale: its check-in question answered, then the payment refused. */
    static void counterSaleCheckedIn(String answer) throws Exception {
        CompraAlimentosActivity checkout = ticketsGlassesAndFood("Cines Sur");
        // The counter-sale cinema puts a Check-in step before the details form, so the title is
        // awaited before the question is read.
        Screens.await(() -> "Check-in".contentEquals(checkout.getTitle()));
        // The described screen separates texts with vertical bars, so the question and its two
        // answers must appear in this order.
        assertTrue(Screens.describe(checkout), Screens.describe(checkout).contains("| ¿Ya estás en la sala? | Sí | No"));
        Screens.tap(checkout, answer);
        // Either answer leads on to the buyer's details, and the name field appearing marks it.
        Screens.await(() -> checkout.findViewById(R.id.et_name) != null);
        refusedByTheGateway(checkout);
    }

    /**
     * At the cinema's screen without numbered seats: a Normal ticket and 3D glasses, then food
     * (a large Refresco) from the cinema's menu, and the cart, whose total is the server's session
     * total (8,50 + 1,00 + 3,50 €); "Realizar compra" opens the food checkout.
     */
    static CompraAlimentosActivity ticketsGlassesAndFood(String cinema) throws Exception {
        TicketsSelectActivity tickets = ticketsWithoutNumberedSeats(cinema);
        Screens.tap(tickets, "+");
        tap(tickets, "Gafas 3D", "+");
        // Siguiente on this screen asks whether to add food; Sí leads to the purchase screen with
        // the food offer.
        Screens.tap(tickets, "Siguiente");
        Screens.await(() -> Screens.dialog() != null);
        assertTrue(Screens.describe(tickets), Screens.describe(tickets).contains("dialog: | ¿Quieres añadir comida a tu pedido?"));
        Screens.tap(tickets, "Sí");
        CompraActivity compra = Screens.open(Screens.awaitStarted(tickets));
        // At least one product image must be listed. The adapter is read directly, so the
        // RecyclerView must already have one set.
        assertTrue(((RecyclerView) compra.findViewById(R.id.product_images)).getAdapter().getItemCount() > 0);

        Screens.tap(compra, "Ver menú");
        Screens.await(() -> Screens.dialog() != null);
        Screens.tap(compra, "Aceptar");
        // After Ver menú and its dialog, the purchase screen's title is the cinema's name, which
        // ties the menu to the cinema of the showing.
        assertEquals(cinema, compra.getTitle().toString());
        FoodJobsTest.press(compra, "Bebidas");
        Activity bebidas = Screens.open(Screens.awaitStarted(compra));
        Screens.await(() -> Screens.withText(bebidas.getWindow().getDecorView(), "Refresco") != null);
        FoodJobsTest.press(bebidas, "Refresco");
        Activity producto = Screens.open(Screens.awaitStarted(bebidas));
        // The size is chosen before Agregar al carrito; the cart line checked below shows only the
        // product name, so the size is proved only through the total.
        Screens.tap(producto, "Grande");
        Screens.tap(producto, "Agregar al carrito");
        // The cart is opened from the drinks screen's menu item through the Robolectric shadow,
        // and the cart activity is then started from that same drinks screen.
        shadowOf(bebidas).clickMenuItem(com.ia.alimentoscinepolis.R.id.action_carrito);
        Activity carrito = Screens.open(Screens.awaitStarted(bebidas));
        String cart = Screens.describe(carrito);
        // All four fragments must be present at once; if any one is missing, the assertion prints
        // the whole cart.
        assertTrue(cart, cart.contains("| Normal (1) | 8,50 € |") && cart.contains("| Gafas 3D (1) |")
                && cart.contains("| 1 Refresco de cola |") && cart.contains("| 13,00 € |"));

        // Realizar compra starts the food checkout from the cart, and the caller still has to wait
        // for its form.
        Screens.tap(carrito, "Realizar compra");
        return Screens.open(Screens.awaitStarted(carrito));
    }

    /** The buyer's details, the confirmation at the server's total, and the card refused on the gateway's page. */
    static void refusedByTheGateway(CompraAlimentosActivity checkout) throws Exception {
        // A first name and a surname, since aNameWithoutSurnameIsAskedForAgain shows that a single
        // word is refused.
        type(checkout, R.id.et_name, "Lucía Pérez");
        type(checkout, R.id.et_email, "lucia@example.com");
        type(checkout, R.id.et_phone, "612345678");
        Screens.tap(checkout, "Siguiente");
        Screens.await(() -> "Confirmar compra".contentEquals(checkout.getTitle()));
        // 13,00 € because both callers of this helper reach it through ticketsGlassesAndFood.
        assertTrue(Screens.describe(checkout), Screens.describe(checkout).contains("| 13,00 € |"));
        // The terms are accepted before Realizar compra is clicked.
        checkout.findViewById(R.id.switchTerminos).performClick();
        checkout.findViewById(R.id.btn_realizar_compra).performClick();
        // PaymentJobsTest finds the gateway page the checkout opened and submits this card number
        // on it.
        PaymentJobsTest.payOnPage(PaymentJobsTest.paymentPage(checkout), "4539000000000000");
        Screens.await(() -> Screens.dialog() != null);
        // The refusal dialog states that nothing was charged, matching the unchanged seat count
        // checked by the food test.
        assertTrue(Screens.describe(checkout), Screens.describe(checkout).contains("dialog: | El pago no fue autorizado. No se ha hecho ningún cargo."));
    }

    @Test
    public void theBuyersDetailsLeadToTheConfirmationOfTheOrder() throws Exception {
        CompraActivity compra = buyerDetails();
        type(compra, R.id.et_name, "Lucía Pérez");
        type(compra, R.id.et_email, "lucia@example.com");
        type(compra, R.id.et_phone, "612345678");
        Screens.tap(compra, "Siguiente");
        Screens.await(() -> "Confirmar compra".contentEquals(compra.getTitle()));
        String screen = Screens.describe(compra);
        // ticketsForFirstShowtime picked La luna de papel and the first showtime row on its
        // schedule, which lies under Cines Centro.
        assertTrue(screen, screen.contains("| La luna de papel | Cines Centro |"));
        // Tarjeta bancaria is the payment method shown when this test makes no choice.
        assertTrue(screen, screen.contains("| Lucía Pérez | Tarjeta bancaria |"));
        // 2 × 8,50 € = 17,00 €: two Normal tickets and no glasses.
        assertTrue(screen, screen.contains("| 17,00 € |"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void moreThreeDGlassesThanTicketsAreRefusedBeforeAnySeatIsAskedFor() throws Exception {
        TicketsSelectActivity tickets = ticketsForFirstShowtime();
        Screens.tap(tickets, "+");
        tap(tickets, "Gafas 3D", "+");
        // One ticket but two pairs of glasses, so this second tap exceeds the ticket count.
        tap(tickets, "Gafas 3D", "+");
        Screens.tap(tickets, "Siguiente");
        String screen = Screens.describe(tickets);
        assertTrue(screen, screen.contains("dialog: | No puedes elegir más productos que entradas."));
        Screens.tap(tickets, "Aceptar");
        // No activity was started, so the seat map was never asked for.
        assertNull(shadowOf(tickets).getNextStartedActivity());
    }

    @Test
    public void fewerSeatsThanTicketsKeepTheBuyerOnTheSeatMap() throws Exception {
        CompraActivity compra = seatMapForTwoTickets();
        // One seat for two tickets.
        tapFreeSeats(compra, 1);
        Screens.tap(compra, "Siguiente");
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("dialog: | Elige todas las butacas de tus entradas."));
        // The title stays on the seat step, so the purchase did not move on.
        assertEquals("Elige tus butacas", compra.getTitle().toString());
    }

    @Test
    public void aNameWithoutSurnameIsAskedForAgain() throws Exception {
        CompraActivity compra = buyerDetails();
        // A single word with no surname.
        type(compra, R.id.et_name, "Lucía");
        type(compra, R.id.et_email, "lucia@example.com");
        type(compra, R.id.et_phone, "612345678");
        Screens.tap(compra, "Siguiente");
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("dialog: | Escribe tu nombre"));
        // The title is still Tus datos, so the form was not passed.
        assertEquals("Tus datos", compra.getTitle().toString());
    }

    @Test
    public void whenThePurchaseSessionRunsOutTheBuyerMayLeaveAndThePurchaseCloses() throws Exception {
        CompraActivity compra = seatMapForTwoTickets();
        // Ten minutes of main-looper time pass at once, and the warning about the ending session
        // must have been posted by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        String screen = Screens.describe(compra);
        assertTrue(screen, screen.contains("dialog: | Tu sesión de compra está por terminar."));
        Screens.tap(compra, "Cancelar");
        // Cancelar finishes the purchase screen instead of keeping the buyer on it.
        assertTrue(compra.isFinishing());
    }

    // ---------------------------------------------------------------- the way there

    /** Home → the first movie's poster → its first showtime tomorrow, declining the annual pass. */
    static TicketsSelectActivity ticketsForFirstShowtime() throws Exception {
        HomeActivityMVP home = Screens.home();
        // A dialog may or may not be showing on home; Cerrar is tapped only when one is.
        if (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        View name = find(home.getWindow().getDecorView(), "La luna de papel");
        // The name's parent is the poster cell, and every child in it that has a click listener is
        // clicked, not just the first.
        ViewGroup cell = (ViewGroup) name.getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i).hasOnClickListeners()) {
                cell.getChildAt(i).performClick();
            }
        }
        Activity movie = Screens.open(Screens.awaitStarted(home));
        // A showtime view must exist before the date spinner is changed.
        Screens.await(() -> movie.findViewById(R.id.tv_show_time) != null);
        // Tomorrow's showings all lie ahead, whatever the hour; late at night today keeps only its night showing.
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(1);
        // Its condition is always true, so this wait cannot fail. It separates the date change
        // from the click on the first showtime's parent row, which carries the listener.
        Screens.await(() -> true);
        ((View) movie.findViewById(R.id.tv_show_time).getParent()).performClick();
        Screens.await(() -> true);
        // A dialog after the showtime tap is declined with Cancelar before the started ticket
        // screen is opened.
        if (Screens.dialog() != null) {
            Screens.tap(movie, "Cancelar");
        }
        TicketsSelectActivity tickets = Screens.open(Screens.awaitStarted(movie));
        // The ticket types have loaded once the Normal row appears.
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Normal") != null);
        return tickets;
    }

    /**
     * Home → Robots de jardín → its first showing in 2D at the cinema, on a screen without
     * numbered seats (a showing after midnight confirmed, the annual pass declined).
     */
    static TicketsSelectActivity ticketsWithoutNumberedSeats(String cinemaName) throws Exception {
        HomeActivityMVP home = Screens.home();
        if (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        ViewGroup cell = (ViewGroup) find(home.getWindow().getDecorView(), "Robots de jardín").getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i).hasOnClickListeners()) {
                cell.getChildAt(i).performClick();
            }
        }
        Activity movie = Screens.open(Screens.awaitStarted(home));
        Screens.await(() -> movie.findViewById(R.id.tv_show_time) != null);
        // The cinema's card lies two levels above its name inside the schedule, and the 2D block
        // two levels above its label within that card. Searching only the card keeps another
        // cinema's 2D showings out.
        View cinema = (View) find(movie.findViewById(R.id.sections_container), cinemaName).getParent().getParent();
        View format = (View) find(cinema, "2D").getParent().getParent();
        ((View) format.findViewById(R.id.tv_show_time).getParent()).performClick();
        // After the first showtime of that format is clicked, the late-night question is answered
        // only when its text is on the screen.
        Screens.await(() -> true);
        if (Screens.describe(movie).contains("Esta sesión es de madrugada")) {
            Screens.tap(movie, "Sí");
        }
        // Then any remaining dialog is declined.
        if (Screens.dialog() != null) {
            Screens.tap(movie, "Cancelar");
        }
        TicketsSelectActivity tickets = Screens.open(Screens.awaitStarted(movie));
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Normal") != null);
        return tickets;
    }

    /**
     * Leaves the tickets screen with the counts already chosen, and returns the purchase screen
     * once its seat map is in place.
     */
    static CompraActivity next(TicketsSelectActivity tickets) throws Exception {
        Screens.tap(tickets, "Siguiente");
        CompraActivity compra = Screens.open(Screens.awaitStarted(tickets));
        // seatMap stays null until seats_view has a child, so the wait lasts until the map view is
        // added.
        Screens.await(() -> seatMap(compra) != null);
        // the first-use zoom hint closes by itself
        Screens.await(() -> Screens.dialog() == null);
        return compra;
    }

    /**
     * Two Normal tickets, the count the seat tests tap for.
     */
    static CompraActivity seatMapForTwoTickets() throws Exception {
        TicketsSelectActivity tickets = ticketsForFirstShowtime();
        Screens.tap(tickets, "+");
        Screens.tap(tickets, "+");
        return next(tickets);
    }

    /**
     * The name field appearing marks the details step.
     */
    static CompraActivity buyerDetails() throws Exception {
        CompraActivity compra = seatMapForTwoTickets();
        tapFreeSeats(compra, 2);
        Screens.tap(compra, "Siguiente");
        Screens.await(() -> compra.findViewById(R.id.et_name) != null);
        return compra;
    }

    /**
     * Returns the map view the holder wraps, or null while the holder is missing or still empty.
     */
    static View seatMap(Activity compra) {
        ViewGroup holder = (ViewGroup) compra.findViewById(R.id.seats_view);
        return holder == null || holder.getChildCount() == 0 ? null : holder.getChildAt(0);
    }

    /**
     * Taps along the rows of the seat map, middle rows first, until the map shows the given number
     * of seats chosen (earlier tests of the run may hold some seats of the showing).
     */
    static void tapFreeSeats(Activity compra, int seats) throws InterruptedException {
        // The cast throws ClassCastException if the holder's first child is not the seat map.
        MapSeatSelectionView map = (MapSeatSelectionView) seatMap(compra);
        // Row heights as fractions of the map's height, moving outward from 0.4 alternately up and
        // down, so the middle rows are tried first.
        float[] rows = {0.4f, 0.3f, 0.5f, 0.2f, 0.6f, 0.1f, 0.7f};
        for (float row : rows) {
            // Each row is sampled at 39 points at step/40 of the width, e.g. 20, 40 … 780 px on an
            // 800 px map. The loop stops as soon as enough seats are chosen, and the later rows
            // then make no taps.
            for (int step = 1; step < 40 && map.getSeatsSelected().size() < seats; step++) {
                float x = map.getWidth() * step / 40f;
                int before = map.getSeatsSelected().size();
                tapAt(map, x, map.getHeight() * row);
                // A drop in the count means the tap hit a seat chosen before and released it, so a
                // second tap at the same spot chooses it again.
                if (map.getSeatsSelected().size() < before) {
                    tapAt(map, x, map.getHeight() * row);
                }
            }
        }
        // If all 7 × 39 = 273 points are tried without finding enough free seats, the count falls
        // short and the test fails here.
        assertEquals(seats, map.getSeatsSelected().size());
    }

    /** A finger's tap at a point of the view. */
    static void tapAt(View view, float x, float y) throws InterruptedException {
        // Both events share the down time t, and the up event is stamped 50 ms later.
        long t = SystemClock.uptimeMillis();
        // The events go straight to the view, with coordinates in its own space and metaState 0.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Screens.await(() -> true);
    }

    /** Taps the button with the text in the row that shows the label. */
    static void tap(Activity activity, String label, String button) throws InterruptedException {
        // The row lies two levels above the label, and the button is searched only inside that
        // row, so a + elsewhere on the screen is not tapped.
        ViewGroup row = (ViewGroup) Screens.withText(activity.getWindow().getDecorView(), label).getParent().getParent();
        Screens.withText(row, button).performClick();
        Screens.await(() -> true);
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The view showing the text, visible or not (a poster's name shows only without its image). */
    static View find(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text matches too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, and the earliest match in the tree wins.
            // No match gives null, and callers that take its parent then throw
            // NullPointerException.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
