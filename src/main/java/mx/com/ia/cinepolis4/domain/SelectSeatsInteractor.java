/*
 * Runs one seat-selection request at a time through SeatsSelectEntity and reports the outcome to a
 * single OnGetSeats listener on the Android main thread. call cancels any earlier request before
 * subscribing, so only the latest request can reach the listener, and stop cancels it outright.
 * Failures are sorted into the CinepolisException family before delivery.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SelectSeatsInteractor {

    private SeatsSelectEntity seatsSelectEntity;

    private OnGetSeats listener;

    /**
     * Held so the next call or stop can unsubscribe the pending request; stop leaves the field set
     * rather than clearing it.
     */
    private Subscription subscription;

    public SelectSeatsInteractor(SeatsSelectEntity seatsSelectEntity) {
        this.seatsSelectEntity = seatsSelectEntity;
    }

    public void setListener(OnGetSeats listener) {
        this.listener = listener;
    }

    public void call(@NonNull SeatsSelectRequest seatsRequest){
        stop();
        subscription =
                seatsSelectEntity.getSeats(seatsRequest).observeOn(AndroidSchedulers.mainThread()).
                        subscribe(
                                tickets -> {
                                    // With no listener set, the result is dropped without error.
                                    if (listener != null) listener.onGetSeats(tickets);
                                },
                                throwable -> {
                                    if (listener != null) {
                                        // An IOException becomes CinepolisNetworkException, a
                                        // CinepolisException or any subclass such as
                                        // CinepolisHttpException passes through unchanged, and
                                        // anything else is wrapped as a plain CinepolisException
                                        // with the cause kept.
                                        if (throwable instanceof IOException)
                                            listener.onGetSeatsException(new CinepolisNetworkException("Network error", throwable));
                                        else if (throwable instanceof CinepolisException)
                                            listener.onGetSeatsException((CinepolisException) throwable);
                                        else listener.onGetSeatsException(new CinepolisException("Unknown exception", throwable));
                                    }
                                });
    }

    public void stop() {
        if (subscription != null) subscription.unsubscribe();
    }

    public interface OnGetSeats{

        void onGetSeats(SeatsSelectResponse seats);

        void onGetSeatsException(Exception ex);

    }
}
