/*
 * Gson-mapped response holding a list of movies and a list of multimedia route entries, with three
 * lookups that find a route by its code and return its small, medium or large size string. The
 * movies list starts as an empty ArrayList, so it stays non-null when the JSON has no "movies"
 * key, while routes stays null until a "routes" array arrives.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.movie.model.Multimedia;

import rx.Observable;

public class MoviesResponse implements Serializable {

    @SerializedName("movies")
    @Expose
    private List<Movie> movies = new ArrayList<>();

    @SerializedName("routes")
    @Expose
    private List<Multimedia> routes;

    public List<Movie> getMovies() {
        return movies;
    }

    public void setMovies(List<Movie> movies) {
        this.movies = movies;
    }

    public List<Multimedia> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Multimedia> routes) {
        this.routes = routes;
    }

    /**
     * Observable.from over a List emits synchronously on subscribe, so routeResult is filled
     * before the return. When several routes share the code, the first in list order wins, and no
     * match yields "". getRouteMedium and getRouteLarge repeat this pattern and differ only in the
     * size field they read.
     */
    public String getRouteSmall(String code){
        List<Multimedia> routeResult = new ArrayList<>();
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
