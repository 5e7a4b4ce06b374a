/*
 * Loads movies from MoviesEntity, which emits them one by one, and delivers them to an OnGetMovies
 * listener as a single list on the Android main thread. call builds the stream, subscribes, and
 * keeps the subscription so stop can cancel it. setListener can come before or after call, because
 * the listener is checked only when a callback runs. Errors are mapped to Cinepolis exception
 * types before they reach the listener.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.Movie;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetMoviesIneractor {
    private MoviesEntity moviesEntity;
    private OnGetMovies listener;
    private Subscription subscription;
    public GetMoviesIneractor(MoviesEntity moviesEntity) {
        this.moviesEntity = moviesEntity;
    }

    /**
     * cinemas and cities may be null and are forwarded as they are, so MoviesEntity decides what a
     * null filter means.
     */
    public void call (@NonNull boolean forceNetwork,
                      @Nullable List<Integer> cinemas,
                      @NonNull String contryCode,
                      @Nullable List<Integer> cities){
        // Each call gets a fresh list, which keeps the results of separate calls apart. The list
        // is only touched on the main thread, after observeOn.
        final List <Movie> movies = new ArrayList<>();
        Observable<Movie> observable = moviesEntity.getMovies(forceNetwork, cinemas, contryCode, cities)
                .observeOn(AndroidSchedulers.mainThread());
        // collect every emitted movie and deliver the whole list on completion
        this.subscription = observable
                .subscribe( movies::add, throwable -> {
                    if (listener != null) {
                        if (throwable instanceof IOException){
                            this.listener.onError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            this.listener.onError((CinepolisException) throwable);
                        } else {
                            this.listener.onError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                }, () -> {
                    // If the stream completes without emitting anything, the listener gets an
                    // empty list. If it fails midway, the movies gathered so far are dropped and
                    // only onError is called.
                    if (listener != null){
                        listener.onGetMovies(movies);
                    }
                });
    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public void setListener(OnGetMovies listener) {
        this.listener = listener;
    }

    public interface OnGetMovies{
        void onGetMovies(List<Movie> movies);
        void  onError(Throwable exception);
    }
}
