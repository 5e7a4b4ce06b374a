/*
 * Drives the push-message service under Robolectric and checks where a tapped notification leads.
 * Each test feeds a fake messaging intent through push, reads back the posted notification, then
 * follows its pending intent with tapped and Screens. A movie push must open the movie. A push
 * tapped mid-purchase must go through a confirmation screen first. An order push on a cold start
 * must pass through splash and home before the order detail opens.
 */
package mx.com.ia.cinepolis4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import com.ia.alimentoscinepolis.ui.notifications.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.boletos.DetallePedidoActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    /** Delivers a push (data fields, then a notification title) as the messaging service gets it. */
    private static Notification push(String... data) {
        // Data fields come in key, value pairs, so data needs an even length or the loop reads
        // past the array. The gcm title and body are added after them.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        message.putExtra("gcm.notification.title", "Yelmo");
        message.putExtra("gcm.notification.body", "Tienes una novedad");
        // startCommand hands the intent to a freshly created service as the platform would deliver
        // it. get(0) then takes the first notification posted and throws if there is none.
        Robolectric.buildService(FirebaseMessaginService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The screen a tap on the notification opens. */
    private static Intent tapped(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** A movie push, tapped while the app shows home, opens that movie. */
    @Test
    public void aMoviePushOpensTheMovie() throws Exception {
        Screens.home();
        Notification notification = push("type", "movie", "action_content", "102", "title", "Estreno");
        // The shown title must come from the data field "title", not the gcm title "Yelmo" that
        // push always adds, while the body comes from gcm.notification.body.
        assertEquals("Estreno", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tienes una novedad", notification.extras.getString(Notification.EXTRA_TEXT));

        MovieActivity movie = Screens.open(tapped(notification));
        // Screens.describe(movie) is the failure message, so a timeout reports what the screen
        // showed instead of the expected film name.
        assertTrue(Screens.describe(movie), Screens.await(() -> Screens.describe(movie).contains("Tormenta en el faro")));
    }

    @Test
    public void aPushTappedDuringAPurchaseAsksAndThenCancelsIt() throws Exception {
        Activity home = Screens.home();
        Screens.tap(home, "Cerrar");
        home.findViewById(R.id.item_home_vertical_grande).performClick();
        Activity movie = Screens.open(Screens.awaitStarted(home));
        // The dates spinner fills later, so waiting for more than two entries lets setSelection(2)
        // pick a real third date.
        Screens.await(() -> movie.findViewById(R.id.dates) != null && ((Spinner) movie.findViewById(R.id.dates)).getCount() > 2);
        ((Spinner) movie.findViewById(R.id.dates)).setSelection(2);
        Screens.await(() -> Screens.withText(movie.getWindow().getDecorView(), "19:00") != null);
        Screens.tap(movie, "19:00");
        Screens.tap(movie, "Cancelar");
        Activity tickets = Screens.open(Screens.awaitStarted(movie));
        Screens.await(() -> Screens.withText(tickets.getWindow().getDecorView(), "Normal") != null);
        Screens.tap(tickets, "+");
        Screens.tap(tickets, "Siguiente");
        CompraActivity compra = Screens.open(Screens.awaitStarted(tickets));

        // Tapped while CompraActivity is open, the same movie push must target
        // NotificationActivity instead of going straight to the movie.
        Intent target = tapped(push("type", "movie", "action_content", "102"));
        assertEquals(NotificationActivity.class.getName(), target.getComponent().getClassName());
        NotificationActivity question = Screens.open(target);
        assertTrue(Screens.describe(question), Screens.describe(question).contains("se cancelará tu compra en curso"));
        Screens.tap(question, "Sí");

        // Answering "Sí" must finish the purchase screen and then start MovieActivity with the id
        // 102 given as action_content.
        assertTrue(compra.isFinishing());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra(MovieActivity.MOVIE_ID_EXTRA));
    }

    @Test
    public void anOrderPushOpensTheOrderWhenItStartsTheApp() throws Exception {
        Screens.server();
        Screens.returningUser();
        // A "foods" push carries order_id P-77, which must reach DetallePedidoActivity as the
        // "Codigo" extra once splash and home have started in turn.
        Intent target = tapped(push("type", "foods", "order_id", "P-77"));

        Activity splash = Screens.open(target);
        HomeActivityMVP home = Screens.open(Screens.awaitStarted(splash));
        Intent order = Screens.awaitStarted(home);
        assertEquals(DetallePedidoActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("P-77", order.getStringExtra("Codigo"));
    }
}
