/*
 * Pairs a country list with a city list so that one value can carry both results; the only getter
 * reads the cities.
 */
package mx.com.ia.cinepolis4.models;

import java.util.List;

/**
 * The countries and the cities, loaded together.
 */
public class CitiesAndCountries extends BaseBean {

    private List<Country> countries;

    private List<City> cities;

    /**
     * Stores both lists exactly as passed, with no copying and no null checks.
     */
    public CitiesAndCountries(List<Country> countries, List<City> cities) {
        this.countries = countries;
        this.cities = cities;
    }

    public List<City> getCities() {
        return cities;
    }
}
