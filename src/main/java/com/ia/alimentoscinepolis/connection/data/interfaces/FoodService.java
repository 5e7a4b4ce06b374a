/*
 * Retrofit calls for food data: cinemas with food sales, the per-cinema database and its version,
 * and routes. getDataBase returns a raw ResponseBody, so the database arrives as bytes for the
 * caller to read, and that body must be closed after reading.
 */
package com.ia.alimentoscinepolis.connection.data.interfaces;

import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.responses.DataBaseVersionResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FoodService {

    /**
     * typeFoodSales is a separate query value.
     */
    @GET("https://eu-cdn-api.example/v3/locations/cinemas")
    Observable<Response<List<Cinema>>> getCinemasAlimentos(@Query("cinemas") String cinemaId, @Query("cities") String
            cityId, @Query("country_code") String countryCode, @Query("type_food_sales") String typeFoodSales);

    @GET("/v2/foods/cinemas/{cinema}/version")
    Observable<Response<DataBaseVersionResponse>> getDataBaseVersion(@Path("cinema") String cinemaId, @Query
            ("country_code") String countryCode);

    /**
     * Absolute URL, bypassing the base URL in the same way as getCinemasAlimentos.
     */
    @GET("https://eu-cdn-api.example/v2/foods/routes")
    Observable<Response<List<Route>>> getRoutes(@Query("country_code") String countryCode);

    @GET("/v2/foods/cinemas/database/{cinema}")
    Observable<Response<ResponseBody>> getDataBase(@Path("cinema") String cinemaId, @Query("country_code") String countryCode);

}
