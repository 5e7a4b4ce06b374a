/*
 * Adapts the calls of a TicketsService to the TicketsEntity contract, so callers receive parsed
 * bodies instead of raw responses. Each method forwards its arguments to the service method of the
 * same name and then flattens the result: a successful response becomes a single emission of its
 * body, and an unsuccessful one becomes an error built by ResponseUtils.processErrorResponse. The
 * service is the only state, and it is shared by every call.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.TicketsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import rx.Observable;

public class NetTicketsEntity implements TicketsEntity {

    /**
     * Set once by the constructor and used by every method; the constructor does not check it for
     * null.
     */
    private TicketsService ticketsService;


    public NetTicketsEntity(TicketsService ticketsService) {
        this.ticketsService = ticketsService;
    }


    @Override
    public Observable<TicketsResponse> getTickets(final TicketsRequest ticketsRequest) {

		// flatMap turns each response into a new Observable. For example, a response with
		// isSuccessful() true emits body() and completes, while a response with isSuccessful()
		// false emits only the error that processErrorResponse builds, so subscribers get onError
		// instead of onNext.
		return ticketsService
						.getTickets(ticketsRequest)
						.flatMap(response -> response.isSuccessful() ?
										Observable.just(response.body()) :
										Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<TicketsSettingsResponse> getTicketsSettings(String countryCode, String showtimeVistaId, String cinemaVistaID) {
        // The three identifiers are passed through unchanged and in the same order, so swapping
        // them here would send the wrong values to the service.
        return ticketsService
                .getTicketsSettings(countryCode, showtimeVistaId, cinemaVistaID)
                .flatMap(response -> response.isSuccessful() ?
                        Observable.just(response.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<Void> validaPaseAnual(ValidaPaseAnualRequest request) {
        // The result type is Void, so subscribers use the emission only as a success signal, and a
        // failure still arrives through onError.
        return ticketsService
                .validaPaseAnual(request)
                .flatMap(response -> response.isSuccessful() ?
                        Observable.just(response.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(response)));

    }

    @Override
    public Observable<TicketsResponse> getTicketsPaseAnual(final TicketsPaseAnualRequest ticketsRequest) {

        return ticketsService
                .getTicketsPaseAnual(ticketsRequest)
                .flatMap(response -> response.isSuccessful() ?
                        Observable.just(response.body()):
                        Observable.error(ResponseUtils.processErrorResponse(response)));

    }

    @Override
    public Observable<TicketsResponse> getTicketsMovieYelmo(final TicketsMovieYelmoRequest ticketsRequest) {
        return ticketsService
                .getTicketsMovieYelmo(ticketsRequest)
                .flatMap(response -> response.isSuccessful() ?
                        Observable.just(response.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<TicketsResponse> getVoucherTickets(final TicketsMovieYelmoRequest folioRequest) {
        // The request type is shared with getTicketsMovieYelmo, but it is sent to a different
        // service method.
        return ticketsService
                .getVoucherTickets(folioRequest)
                .flatMap(response -> response.isSuccessful()?
                    Observable.just(response.body()):
                    Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
