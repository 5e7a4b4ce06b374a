/*
 * Gets a country's cities as RxJava Observables; the second call also takes an includeCinemas
 * flag.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;

import rx.Observable;

/**
 * Public API of NetCityEntity.
 */
public interface CityEntity {
    Observable<List<City>> getCities(String contry);

    Observable<List<City>> getCitiesExcludeCinemas(boolean includeCinemas, String contry);
}
