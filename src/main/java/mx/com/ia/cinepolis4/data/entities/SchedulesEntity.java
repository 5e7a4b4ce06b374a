/*
 * Declares one schedules query for a country code, narrowed by lists of movie, city and cinema
 * ids.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

import rx.Observable;

/**
 * Public API of NetScheduleEntity.
 */
public interface SchedulesEntity {
    Observable<GetSchedulesResponse> getSchedules(String countryCode, List<Integer> movies, List<Integer> cities, List<Integer> cinemas);
}
