package mx.com.ia.cinepolis4.domain;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;

/**
 * In-memory cache shared through the component. GetCitiesInteractor fills it with the first city
 * list it loads; null means nothing is cached yet.
 */
public class CacheManager {

    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
