/*
 * Retrofit declarations for the purchase endpoints, each wrapped in Response so callers see the
 * HTTP status as well as the body. Relative paths resolve against the Retrofit base URL, while the
 * schedule lookup and the three payment calls use absolute URLs that override it. An order session
 * is addressed by session_id in the path: DELETE cancels it and a bodiless PATCH refreshes it.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.request.LorlavanOrderRequest;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CompraService {

    /**
     * Absolute URL, so Retrofit ignores the base URL for this call; the two boolean include flags
     * are sent as true or false query values.
     */
    @GET("https://eu-cdn-api.example/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("cinemas") String cinemas, @Query("country_code")
            String countryCode, @Query("date") String date, @Query("include_cinemas") boolean includeCinemas, @Query
            ("include_movies") boolean includeMovies);

    @POST("/v2/foods/orders")
    Observable<Response<OrderResponse>> generarOrden(@Query("country_code") String countryCode, @Body OrderRequest
            orderRequest);

    @DELETE("/v2/orders/{session_id}")
    Observable<Response<Void>> cancelarOrden(@Path("session_id") String sessionId, @Query("country_code") String countryCode);

    /**
     * PATCH with no body: only the session id in the path and the country code reach the server.
     */
    @PATCH("/v2/orders/{session_id}")
    Observable<Response<Void>> refreshSession(@Path("session_id") String sessionId, @Query("country_code") String
            countryCode);

    @POST("/v2/members/loyalty")
    Observable<Response<ValidaTarjetaClubCinepolisResponse>> validaTarjeta(@Body ValidaTarjetaClubCinepolisRequest
                                                                                   validaTarjetaRequest);

    /**
     * createLorlavanOrder and createPayTpvOrder post to the same path with the same request type,
     * so both create the same kind of order despite their names.
     */
    @POST("/v3/purchases/paytpv/orders")
    Observable<Response<LorlavanOrderResponse>> createLorlavanOrder(@Body LorlavanOrderRequest lorlavanOrderRequest);

    @POST("/v3/purchases/paytpv/orders")
    Observable<Response<LorlavanOrderResponse>> createPayTpvOrder(@Body LorlavanOrderRequest lorlavanOrderRequest);

    /**
     * pagoTarjetaBancaria and pagoPaseAnualMix differ only in the annual_pass path segment and
     * take the same request type.
     */
    @POST("https://eu-global-api.example/v3/purchases/lorlavan")
    Observable<Response<CompraResponse>> pagoTarjetaBancaria(@Body CompraConTarjetaRequest pagoConTarjetaBancariaRequest);

    @POST("https://eu-global-api.example/v3/purchases/annual_pass/lorlavan")
    Observable<Response<CompraResponse>> pagoPaseAnualMix(@Body CompraConTarjetaRequest pagoConTarjetaBancariaRequest);

    @POST("https://eu-global-api.example/v3/purchases/paytpv")
    Observable<Response<CompraResponse>> pagoPayTpv(@Body CompraConTarjetaRequest pagoConTarjetaBancariaRequest);

}
