/*
 * Wraps three SeatsService-style configuration calls of SettingsService: settings for a country
 * and app version, version data for a country, and an update message. Each one unwraps its
 * Retrofit response into the body or an error. The methods share only the injected service and
 * need no particular calling order.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.SettingsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Observable;

/**
 * Implementación de los servicios de configuraciones
 */

public class NetSettingsEntity implements SettingsEntity {

    /**
     * Set once in the constructor and never reassigned here; every method delegates to it.
     */
    private SettingsService settingsService;


    public NetSettingsEntity(SettingsService settingsService) {
        this.settingsService = settingsService;
    }

    @Override
    public Observable<ConfigurationResponse> getSettings(String country, String version) {
        // The version is passed along with the country; a failed status yields the error from
        // ResponseUtils.processErrorResponse.
        return settingsService.getSettings(country, version).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }


    @Override
    public Observable<VersionsResponse> getVersion(String country) {
        return settingsService.getVersion(country).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<UpdateResponse> getUpdateMessage(String country) {
        // A 2xx status emits the UpdateResponse, and anything else ends the stream with an error.
        return settingsService.getUpdateMessage(country).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
