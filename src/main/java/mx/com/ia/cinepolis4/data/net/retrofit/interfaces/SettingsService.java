/*
 * Declares Retrofit calls for app settings, available versions and an update message, each keyed
 * by country code. Each is wrapped in Response, so HTTP error statuses arrive as values.
 */
package mx.com.ia.cinepolis4.data.net.retrofit.interfaces;

import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface SettingsService {
    @GET("https://eu-cdn-api.example/v2/app/settings")
    Observable<Response<ConfigurationResponse>> getSettings(@Query("country_code") String pCountryCode,
                                                            @Query("version") String pVersion);

    @GET("https://eu-cdn-api.example/v2/app/versions")
    Observable<Response<VersionsResponse>> getVersion(@Query("country_code") String pCountryCode);

    /**
     * Uses a different host from the other two calls; because the URL is absolute, the Retrofit
     * base URL is ignored.
     */
    @GET("https://eu-global-api.example/v2/app/update")
    Observable<Response<UpdateResponse>> getUpdateMessage(@Query("country_code") String pCountryCode);
}
