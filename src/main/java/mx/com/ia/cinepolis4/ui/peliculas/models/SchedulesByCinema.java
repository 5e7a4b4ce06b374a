/*
 * Pairs one cinema with the movie schedules it shows, and serves as the item for each row of the
 * cinema-grouped listing adapter.
 */
package mx.com.ia.cinepolis4.ui.peliculas.models;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.ui.home.models.MovieSchedulesV2;

public class SchedulesByCinema extends BaseBean{
    private Cinema cinema;
    /**
     * May be null; the listing adapter treats null the same as an empty list.
     */
    private List<MovieSchedulesV2> moviesSchedules;

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public List<MovieSchedulesV2> getMoviesSchedules() {
        return moviesSchedules;
    }

    public void setMoviesSchedules(List<MovieSchedulesV2> moviesSchedules) {
        this.moviesSchedules = moviesSchedules;
    }
}
