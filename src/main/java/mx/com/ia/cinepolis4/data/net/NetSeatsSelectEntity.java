/*
 * Sends a seat-selection request through SeatsSelectService and exposes the result as an
 * Observable that either emits the response body or fails with an error derived from the
 * unsuccessful response.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsSelectService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import rx.Observable;

/**
 * Interactor para la peticion de asientos
 */
public class NetSeatsSelectEntity implements SeatsSelectEntity {

    private SeatsSelectService seatsSelectService;

    public NetSeatsSelectEntity(SeatsSelectService seatsSelectService) {
        this.seatsSelectService = seatsSelectService;

    }

    @Override
    public Observable<SeatsSelectResponse> getSeats(SeatsSelectRequest seats) {
        // A non-2xx status such as 500 reaches subscribers through onError rather than as a body,
        // matching the other network entities in this package.
        return seatsSelectService.getSeats(seats).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }


}
