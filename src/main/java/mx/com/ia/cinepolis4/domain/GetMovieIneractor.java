/*
 * Fetches one movie through MoviesEntity and passes either the movie or a typed error to an
 * OnGetMovie listener on the Android main thread. Callers set the listener, start the request with
 * call, and call stop to cancel the stored subscription. The listener is read when each callback
 * fires, so it can be set or cleared after call starts.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMovieIneractor {
    private MoviesEntity moviesEntity;
    private OnGetMovie listener;
    private Subscription subscription;
    public GetMovieIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    /**
     * forceNetwork, movieId and contryCode go straight to MoviesEntity.getMovie; this class adds
     * no caching or retries of its own.
     */
    public void call (@NonNull boolean forceNetwork,
                      @NonNull String movieId,
                      @NonNull String contryCode){
        this.subscription = moviesEntity.getMovie(forceNetwork, movieId, contryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( movie -> {
                    if (listener != null) {
                        this.listener.onGetMovie(movie);
                    }
                }, throwable -> {
                    if (listener != null) {
                        // Errors are normalized: an IOException such as a socket timeout becomes a
                        // CinepolisNetworkException wrapping it, a CinepolisException passes
                        // through unchanged, and anything else is wrapped as a CinepolisException
                        // labelled "Unknown exception".
                        if (throwable instanceof IOException){
                            this.listener.onGetMovieError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            this.listener.onGetMovieError((CinepolisException) throwable);
                        } else {
                            this.listener.onGetMovieError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void setListener(OnGetMovie listener) {
        this.listener = listener;
    }

    public interface OnGetMovie{
        void onGetMovie(Movie movie);
        void onGetMovieError(Throwable exception);
    }
}
