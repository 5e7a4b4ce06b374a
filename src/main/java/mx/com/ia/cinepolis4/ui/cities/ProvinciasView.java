/*
 * Screen operations the cities presenter calls: loading state, error text, the city list, and the
 * outcome of the settings request.
 */
package mx.com.ia.cinepolis4.ui.cities;

import java.util.List;

import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface ProvinciasView extends BaseMvpView {


    /**
     * isOnCreate is true for the initial countries load and false for the settings request.
     */
    void showLoading(boolean isOnCreate);

    void hideLoading();

    void showError(String error);

    void showCitiesList(List<City> cities);

    void onGetSettings(ConfigurationResponse configurationResponse);

    void onGetSettingsException(String error);
}
