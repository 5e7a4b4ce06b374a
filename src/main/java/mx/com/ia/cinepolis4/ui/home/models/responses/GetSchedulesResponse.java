/*
 * Response bean for a schedules query holding lists of dates, cinemas, movies, cinema-movie
 * schedules, format details and multimedia routes. Three lookup methods search the routes list for
 * the first entry whose code matches and return its small, medium or large size, or an empty
 * string when nothing matches.
 */
package mx.com.ia.cinepolis4.ui.home.models.responses;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.ui.home.models.FormatShowTimeDetails;
import mx.com.ia.cinepolis4.ui.home.models.ScheduleCinemaMovie;
import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class GetSchedulesResponse extends BaseBean {
    private List<String> dates;
    private List<Cinema> cinemas;
    private List<Movie> movies;
    private List<ScheduleCinemaMovie> schedules;
    private List<FormatShowTimeDetails> formats;
    /**
     * Searched by the three getRoute methods; each entry exposes a code and a sizes object with
     * small, medium and large values.
     */
    private List<Multimedia> routes;

    public List<String> getDates() {
        return dates;
    }

    public List<Cinema> getCinemas() {
        return cinemas;
    }

    public List<Movie> getMovies() {
        return movies;
    }


    public List<ScheduleCinemaMovie> getSchedules() {
        return schedules;
    }


    public List<FormatShowTimeDetails> getFormats() {
        return formats;
    }


    public List<Multimedia> getRoutes() {
        return routes;
    }


    public void setDates(List<String> dates) {
        this.dates = dates;
    }

    public void setCinemas(List<Cinema> cinemas) {
        this.cinemas = cinemas;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public void setSchedules(List<ScheduleCinemaMovie> schedules) {
        this.schedules = schedules;
    }

    public void setFormats(List<FormatShowTimeDetails> formats) {
        this.formats = formats;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    /**
     * Observable.from over a list emits on the subscribing thread here, so routeResult is filled
     * before the return line reads it. Every match is collected but only the first is used: with
     * codes a, b, a and a code of a, the first a entry's small size is returned.
     */
    public String getRouteSmall(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        Observable.from(routes).filter(route -> route.code.equals(code)).subscribe(route -> routeResult.add(route));
        return routeResult.size() > 0 ? routeResult.get(0).sizes.small : "";
    }

    /**
     * Same search as getRouteSmall, returning the medium size of the first match or an empty
     * string.
     */
    public String getRouteMedium(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        Observable.from(routes).filter(route -> route.code.equals(code)).subscribe(route -> routeResult.add(route));
        return routeResult.size() > 0 ? routeResult.get(0).sizes.medium : "";
    }

    /**
     * Same search again, returning the large size; no match gives an empty string.
     */
    public String getRouteLarge(String code) {
        List<Multimedia> routeResult = new ArrayList<>();
        Observable.from(routes).filter(route -> route.code.equals(code)).subscribe(route -> routeResult.add(route));
        return routeResult.size() > 0 ? routeResult.get(0).sizes.large : "";
    }
}
