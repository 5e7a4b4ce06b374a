/*
 * Callbacks the geolocation presenter drives. Success methods carry response objects, failure
 * methods carry ready-to-show text, and getContext from BaseMvpView lets the presenter build that
 * text from resources.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

public interface BaseGeolocationView extends BaseMvpView {

    void startCityActivity();

    void onGetCities(List<City> cities);

    void onGetCitiesException(String message);


    void onGetSettings(ConfigurationResponse response);

    void onGetSettingsException(String message);

    void onGetVersion(VersionsResponse response);
    void onGetUpdateMessage(UpdateResponse response);

    void onGeolocationComplete();
}
