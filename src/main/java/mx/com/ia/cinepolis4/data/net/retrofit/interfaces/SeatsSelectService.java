/*
 * Declares a Retrofit call that posts a SeatsSelectRequest to the selected-seats path and returns
 * the SeatsSelectResponse wrapped in Response.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SeatsSelectService {
    @POST("/v2/seats/selected")
    Observable<Response<SeatsSelectResponse>> getSeats(@Body SeatsSelectRequest pSeatsRequest);
}
