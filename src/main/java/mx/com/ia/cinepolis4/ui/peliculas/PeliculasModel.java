package mx.com.ia.cinepolis4.ui.peliculas;

import mx.com.ia.cinepolis4.ui.home.HomeModel;

/**
 * The movies screen keeps the same data as the home model (movies, promotions and schedules), so
 * it is that model under the screen's name.
 */
public class PeliculasModel extends HomeModel {
}
