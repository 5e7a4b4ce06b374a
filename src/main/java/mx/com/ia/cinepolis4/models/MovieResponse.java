/*
 * Gson-bound response pairing a Movie with a list of Multimedia routes; the getRoute methods pick
 * the first route whose code equals the argument and return its small, medium or large string, or
 * an empty string when none match.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class MovieResponse implements Serializable{
    @Expose
    @SerializedName("movie")
    private Movie movie;

    /**
     * Has no getter or setter here, so it is filled by Gson writing the field directly and read
     * only by the lookups below.
     */
    @Expose
    @SerializedName("routes")
    private List<Multimedia> routes;

    public Movie getMovie() {
        return movie;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }





    public String getRouteSmall(String code){
        List<Multimedia> routeResult = new ArrayList<>();
        // Same synchronous filter-and-collect as in Cities, but reading the public code and sizes
        // fields of Multimedia instead of getters; duplicate codes resolve to the earliest route.
        Observable<Multimedia> observable = Observable.from(routes)
                .filter(route -> route.code.equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).sizes.small : "";
    }





    public String getRouteMedium(String code){
        List<Multimedia> routeResult = new ArrayList<>();
        Observable<Multimedia> observable = Observable.from(routes)
                .filter(route -> route.code.equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).sizes.medium : "";
    }


    public String getRouteLarge(String code){
        List<Multimedia> routeResult = new ArrayList<>();
        Observable<Multimedia> observable = Observable.from(routes)
                .filter(route -> route.code.equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).sizes.large : "";
    }
}
