/*
 * Declares Retrofit calls for the movie list and for single movies, all against absolute URLs that
 * override the base URL. The FromNetwork variants send Cache-Control: no-cache, so a stored
 * response is checked with the server first. The other calls fall back on the cache's normal
 * rules.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.MovieResponse;
import mx.com.ia.cinepolis4.models.MoviesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MoviesService {
    /**
     * pTheaterList goes to "cinemas" and pCityList to "cities". Swapping the arguments
     * silently changes the filter. Null values are omitted.
     */
    @GET("https://eu-cdn-api.example/v2/movies")
    Observable<Response<MoviesResponse>> getMovies(@Query("category") String pCategory,
                                                   @Query("cinemas") String pTheaterList,
                                                   @Query("country_code") String pCountryCode,
                                                   @Query("cities") String pCityList);

    /**
     * The id is URL-encoded into the {movie} segment. A null id makes Retrofit throw instead of
     * building the request.
     */
    @GET("https://eu-cdn-api.example/v2/movies/{movie}")
    Observable<Response<MovieResponse>> getMovie(@Path("movie") String pId,
                                                 @Query("country_code") String pCountryCode);

    /**
     * Same URL and parameters as getMovie, but it always checks with the server before using a
     * stored response.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v2/movies/{movie}")
    Observable<Response<MovieResponse>> getMovieFromNetwork(@Path("movie") String pId,
                                                          @Query("country_code") String pCountryCode);

    /**
     * Unlike getMovies, this sends only the country and city filters, with no category or cinema
     * filter.
     */
    @Headers("Cache-Control: no-cache")
    @GET("https://eu-cdn-api.example/v2/movies")
    Observable<Response<MoviesResponse>> getMoviesFromNetwork(@Query("country_code") String pCountryCode,
                                                                     @Query("cities") String pCities);

}
