/*
 * Three ways to get a list of a country's cinemas, each as an RxJava Observable; the overloads add
 * a category filter or use the Alimentos variant.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.Cinema;

import rx.Observable;

/**
 * Public API of NetCinemasEntity.
 */
public interface CinemasEntity {
    Observable<List<Cinema>> getCinemas(String country, String cities, String category);

    Observable<List<Cinema>> getCinemas(String country, String cities);

    Observable<List<Cinema>> getCinemasAlimentos(String country, String cities);
}
