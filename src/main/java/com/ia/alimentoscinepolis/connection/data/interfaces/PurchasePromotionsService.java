/*
 * Single Retrofit GET for purchase promotions, sent to an absolute URL so the base URL is ignored.
 * The query order is movie and then cinema, while PurchasesPromotionsEntity takes cinema first, so
 * callers must map the arguments by name, not by position.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PurchasePromotionsService {

    @GET("https://eu-cdn-api.example/v2/promotions/purchases/")
    Observable<Response<PurchasePromotionsResponse>> getPurchasePromotions(@Query("country_code") String countryCode,
                                                                           @Query("movie_id") int movieId,
                                                                           @Query("cinema_id") int cinemaId);

}
