/*
 * Callback contract asking its implementer to run a search for a query string.
 */
package mx.com.ia.cinepolis4.ui.home.listeners;

public interface SearchListener {
    void search(String query);
}
