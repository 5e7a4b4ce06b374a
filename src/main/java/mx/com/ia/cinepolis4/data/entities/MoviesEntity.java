/*
 * Declares movie queries that return Observables of Movie: one filtered by cinemas, cities and
 * country, and one for a single movie id.
 */
package mx.com.ia.cinepolis4.data.entities;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;

import rx.Observable;

/**
 * Public API of NetMoviesEntity.
 */
public interface MoviesEntity {
    Observable<Movie> getMovies(boolean forceNetwork, List<Integer> cinemas, String contryCode, List<Integer> cities);

    Observable<Movie> getMovie(boolean forceNetwork, String movieId, String contryCode);
}
