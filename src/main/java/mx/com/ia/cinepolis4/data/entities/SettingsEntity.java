/*
 * Declares three per-country lookups: the configuration for a country and version, the versions
 * response, and an update message. Each emits a single response object.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Observable;

/**
 * Public API of NetSettingsEntity.
 */
public interface SettingsEntity {
    Observable<ConfigurationResponse> getSettings(String country, String version);

    Observable<VersionsResponse> getVersion(String country);

    Observable<UpdateResponse> getUpdateMessage(String country);
}
