/*
 * Sends a seat request object to the seats service and converts the Retrofit response into a
 * stream that emits the body on a successful status or an error otherwise.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SeatsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

import rx.Observable;

/**
 * Interactor para la peticion de selección
 */

public class NetSeatsEntity implements SeatsEntity {

    private SeatsService seatsService;

    public NetSeatsEntity(SeatsService seatsService) {
        this.seatsService = seatsService;
    }

    @Override
    public Observable<SeatsResponse> getSeats(SeatsRequest seats) {
        // The request is forwarded unchanged, and failure errors come from
        // ResponseUtils.processErrorResponse, so any change to the error shape belongs there.
        return seatsService.getSeats(seats).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
