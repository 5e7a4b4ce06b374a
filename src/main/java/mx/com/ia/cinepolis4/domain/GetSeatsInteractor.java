/*
 * Fetches seat data for a SeatsRequest from a SeatsEntity and hands the result to one registered
 * listener on the Android main thread. Callers set the listener, invoke call(), and later invoke
 * stop() to drop the subscription; failures are turned into Cinepolis exception types before they
 * reach the listener.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetSeatsInteractor {

    /**
     * Receives either the seats response or a mapped exception, always on the main thread because
     * of observeOn in call().
     */
    public interface OnGetSeats {
        void onGetSeats(SeatsResponse response);
        void onGetSeatsException(Exception ex);
    }

    private SeatsEntity seatsEntity;

    private OnGetSeats listener;

    /**
     * Holds only the most recent call's subscription; a second call() replaces it, so stop()
     * unsubscribes only that latest request.
     */
    private Subscription subscription;

    public GetSeatsInteractor(SeatsEntity seatsEntity) {
        this.seatsEntity = seatsEntity;
    }

    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    public void call(@NonNull SeatsRequest seatsRequest) {
        this.subscription = seatsEntity.getSeats(seatsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickets -> {
                    if (listener != null) {
                        listener.onGetSeats(tickets);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // IOException becomes CinepolisNetworkException, an existing
                        // CinepolisException passes through unchanged, and anything else is
                        // wrapped in CinepolisException, so listeners only ever see these two
                        // kinds, with the original cause kept.
                        if (throwable instanceof IOException) {
                            listener.onGetSeatsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof  CinepolisException) {
                            listener.onGetSeatsException((CinepolisException) throwable);
                        } else {
                            listener.onGetSeatsException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }
}
