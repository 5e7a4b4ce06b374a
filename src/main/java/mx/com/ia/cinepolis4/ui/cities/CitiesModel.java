/*
 * Holds the loaded city list, the chosen city and an error text. It also derives two views of that
 * list: the distinct countries, and the cities of one country.
 */
package mx.com.ia.cinepolis4.ui.cities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import rx.Observable;

public class CitiesModel implements Serializable {

    private List<City> cities;
    private String errorMessage;
    private City selectedCity;

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Maps each city to its country and keeps the first country seen for each code, in list order.
     * For example, cities in ES, ES and PT give two countries. With no scheduler the subscription
     * runs on the caller's thread, so the list is full before it is returned.
     */
    public List<Country> getCountriesList(){
        final List<Country> countries = new ArrayList<>();
        Observable.from(this.cities)
                .map(city -> city.getCountry())
                .distinct(country -> country.getCode())
                .subscribe(country -> countries.add(country));
        return countries;
    }

    /**
     * Keeps, in list order, the cities whose country code exactly equals countryCode. An empty
     * list is returned when none match.
     */
    public List<City> getCitiesByCountry(String countryCode){
        final List<City> cities = new ArrayList<>();
        Observable.from(this.cities)
                .filter(city -> countryCode.equals(city.getCountry().getCode()))
                .subscribe(city -> cities.add(city));
        return cities;
    }

    public City getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(City selectedCity) {
        this.selectedCity = selectedCity;
    }
}
