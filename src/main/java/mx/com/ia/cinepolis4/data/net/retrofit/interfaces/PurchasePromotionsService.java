/*
 * Declares a Retrofit call that fetches purchase promotions for a movie and a cinema. The int ids
 * are always sent as decimal query values, so unlike a null String parameter they can never be
 * left out.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PurchasePromotionsService {

    @GET("https://eu-cdn-api.example/v2/promotions/purchases/")
    Observable<Response<PurchasePromotionsResponse>> getPurchasePromotions(@Query("country_code") String country_code,
                                                                           @Query("movie_id") int movie_id,
                                                                           @Query("cinema_id") int cinema_id);
}
