package com.ia.alimentoscinepolis.ui.notifications;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.utils.DialogBuilder;

/**
 * Opened by a push notification tapped while a purchase is on screen. Opening its content ends
 * the purchase, so the buyer is asked first; App then cancels the purchase and opens the content
 * by the notification's type (movie, url, foods, or the listings).
 */
public class NotificationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder.showQuestionDialog(getString(R.string.notificacion_compra_en_curso),
                getString(R.string.yes), getString(R.string.no), this, false, new DialogBuilder.AlertAction() {
                    @Override
                    public void PositiveMethod(DialogInterface dialog, int id) {
                        abrirNotificacion();
                        finish();
                    }

                    @Override
                    public void NegativeMethod(DialogInterface dialog, int id) {
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
    }

    private void abrirNotificacion() {
        String type = getIntent().getStringExtra("type");
        if ("movie".equals(type)) {
            App.getInstance().abrirPelicula(getIntent().getStringExtra("movie_id"));
        } else if ("url".equals(type)) {
            App.getInstance().abrirURL(getIntent().getStringExtra("url_notification"));
        } else if ("foods".equals(type)) {
            App.getInstance().abrirPedido(getIntent().getStringExtra("Codigo"));
        } else {
            App.getInstance().abrirCartelera();
        }
    }
}
