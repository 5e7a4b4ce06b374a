/*
 * Callback for reporting the city picked from a list.
 */
package mx.com.ia.cinepolis4.ui.cities;

import mx.com.ia.cinepolis4.models.City;

public interface CitiesSelectedListener {

    void onCitySelected(City city);

}
