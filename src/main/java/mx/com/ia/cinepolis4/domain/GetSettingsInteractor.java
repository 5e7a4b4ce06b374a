/*
 * Loads app configuration, version info and an update message from a SettingsEntity, each as a
 * separate asynchronous request whose result goes to one shared OnGetSettings listener on the
 * Android main thread. All three requests use the same error mapping: IOException becomes
 * CinepolisNetworkException, CinepolisException passes through, and any other throwable is wrapped
 * in CinepolisException. setListener is expected before the requests, and stop() cancels only the
 * request started last.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetSettingsInteractor {

    private SettingsEntity settingsEntity;

    private OnGetSettings listener;

    /**
     * Overwritten by call, getUpdateMessage and getVersion alike, so an earlier request stays
     * subscribed once a later one starts, and stop() no longer reaches it.
     */
    private Subscription subscription;

    /**
     * Each request type has its own success and exception pair, so a listener can tell which of
     * the three requests produced a result or failed.
     */
    public interface OnGetSettings {
        void onGetSettings(ConfigurationResponse settings);
        void onGetSettingsException(Exception ex);

        void onGetVersion(VersionsResponse ver);
        void onGetVersionException(Exception ex);

        void onGetUpdateMessage(UpdateResponse upd);
        void onGetUpdateMessageException(Exception ex);
    }

    public GetSettingsInteractor(SettingsEntity settingsEntity) {
        this.settingsEntity = settingsEntity;
    }

    public void setListener(OnGetSettings listener) {
        this.listener = listener;
    }

    /**
     * Requests configuration for the given bundle id and current version; the result is ignored if
     * no listener is set when it arrives.
     */
    public void call(final String bundleId, String currentVersion) {
        subscription = settingsEntity.getSettings(bundleId, currentVersion)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetSettings(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onGetSettingsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof  CinepolisException) {
                            listener.onGetSettingsException((CinepolisException) throwable);
                        } else {
                            listener.onGetSettingsException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Follows the same pattern as call() but reports through the onGetUpdateMessage pair.
     */
    public void getUpdateMessage(String bundleID) {
        subscription = settingsEntity.getUpdateMessage(bundleID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetUpdateMessage(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onGetUpdateMessageException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof  CinepolisException) {
                            listener.onGetUpdateMessageException((CinepolisException) throwable);
                        } else {
                            listener.onGetUpdateMessageException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void getVersion(String bundleID) {
        // A null or empty bundle id skips the entity entirely: a VersionsResponse with minimum
        // "-1" is passed to the listener at once on the calling thread, and the subscription field
        // is left unchanged.
        if (bundleID == null || bundleID.isEmpty()) {
            VersionsResponse versionsResponse = new VersionsResponse();
            versionsResponse.minimum = "-1";
            listener.onGetVersion(versionsResponse);
            return;
        }
        subscription = settingsEntity.getVersion(bundleID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (listener != null) {
                        listener.onGetVersion(response);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Errors are mapped the same way as in call() but go to
                        // onGetVersionException.
                        if (throwable instanceof IOException) {
                            listener.onGetVersionException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof  CinepolisException) {
                            listener.onGetVersionException((CinepolisException) throwable);
                        } else {
                            listener.onGetVersionException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    /**
     * Unsubscribing stops delivery of a pending result to the listener; calling this before any
     * request has started does nothing because of the null check.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
