package mx.com.ia.cinepolis4.ui.movie.model;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.ShowtimeV2;

/**
 * The showtime the user picked, with its movie and cinema; it travels through the purchase flow.
 */
public class ShowtimeDetails extends BaseBean {

    private Movie movie;
    private ShowtimeV2 showtime;
    private Cinema cinema;

    public ShowtimeDetails(Movie movie, ShowtimeV2 showtime, Cinema cinema) {
        this.movie = movie;
        this.showtime = showtime;
        this.cinema = cinema;
    }

    public Movie getMovie() {
        return movie;
    }

    public ShowtimeV2 getShowtime() {
        return showtime;
    }

    public Cinema getCinema() {
        return cinema;
    }
}
