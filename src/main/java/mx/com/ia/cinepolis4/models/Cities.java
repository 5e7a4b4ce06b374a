/*
 * Gson-bound model holding a list of cities and a list of routes, where each route pairs a code
 * with small, medium and large size strings; the getRoute methods look up a route by code and
 * return one of those strings.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class Cities implements Serializable {

    @Expose
    @SerializedName("cities")
    private List<City> cities;

    @Expose
    @SerializedName("routes")
    private List<CityRoutes> routes;

    public List<City> getCities() {
        return cities;
    }

    public List<CityRoutes> getRoutes() {
        return routes;
    }

    /**
     * Filters routes on an exact code match; Observable.from without a scheduler emits
     * synchronously, so routeResult is filled before the size check. With routes coded "a" and
     * "b", code "b" yields the second route's small value; the first match in list order wins and
     * no match returns an empty string.
     */
    public String getRouteSmall(String code) {
        List<CityRoutes> routeResult = new ArrayList<>();
        Observable<CityRoutes> observable = Observable.from(routes)
                .filter(route -> route.getCode().equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getSmall() : "";
    }

    public String getRouteMedium(String code) {
        List<CityRoutes> routeResult = new ArrayList<>();
        Observable<CityRoutes> observable = Observable.from(routes)
                .filter(route -> route.getCode().equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getMedium() : "";
    }

    public String getRouteLarge(String code) {
        List<CityRoutes> routeResult = new ArrayList<>();
        Observable<CityRoutes> observable = Observable.from(routes)
                .filter(route -> route.getCode().equals(code));

        observable.subscribe(routeResult::add);
        return routeResult.size() > 0 ? routeResult.get(0).getSizes().getLarge() : "";
    }
}
