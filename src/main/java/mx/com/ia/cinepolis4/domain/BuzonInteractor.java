/*
 * Sends a BuzonRequest through BuzonEntity and reports the outcome to a single registered listener
 * on the Android main thread. setListener should come before sendInoBuzon, since results that
 * arrive with no listener are dropped, and stop() cancels the latest call's subscription.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class BuzonInteractor {
    private onBuzonListener listener;
    private Subscription subscription;
    private BuzonEntity buzonEntity;

    public BuzonInteractor(BuzonEntity buzonEntity) {
        this.buzonEntity = buzonEntity;
    }

    public void setListener(BuzonInteractor.onBuzonListener listener) {
        this.listener = listener;
    }

    public void sendInoBuzon(BuzonRequest buzonRequest) {
        // Only the newest subscription is kept, so calling this twice overwrites the earlier
        // handle and stop() then cancels only the second call.
        subscription = buzonEntity.sendInfoBuzon(buzonRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(cinemas -> {
            if (listener != null) {
                listener.onSendInfo(cinemas);
            }

        }, throwable -> {
            if (listener != null) {
                // Errors map to three cases: an IOException is wrapped as
                // CinepolisNetworkException, a CinepolisException passes through unchanged, and
                // anything else is wrapped as a generic CinepolisException.
                if (throwable instanceof IOException)
                    listener.onSendInfoError(new CinepolisNetworkException("Network error", throwable));
                else if (throwable instanceof CinepolisException)
                    listener.onSendInfoError((CinepolisException)throwable);
                else
                    listener.onSendInfoError(new CinepolisException("Unknown exception", throwable));
            }
        });
    }

    public void stop() {
        // Before any send, subscription is null and this does nothing.
        if (subscription != null) subscription.unsubscribe();
    }

    public interface onBuzonListener {
        void onSendInfo(BuzonResponse response);
        void onSendInfoError(Exception error);
    }
}
