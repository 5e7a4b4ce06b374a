/*
 * Callback contract that hands one selected Movie to its implementer.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnMovieSelected {
    void onMovieSelected(Movie movie);
}
