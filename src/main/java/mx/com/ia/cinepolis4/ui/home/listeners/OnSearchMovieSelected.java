/*
 * Callback contract that hands a Movie chosen among search results onward.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnSearchMovieSelected {
    void onSearchMovieSelected(Movie movie);
}
