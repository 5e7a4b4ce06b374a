/*
 * Supplies the city list to an OnGetCities listener, serving it from CacheManager when already
 * loaded and otherwise fetching it through CityEntity and caching the result. Network results
 * arrive on the Android main thread, with failures mapped to CinepolisNetworkException or
 * CinepolisException. A second query that excludes cinemas goes straight to the entity and never
 * touches the cache. stop() cancels only the network subscription started last.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.City;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCitiesInteractor {

    private OnGetCities listener;
    private Subscription subscription;
    private CityEntity cityEntity;
    private CacheManager cacheManager;

    public interface OnGetCities {
        void onGetCities(List<City> cities);

        void onGetCitiesException(Exception exception);
    }

    public GetCitiesInteractor(CityEntity cityEntity, CacheManager cacheManager) {
        this.cityEntity = cityEntity;
        this.cacheManager = cacheManager;
    }

    public void setListener(OnGetCities listener) {
        this.listener = listener;
    }

    public void execute() {
        execute("ES");
    }

    public void execute(String countryCode) {
        // A non-null cached list skips the fetch and is delivered synchronously, before execute
        // returns, whatever countryCode is passed, because the cache is not keyed by country.
        if (cacheManager.getCities() != null) {
            if (listener != null) {
                listener.onGetCities(cacheManager.getCities());
            }
        } else {
            subscription = cityEntity.getCities(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cities -> {
                    // Cached before the listener is notified, so a listener that calls execute
                    // again gets the cached list; a failed fetch leaves the cache unset and the
                    // next execute goes to the network again.
                    cacheManager.setCities(cities);
                    if (listener != null) {
                        listener.onGetCities(cities);
                    }
                }, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException) {
                            listener.onGetCitiesException(
                                new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetCitiesException((CinepolisException) throwable);
                        } else {
                            listener.onGetCitiesException(
                                new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
        }
    }

    public void getCitiesExcludeCinemas(String countryCode) {
        // Passes true as the entity's first argument; the result is neither read from nor written
        // to the cache, and its subscription replaces the stored one.
        subscription = cityEntity.getCitiesExcludeCinemas(true, countryCode)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cities -> {
                if (listener != null) {
                    listener.onGetCities(cities);
                }
            }, throwable -> {
                if (listener != null) {
                    if (throwable instanceof IOException) {
                        listener.onGetCitiesException(
                            new CinepolisNetworkException("Network error", throwable));
                    } else if (throwable instanceof CinepolisException) {
                        listener.onGetCitiesException((CinepolisException) throwable);
                    } else {
                        listener.onGetCitiesException(
                            new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * A cache hit starts no subscription, so this cancels whichever network request was started
     * last, if any.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
