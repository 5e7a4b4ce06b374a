/*
 * Declares one call that sends a SeatsRequest and emits the matching SeatsResponse through an
 * Observable.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import rx.Observable;

/**
 * Public API of NetSeatsEntity.
 */
public interface SeatsEntity {
    Observable<SeatsResponse> getSeats(SeatsRequest seats);
}
