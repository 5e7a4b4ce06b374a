/*
 * Declares Retrofit calls for tickets. Showtime settings come from an absolute URL, keyed by
 * showtime and cinema ids. Ticket lists for standard, movie_yelmo, annual-pass and voucher
 * purchases are posted to paths on the base URL's host. A further call checks whether an annual
 * pass is valid.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface TicketsService {

    @GET("https://eu-cdn-api.example/v2/showtimes")
    Observable<Response<TicketsSettingsResponse>> getTicketsSettings(@Query("country_code") String pCountryCode,
                                                                     @Query("showtime_vista_id") String showId,
                                                                     @Query("cinema_vista_id") String cinemaId);

    @POST("/v3/tickets")
    Observable<Response<TicketsResponse>> getTickets(@Body TicketsRequest pTicketsRequest);

    @POST("/v3/tickets/movie_yelmo")
    Observable<Response<TicketsResponse>> getTicketsMovieYelmo(@Body TicketsMovieYelmoRequest pTicketsRequest);

    @POST("/v3/tickets/annual_pass")
    Observable<Response<TicketsResponse>> getTicketsPaseAnual(@Body TicketsPaseAnualRequest pTicketsPaseAnualRequest);

    /**
     * Returns Response<Void>, so only the HTTP status tells whether the annual pass is valid.
     */
    @POST("/v3/tickets/annual_pass/valid")
    Observable<Response<Void>> validaPaseAnual(@Body ValidaPaseAnualRequest pValidaPaseAnualRequest);

    /**
     * Sends a TicketsMovieYelmoRequest as its body, as getTicketsMovieYelmo does, but posts to the
     * voucher path.
     */
    @POST("/v3/tickets/voucher")
    Observable<Response<TicketsResponse>> getVoucherTickets(@Body TicketsMovieYelmoRequest pTicketsRequest);
}
