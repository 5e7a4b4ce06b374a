/*
 * Declares Retrofit calls that fetch the country list and a country's cities from absolute URLs.
 * Each sends Cache-Control: no-cache, so the HTTP cache checks with the server instead of reusing
 * a stored copy.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import java.util.List;

import mx.com.ia.cinepolis4.models.Cities;
import mx.com.ia.cinepolis4.models.Country;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

public interface CountriesService {

    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v2/locations/countries")
    Observable<Response<List<Country>>> getCountriesFromNetwork();

    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v3/locations/cities")
    Observable<Response<Cities>> getCitiesFromNetwork(@Query("country_code") String pCountryCode);
}
