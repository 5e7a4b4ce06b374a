/*
 * Turns each incoming push message into a system notification whose tap opens a screen chosen from
 * the message data. onMessageReceived first asks getIntent for the target intent, then reads title
 * and body, preferring data-payload keys over the notification payload. It posts through a
 * channel-bound builder on Android 8 and later, or a compat builder before that. getIntent picks
 * the destination from the "type" field and the app's current activity, routing through
 * NotificationActivity while a purchase screen is in front and through SplashActivity when no
 * activity is known. Every notification reuses one ID, so a new message replaces the one still
 * shown.
 */
package mx.com.ia.cinepolis4.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.notifications.NotificationActivity;

import java.util.Map;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.boletos.DetallePedidoActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.movie.MovieActivity;
import mx.com.ia.cinepolis4.ui.splash.SplashActivity;

public class FirebaseMessaginService extends FirebaseMessagingService {

    /**
     * Fixed notify ID shared by both builder paths; posting again with it replaces the earlier
     * notification instead of adding a second one.
     */
    private static final int ID_NOTIFICATION = 83;

    /**
     * Used both when creating the channel and when attaching the builder to it, so the two always
     * match.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "testchannel";
    private static final String NOTIFICATION_CHANNEL_NAME = "Yelmo Notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        // The intent is built before anything else; getIntent assigns one on every branch, so it
        // is never null here.
        Intent intent =getIntent(remoteMessage);
        Map<String,String> data = remoteMessage.getData();


        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.yelmo_iso);

        // Request code 0 with FLAG_UPDATE_CURRENT means each new message overwrites the extras of
        // the pending intent left by the previous one, and FLAG_ONE_SHOT lets it be sent only
        // once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // Data keys win over the notification payload: with data {"title":"A"} and notification
        // title "B" the title is "A"; with neither present it is null.
        String title = data.containsKey("title")  ? data.get("title") :  remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null ;
        String body = data.containsKey("body")  ? data.get("body") :  remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null  ;

        NotificationManager notificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        // getSystemService can return null, and in that case nothing is posted.
        if (notificationManager != null){

            // From Android 8 (API 26) a notification must belong to a channel to be shown, so this
            // path uses the framework builder bound to one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                Notification.Builder nb = getChanel(notificationManager);

                nb.setContentTitle(title);
                nb.setContentText(body);
                // BigTextStyle lets a long body expand instead of being cut to a single line.
                nb.setStyle(new Notification.BigTextStyle().bigText(body));
                nb.setAutoCancel(true);
                nb.setLargeIcon(largeIcon);
                nb.setSmallIcon(R.drawable.iso_yelmo);
                nb.setContentIntent(pendingIntent);

                notificationManager.notify(ID_NOTIFICATION, nb.build());
            }else {
                // Below API 26 the channel-less compat builder is enough; its settings mirror the
                // branch above.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText(body);
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setLargeIcon(largeIcon);
                notificationBuilder.setSmallIcon(R.drawable.iso_yelmo);
                notificationBuilder.setContentIntent(pendingIntent);

                notificationManager.notify(ID_NOTIFICATION, notificationBuilder.build());
            }


        }
    }

    /**
     * Chooses where a tap leads. Each type case checks whether App has an instance and a current
     * activity: with none, SplashActivity receives the payload as extras; on CompraActivity or
     * CompraAlimentosActivity the tap goes to NotificationActivity so the purchase is not
     * interrupted; otherwise the destination opens directly. Afterwards campaign extras and the
     * "notification" marker are added to whichever intent was chosen.
     */
    private Intent getIntent(RemoteMessage remoteMessage){
        Intent intent = null;
        Map<String, String> data = remoteMessage.getData();
        // A missing "type" key gives null and falls to the final else, which opens SplashActivity
        // with no payload extras.
        String type = data.get("type");

        if (type != null){
            //tipo de notificacion dependiendo del campo type
            switch (type){
                case "movie":
                    // "action_content" carries the movie ID for this type and the link for the
                    // "url" type.
                    String movieID = data.get("action_content");

                    if(App.getInstance() != null){
                        Activity activity = App.getInstance().getCurrentActivity();

                        if (activity != null){

                            // On a purchase screen the movie ID goes to NotificationActivity in
                            // the "movie_id" extra instead of opening MovieActivity over it.
                            if (activity instanceof CompraActivity || activity instanceof CompraAlimentosActivity){
                                intent = new Intent(FirebaseMessaginService.this, NotificationActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("movie_id", movieID);
                            }else {
                                intent = MovieActivity.getIntent(FirebaseMessaginService.this, movieID);
                            }
                        }else {
                            // Without a current activity the app starts from SplashActivity, which
                            // gets the type and movie ID as extras.
                            intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("movie_id", movieID);
                        }
                    }else {
                        intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("movie_id", movieID);
                    }

                    break;

                case "url":
                    String link = data.get("action_content");

                    if(App.getInstance() != null) {

                        Activity activity = App.getInstance().getCurrentActivity();

                        if (activity != null ){

                            if (activity instanceof CompraActivity || activity instanceof CompraAlimentosActivity) {
                                intent = new Intent(FirebaseMessaginService.this, NotificationActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("url_notification", link);
                            } else {
                                // Outside purchase screens the link opens in whatever app handles
                                // ACTION_VIEW for it; the link comes straight from
                                // "action_content".
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            }
                        }else {
                            intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                            intent.putExtra("type", type);
                            intent.putExtra("url_notification", link);
                        }
                    }else {
                        intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                        intent.putExtra("type", type);
                        intent.putExtra("url_notification", link);
                    }

                    break;

                // "order_id" is passed only on the SplashActivity paths. "type" and "Codigo" are
                // added on every path below.
                case "foods":

                    if (App.getInstance() != null) {

                        Activity activity = App.getInstance().getCurrentActivity();

                        if (activity != null) {
                            if (activity instanceof CompraActivity   || activity instanceof CompraAlimentosActivity) {
                                intent = new Intent(FirebaseMessaginService.this, NotificationActivity.class);
                            } else {
                                // Outside purchase screens the order detail opens directly; it
                                // receives the order only through the "Codigo" extra added below.
                                intent = new Intent(FirebaseMessaginService.this, DetallePedidoActivity.class);
                            }
                        }else {
                            intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                            intent.putExtra("order_id", data.get("order_id"));
                        }
                    }else {
                        intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                        intent.putExtra("order_id", data.get("order_id"));
                    }

                    // These puts run after the branches, so whichever screen was chosen gets the
                    // type and the order code.
                    intent.putExtra("type", type);
                    intent.putExtra("Codigo", data.get("order_id"));
                    break;

                default:
                    if(App.getInstance() != null) {
                        Activity activity = App.getInstance().getCurrentActivity();

                        if (activity != null) {
                            if (activity instanceof CompraActivity || activity instanceof CompraAlimentosActivity) {
                                intent = new Intent(FirebaseMessaginService.this, NotificationActivity.class);
                            } else {
                                // Any unrecognised type returns to the home screen, clearing
                                // activities above it if it is already in the task.
                                intent = new Intent(FirebaseMessaginService.this, HomeActivityMVP.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                        }else {
                            intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                        }
                    }else {
                        intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
                    }
            }
        }else {
            intent = new Intent(FirebaseMessaginService.this, SplashActivity.class);
        }
        //nombre de la promo
        if (data.containsKey("campaigns_name")){
            // Campaign data is copied only when "campaigns_name" is present; the title then
            // follows the same data-first rule as the notification title.
            intent.putExtra("campaigns_name",data.get("campaigns_name"));

            // titulo del push
            if (data.containsKey("title"))
                intent.putExtra("title", data.get("title"));
            else intent.putExtra("title", remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : null);
        }

        //cualquier click llega con este tag
        intent.putExtra("notification", true);
        // setFlags replaces every flag set earlier, so each returned intent carries only
        // FLAG_ACTIVITY_CLEAR_TOP; the addFlags call on the home path ends up folded into this.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder getChanel(NotificationManager notificationManager){

        // Builds an API 26 builder for the channel and makes sure the channel exists before the
        // builder is used; setChannelId repeats the ID already given to the constructor.
        Notification.Builder notificacionBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
        createNotificacionChanel(notificationManager);
        notificacionBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);

        return notificacionBuilder;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificacionChanel(NotificationManager notificationManager){

        // Runs on every message; createNotificationChannel with an existing ID creates no
        // duplicate, and changes the user made to the channel's importance stay in effect.
        NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        //mostramos la configuracion como queremos que aparesca
        notificationChannel.setDescription("Channel Description");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.BLUE);
        // VISIBILITY_PUBLIC shows the full notification content on the lock screen.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationChannel.enableVibration(true);
        //creamos el canal
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
