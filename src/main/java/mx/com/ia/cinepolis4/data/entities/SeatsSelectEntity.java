/*
 * Declares one seat-selection call that takes a SeatsSelectRequest and emits a
 * SeatsSelectResponse; it shares the method name getSeats with SeatsEntity.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Observable;

/**
 * Public API of NetSeatsSelectEntity.
 */
public interface SeatsSelectEntity {
    Observable<SeatsSelectResponse> getSeats(SeatsSelectRequest seats);
}
