/*
 * Declares the ticket calls: four ways to obtain ticket lists (by standard request, annual pass,
 * Yelmo movie request and voucher folio), the ticket settings of a showtime at a cinema, and an
 * annual-pass validation. The four list calls all emit TicketsResponse, so callers can handle
 * their results alike.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import rx.Observable;

/**
 * Public API of NetTicketsEntity.
 */
public interface TicketsEntity {
    Observable<TicketsResponse> getTickets(TicketsRequest ticketsRequest);

    Observable<TicketsSettingsResponse> getTicketsSettings(String countryCode, String showtimeVistaId, String cinemaVistaID);

    /**
     * Emits Void, so the only outcome a caller sees is completion or an error.
     */
    Observable<Void> validaPaseAnual(ValidaPaseAnualRequest request);

    Observable<TicketsResponse> getTicketsPaseAnual(TicketsPaseAnualRequest ticketsRequest);

    Observable<TicketsResponse> getTicketsMovieYelmo(TicketsMovieYelmoRequest ticketsRequest);

    /**
     * Takes the same TicketsMovieYelmoRequest type as getTicketsMovieYelmo; here that type carries
     * the folio.
     */
    Observable<TicketsResponse> getVoucherTickets(TicketsMovieYelmoRequest folioRequest);
}
