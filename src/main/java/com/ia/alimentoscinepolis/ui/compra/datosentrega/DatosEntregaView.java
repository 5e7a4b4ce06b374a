/*
 * Declares what the presenter of this screen can push to its view, on top of BaseMvpView: lists of
 * Movie, HorariosPelicula, SalasFunciones and Delivery values, a fila string, an asiento number,
 * loading state and error text.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;

import java.util.List;

public interface DatosEntregaView extends BaseMvpView {

    /**
     * Takes the three lists in one call, while each of the other setters replaces a single list or
     * value.
     */
    void setMovies(List<Movie> movies, List<HorariosPelicula> horariosPeliculas,
                   List<SalasFunciones> salasFunciones);

    void setHorarios(List<HorariosPelicula> horariosPeliculas);

    void setMoviesBoletos(List<Movie> movies);

    void setHorariosBoletos(List<HorariosPelicula> horariosPeliculas);

    void setFila(String fila);

    void setAsiento(int asiento);

    void showLoading();

    void hideLoading();

    void showError(String errorMessage);

    void showBoletosComprados(List<Delivery> boletos);
}
