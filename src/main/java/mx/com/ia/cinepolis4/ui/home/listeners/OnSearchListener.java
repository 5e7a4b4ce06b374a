/*
 * Callback contract that delivers a list of Movie results to implementers.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;

public interface OnSearchListener {
    void onSearch(List<Movie> results);
}
