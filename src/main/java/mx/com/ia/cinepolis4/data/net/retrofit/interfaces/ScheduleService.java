/*
 * Declares a Retrofit call that fetches showtime schedules from an absolute URL that overrides the
 * base URL.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ScheduleService {
    /**
     * Any String filter passed as null is left out of the URL. The two booleans are always sent as
     * true or false.
     */
    @GET("https://eu-cdn-api.example/v2/schedules")
    Observable<Response<GetSchedulesResponse>> getSchedules(@Query("country_code") String pCountryCode,
                                                            @Query("movies") String pMovies,
                                                            @Query("cities") String pCities,
                                                            @Query("cinemas") String pCinemas,
                                                            @Query("include_cinemas") boolean pIncludeCinemas,
                                                            @Query("include_movies") boolean pIncludeMovies);
}
