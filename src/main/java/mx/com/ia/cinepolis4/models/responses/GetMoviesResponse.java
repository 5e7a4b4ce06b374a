/*
 * Response model wrapping movies and city routes, with three lookups that take the first route
 * whose code equals the given code and return its small, medium or large size entry.
 */
package mx.com.ia.cinepolis4.models.responses;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.CityRoutes;
import mx.com.ia.cinepolis4.models.Movies;

import rx.Observable;

public class GetMoviesResponse extends BaseBean {

    @Expose
    private Movies movies;

    @Expose
    private List<CityRoutes> routes;

    public Movies getMovies() {
        return movies;
    }

    public void setMovies(Movies movies) {
        this.movies = movies;
    }

    public List<CityRoutes> getRoutes() {
        return routes;
    }

    public void setRoutes(List<CityRoutes> routes) {
        this.routes = routes;
    }

    /**
     * Observable.from over a list emits synchronously on subscribe, so routeResult is complete
     * before the size check; if routes 2 and 4 both match, route 2's small size is returned, and
     * with no match the result is an empty string.
     */
    public String getRouteSmall(String code) {

        final List<CityRoutes> routeResult = new ArrayList<>();

        Observable.from(routes)
                .filter(route -> route.getCode().equals(code))
                .subscribe(routeResult::add);

        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getSmall() : "";
    }

    /**
     * Same lookup as getRouteSmall, returning the medium size.
     */
    public String getRouteMedium(String code) {

        final List<CityRoutes> routeResult = new ArrayList<>();

        Observable.from(routes)
                .filter(route -> route.getCode().equals(code))
                .subscribe(routeResult::add);

        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getMedium() : "";
    }

    /**
     * Same lookup, returning the large size.
     */
    public String getRouteLarge(String code) {

        final List<CityRoutes> routeResult = new ArrayList<>();

        Observable.from(routes)
                .filter(route -> route.getCode().equals(code))
                .subscribe(routeResult::add);

        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getLarge() : "";
    }
}
