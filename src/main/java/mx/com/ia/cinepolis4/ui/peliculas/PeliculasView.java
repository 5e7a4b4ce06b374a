/*
 * View callbacks for a movies screen. Filters, movies, schedules and promotions arrive as data.
 * Other methods toggle the main container and the loading indicator, and showError displays an
 * error message.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.ItemFilter;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

/**
 * Interfaz para la vista PeliculasView
 */
public interface PeliculasView extends DroidMVPView {

    void setFiltros(List<ItemFilter> filtros);

    void showMainContainer();

    void hideMainContainer();

    void setMovies(List<Movie> movies);

    void setSchedulesV2(GetSchedulesResponse schedules);

    void showLoading();

    void hideLoading();

    void setPromotions(GetPromotionsResponse promotions);

    void showError(String msg);

}
