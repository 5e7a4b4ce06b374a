/*
 * Declares Retrofit calls that fetch the cinema list from an absolute URL, which overrides the
 * Retrofit base URL. All four methods hit the same endpoint and differ only in which query filters
 * they send and in their cache headers. Retrofit leaves any null argument out of the query string.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.Cinema;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface CinemasService {

    /**
     * no-cache makes the HTTP cache check with the server before it reuses a stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v3/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemas(@Query("country_code") String pCountryCode,
                                                  @Query("cities") String pCity);

    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v3/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemas(@Query("country_code") String pCountryCode,
                                                  @Query("cities") String pCity,
                                                  @Query("category") String pCategory);

    /**
     * Sends no Cache-Control header, so if an HTTP cache is installed it applies its normal rules.
     * Filters by type_food_sales instead of category.
     */
    @GET("https://eu-cdn-api.example/v3/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasAlimentos(@Query("country_code") String pCountryCode,
                                                           @Query("cities") String pCity,
                                                           @Query("type_food_sales") String pTypeFood);

    /**
     * Sends the same request and headers as the three-argument getCinemas; only the name differs.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v3/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasFromNetwork(@Query("country_code") String pCountryCode,
                                                             @Query("cities") String pCity,
                                                             @Query("category") String pCategory);
}
