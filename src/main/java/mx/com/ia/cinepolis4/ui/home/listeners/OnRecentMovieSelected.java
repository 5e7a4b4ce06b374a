/*
 * Callback contract that hands a selected entry's name as a String.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

public interface OnRecentMovieSelected {
    void onRecentMovieSelected(String name);
}
