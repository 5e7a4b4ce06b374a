/*
 * Plain holder for the home screen's data: movie and cinema lists, plus promotions, schedules and
 * configuration responses. Each setter stores the reference it is given, and each getter returns
 * that same reference. Fields stay null until their setter is called.
 */
package mx.com.ia.cinepolis4.ui.home;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;
import mx.com.ia.cinepolis4.ui.home.models.responses.GetSchedulesResponse;

public class HomeModel extends BaseBean {

    /**
     * Stored by reference, so changes made to a list after setMoviesList are visible through
     * getMoviesList.
     */
    private List<Movie> moviesList;
    private List<Cinema> cinemasList;
    private GetPromotionsResponse promotionsResponse;
    private GetSchedulesResponse scheduleResponse;
    private ConfigurationResponse configuration;

    public List<Movie> getMoviesList() {
        return moviesList;
    }

    public void setMoviesList(List<Movie> moviesList) {
        this.moviesList = moviesList;
    }

    public List<Cinema> getCinemasList() {
        return cinemasList;
    }

    public void setCinemasList(List<Cinema> cinemasList) {
        this.cinemasList = cinemasList;
    }

    public GetPromotionsResponse getPromotionsResponse() {
        return promotionsResponse;
    }

    public void setPromotionsResponse(GetPromotionsResponse promotionsResponse) {
        this.promotionsResponse = promotionsResponse;
    }

    public GetSchedulesResponse getScheduleResponse() {
        return scheduleResponse;
    }

    public void setScheduleResponse(GetSchedulesResponse scheduleResponse) {
        this.scheduleResponse = scheduleResponse;
    }

    public ConfigurationResponse getConfiguration() {
        return configuration;
    }

    public void setConfiguration(ConfigurationResponse configuration) {
        this.configuration = configuration;
    }
}
