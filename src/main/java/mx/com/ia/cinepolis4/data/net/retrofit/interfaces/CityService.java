/*
 * Declares Retrofit calls that read a country's city list from an absolute URL. The overload adds
 * include_cinemas, which is always sent as true or false.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.Cities;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface CityService {

    @GET("https://eu-cdn-api.example/v3/locations/cities")
    Observable<Response<Cities>> getCities(@Query("country_code") String pCountryCode);

    @GET("https://eu-cdn-api.example/v3/locations/cities")
    Observable<Response<Cities>> getCities(@Query("country_code") String pCountryCode,
                                           @Query("include_cinemas") boolean includeCinemas);

    /**
     * only-if-cached with max-stale=3600 answers only from the HTTP cache and accepts entries up
     * to an hour stale. With nothing usable cached, OkHttp returns a 504 instead of going to the
     * network.
     */
    @GET("https://eu-cdn-api.example/v3/locations/cities")
    @Headers("Cache-Control: only-if-cached, max-stale=3600")
    Observable<Response<Cities>> getCitieFromCache(@Query("country_code") String pCountryCode);

}
