/*
 * Loads cinema lists from a CinemasEntity in three query variants and reports each outcome to one
 * registered OnGetCinemas listener on the Android main thread. Every variant subscribes to the
 * entity's observable, passes the list to onGetCinemas, and maps failures through the same
 * three-way rule. All variants write the one subscription field, so stop() cancels only the
 * request started last. Register the listener before starting, since it is read when a result
 * arrives.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Cinema;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetCinemasInteractor {

    /**
     * Read when a result or error is delivered, not when the request starts; if it is null then,
     * the outcome is dropped.
     */
    private OnGetCinemas listener;
    /**
     * Holds only the latest request's handle; each new call replaces it without cancelling the one
     * before.
     */
    private Subscription subscription;
    private CinemasEntity cinemasEntity;

    public interface OnGetCinemas {
        void onGetCinemas(List<Cinema> cinemas);

        void onGetCinemasException(Exception exception);
    }

    public GetCinemasInteractor(CinemasEntity cinemasEntity) {
        this.cinemasEntity = cinemasEntity;
    }

    public void setListener(OnGetCinemas listener) {
        this.listener = listener;
    }

    /**
     * Gets the cinemas for the given country, cities and category.
     */
    public void call(@NonNull String country, @NonNull String cities, @NonNull String category) {
        // observeOn moves only the callbacks to the main thread; where the entity's work runs
        // depends on the observable it returns.
        subscription = cinemasEntity.getCinemas(country, cities, category)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cinemas -> {
                if (listener != null) {
                    listener.onGetCinemas(cinemas);
                }
            }, throwable -> {
                if (listener != null) {
                    // Error mapping shared by all three methods: an IOException becomes a
                    // CinepolisNetworkException with message "Network error", a CinepolisException
                    // is passed on unchanged, and anything else, such as a NullPointerException,
                    // is wrapped in a CinepolisException with message "Unknown exception", keeping
                    // the original as the cause.
                    if (throwable instanceof IOException) {
                        listener.onGetCinemasException(
                            new CinepolisNetworkException("Network error", throwable));
                    } else if (throwable instanceof CinepolisException) {
                        listener.onGetCinemasException((CinepolisException) throwable);
                    } else {
                        listener.onGetCinemasException(
                            new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * Gets the cinemas for the given country and city.
     */
    public void getCinemas(@NonNull String country, @NonNull String citie) {
        // Same flow as call, but uses the entity's two-argument lookup by country and city.
        subscription = cinemasEntity.getCinemas(country, citie)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cinemas -> {
                if (listener != null) {
                    listener.onGetCinemas(cinemas);
                }
            }, throwable -> {
                if (listener != null) {
                    if (throwable instanceof IOException) {
                        listener.onGetCinemasException(
                            new CinepolisNetworkException("Network error", throwable));
                    } else if (throwable instanceof CinepolisException) {
                        listener.onGetCinemasException((CinepolisException) throwable);
                    } else {
                        listener.onGetCinemasException(
                            new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * Gets the cinemas with food service for the given country and cities.
     */
    public void getCinemasConServicioAlimentos(@NonNull String country, @NonNull String cities) {
        // Uses the entity's getCinemasAlimentos query; results and errors follow the same route as
        // the other two methods.
        subscription = cinemasEntity.getCinemasAlimentos(country, cities)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cinemas -> {
                if (listener != null) {
                    listener.onGetCinemas(cinemas);
                }
            }, throwable -> {
                if (listener != null) {
                    if (throwable instanceof IOException) {
                        listener.onGetCinemasException(
                            new CinepolisNetworkException("Network error", throwable));
                    } else if (throwable instanceof CinepolisException) {
                        listener.onGetCinemasException((CinepolisException) throwable);
                    } else {
                        listener.onGetCinemasException(
                            new CinepolisException("Unknown exception", throwable));
                    }
                }
            });
    }

    /**
     * Does nothing before any request has started; otherwise unsubscribes the latest one, so its
     * callbacks no longer reach the listener.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
