/*
 * Looks up show schedules for a country, optionally narrowed by lists of movie, city and cinema
 * ids that are flattened to strings before the service call. The Retrofit response is then
 * unwrapped into either its body or an error.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.ScheduleService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import retrofit2.Response;

import rx.Observable;

/**
 * Interactor para el servicio de horarios
 */

public class NetScheduleEntity implements SchedulesEntity {

    private ScheduleService scheduleService;

    public NetScheduleEntity(ScheduleService scheduleService) {
        this.scheduleService = scheduleService;
    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(String countryCode, List<Integer> movies, List<Integer> cities,
                                                         List<Integer> cinemas) {

        // Each filter stays null unless its list has at least one element, so a null list and an
        // empty list reach the service the same way.
        String pelicula = null;
        String ciudad = null;
        String cine = null;

        if (movies != null  && !movies.isEmpty()) pelicula = ResponseUtils.implode(movies);
        if (cities != null && !cities.isEmpty()) ciudad = ResponseUtils.implode(cities);
        if (cinemas != null && !cinemas.isEmpty()) cine = ResponseUtils.implode(cinemas);



        // The two trailing true flags are fixed for every call, and callers cannot change them
        // through this method.
        final Observable<Response<GetSchedulesResponse>> observable =
                scheduleService.getSchedules(countryCode, pelicula, ciudad, cine, true, true);

        return observable.flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
