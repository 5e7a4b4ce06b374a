/*
 * Declares the two reactive lookups, countries and cities, each delivering a whole list through
 * one Observable.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import rx.Observable;

/**
 * Public API of NetCountriesEntity.
 */
public interface CountryEntity {
    Observable<List<Country>> getCountries();

    Observable<List<City>> getCities();
}
