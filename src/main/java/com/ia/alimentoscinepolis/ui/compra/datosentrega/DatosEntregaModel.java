/*
 * Holds the state of the delivery-details screen: the schedules answer, any ticket purchase, and a
 * Delivery that collects the user's cinema, movie, showtime, room, seat and delivery time through
 * its setters. setSchedulesResponse must run before getMovies or getHorarios, because both read
 * the stored response. It also rewrites each movie's poster for the device resolution. getHorarios
 * turns one movie's schedules into time slots. Each slot lists the rooms and show ids starting at
 * that time; shows judged over are dropped and the slots are sorted by time.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Resolution;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.FormatShowTimes;
import com.ia.alimentoscinepolis.ui.compra.models.HorariosPelicula;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.SalasFunciones;
import com.ia.alimentoscinepolis.ui.compra.models.ScheduleCinemaMovie;
import com.ia.alimentoscinepolis.ui.compra.models.SchedulesDate;
import com.ia.alimentoscinepolis.ui.compra.models.Showtime;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class DatosEntregaModel extends BaseBean {

    /** schedules response **/
    private GetSchedulesResponse schedulesResponse;

    /** Datos de entrega **/
    private Delivery datosEntrega = new Delivery();
    /**
     * Purchased tickets as Delivery entries. The presenter shows only those whose showtime and
     * movie appear in the current schedules. The getter and setter pass the list itself, not a
     * copy.
     */
    private List<Delivery> boletosComprados = new ArrayList<>();
    /**
     * Ticket the user picked from the purchased list; it is only stored and returned here.
     */
    private Delivery boletoSeleccionado;

    /**
     * Ticket purchase this screen was opened for. When it is non-null, the presenter takes movie,
     * time, room and seat from it instead of from the schedules.
     */
    private Boletos boletos;
    /**
     * Cinema returned by the presenter's getCinema. It is kept apart from the cinema the presenter
     * reads from preferences.
     */
    private Cinema cinema;
    private TipoCompra tipoCompra;
    /** minutes after the start of a show during which it is still listed, when the movie length is unknown **/
    private int TIME_AFTER_FUNCTION = 120;

    /**
     * Returns the live Delivery that the setters below fill, so callers see later changes and can
     * change it themselves.
     */
    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    /**
     * Stores the response, then overwrites each movie's poster with the route for the current
     * resolution followed by the movie's poster media. LARGE and MEDIUM pick their own routes; any
     * other value uses the small route.
     */
    public void setSchedulesResponse(GetSchedulesResponse schedulesResponse) {
        this.schedulesResponse = schedulesResponse;

        //set the correct poster
        for (Movie movie : this.schedulesResponse.getMovies()) {
            String poster;
            Resolution resolution = App.getInstance().getResolution();
            if (resolution == Resolution.LARGE) {
                poster = schedulesResponse.getRouteLarge("poster") + movie.getMedia("poster");
            } else if (resolution == Resolution.MEDIUM) {
                poster = schedulesResponse.getRouteMedium("poster") + movie.getMedia("poster");
            } else {
                poster = schedulesResponse.getRouteSmall("poster") + movie.getMedia("poster");
            }
            movie.setPoster(poster);
        }
    }

    /**
     * Builds the time slots for one movie from the stored schedules. Returns an empty list when no
     * schedule carries that movie id.
     */
    public List<HorariosPelicula> getHorarios(int movieID) {
        List<HorariosPelicula> horariosPeliculas = new ArrayList<>();
        List<ScheduleCinemaMovie> scheduleCinemaMovies = new ArrayList<>();
        // Observable.from with no scheduler emits on the calling thread, so the list is complete
        // when subscribe returns.
        Observable.from(schedulesResponse.getSchedules())
                .filter(scheduleCinemaMovie -> scheduleCinemaMovie.getMovieID() == movieID)
                .subscribe(scheduleCinemaMovies::add);
        if (!scheduleCinemaMovies.isEmpty()) {
            List<Showtime> funciones = new ArrayList<>();
            // Only the first schedule for the movie is read; further entries with the same movie
            // id are ignored.
            ScheduleCinemaMovie scheduleCinemaMovie = scheduleCinemaMovies.get(0);
            // Flattens every date and format into one showtime list, losing which date or format
            // each show came from.
            for (SchedulesDate schedulesDate : scheduleCinemaMovie.getDates()) {
                for (FormatShowTimes formatShowTimes : schedulesDate.getFormats()) {
                    Observable.from(formatShowTimes.getShowtimes())
                            .subscribe(funciones::add);
                }
            }

            HashMap<String, List<SalasFunciones>> funcionesPorHorario = new HashMap<>();
            Movie movie = schedulesResponse.getMovie(movieID);
            for (Showtime funcion : funciones) {
                // Minutes between now and the show's datetime, compared below with the movie's
                // length. The sign convention comes from DateUtil.
                long minutesAfter = DateUtil.getDifferenceInMinuts(DateUtil.getTodayStringOriginFormat(), funcion.getDatetime());
                // A length like "125m" gives 125. A null length, a movie missing from the
                // response, or a string that still fails to parse after every "m" is removed (such
                // as "2h 5m") falls back to TIME_AFTER_FUNCTION, 120.
                int maxMinutes;
                if (movie != null) {
                    String duration = movie.getLength();
                    if (duration != null) {
                        try {
                            maxMinutes = Integer.parseInt(duration.replace("m", ""));
                        } catch (Exception e) {
                            maxMinutes = TIME_AFTER_FUNCTION;
                        }
                    } else {
                        maxMinutes = TIME_AFTER_FUNCTION;
                    }
                } else {
                    maxMinutes = TIME_AFTER_FUNCTION;
                }
                // Shows at or past the limit are left out. With a 125-minute movie, a difference
                // of 124 is kept and 125 is dropped.
                if (minutesAfter < maxMinutes) {
                    // The time string is the grouping key, so shows in different rooms at the same
                    // time end up in one slot.
                    String horario = DateUtil.getShowTime24format(funcion.getDatetime());
                    SalasFunciones salaFuncion = new SalasFunciones();
                    salaFuncion.setIdFuncion(funcion.getVistaId());
                    salaFuncion.setSala(Integer.toString(funcion.getScreen()));
                    if (funcionesPorHorario.containsKey(horario)) {
                        funcionesPorHorario.get(horario).add(salaFuncion);
                    } else {
                        List<SalasFunciones> salasFunciones = new ArrayList<>();
                        salasFunciones.add(salaFuncion);
                        funcionesPorHorario.put(horario, salasFunciones);
                    }
                }
            }

            // HashMap iteration order is undefined, which is why the slots are sorted afterwards.
            for (Map.Entry<String, List<SalasFunciones>> entry : funcionesPorHorario.entrySet()) {
                HorariosPelicula horarioPelicula = new HorariosPelicula();
                horarioPelicula.setHorario(entry.getKey());
                horarioPelicula.setSalasFunciones(entry.getValue());
                horariosPeliculas.add(horarioPelicula);
            }
        }
        // Orders slots earliest first by parsing each time string with toDateShowtimeFormat2 on
        // every comparison; equal parsed times compare as 0.
        Collections.sort(horariosPeliculas, new Comparator<HorariosPelicula>() {
            @Override
            public int compare(HorariosPelicula c1, HorariosPelicula c2) {
                if (DateUtil.toDateShowtimeFormat2(c1.getHorario()).equals(DateUtil.toDateShowtimeFormat2(c2.getHorario())))
                    return 0;
                return (DateUtil.toDateShowtimeFormat2(c1.getHorario()).before(DateUtil.toDateShowtimeFormat2(c2.getHorario())) ? -1 : 1);
            }
        });
        return horariosPeliculas;
    }

    /**
     * Reads the stored response, so it needs setSchedulesResponse to have run first.
     */
    public List<Movie> getMovies() {
        return schedulesResponse.getMovies();
    }

    public GetSchedulesResponse getSchedulesResponse() {
        return schedulesResponse;
    }

    /**
     * Records the cinema in the delivery; the presenter passes the cinema's vista id here.
     */
    public void setDatosCinema(String idCinema, String nombreCinema) {
        datosEntrega.setIdCinema(idCinema);
        datosEntrega.setNombreCinema(nombreCinema);
    }

    /**
     * Set el id, nombre y póster de la película.
     */
    public void setDatosPelicula(Movie pelicula) {
        // The movie id is stored as its decimal string, so 42 becomes "42". For movies from the
        // schedules, the poster is the path setSchedulesResponse built.
        datosEntrega.setIdPelicula(Integer.toString(pelicula.getId()));
        datosEntrega.setNombrePelicula(pelicula.getName());
        datosEntrega.setPoster(pelicula.getPoster());
    }

    /**
     * Sets only the show time. The presenter sets the delivery time separately, by default to the
     * same value.
     */
    public void setHorario(String horario) {
        datosEntrega.setHoraFuncion(horario);
    }

    /**
     * Set el id de la función y la sala.
     */
    public void setDatosFuncion(SalasFunciones datosFuncion) {
        // Overwrites the previously chosen show id and room together.
        datosEntrega.setIdFuncion(datosFuncion.getIdFuncion());
        datosEntrega.setSala(datosFuncion.getSala());
    }

    public void setAsiento(String asiento) {
        datosEntrega.setAsiento(asiento);
    }

    public void setHoraEntrega(String horaEntrega) {
        datosEntrega.setHoraEntrega(horaEntrega);
    }

    public String getHoraFuncion() {
        return datosEntrega.getHoraFuncion();
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    /**
     * Returns the stored list itself, which stays empty unless setBoletosComprados replaces it.
     */
    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public Delivery getBoletoSeleccionado() {
        return boletoSeleccionado;
    }

    public void setBoletoSeleccionado(Delivery boletoSeleccionado) {
        this.boletoSeleccionado = boletoSeleccionado;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }
}
