/*
 * Holds the movies, showtime schedules and image routes of a listings response, under the keys
 * movies, schedules and routes. Lookups walk these lists in order and return the first match.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import com.ia.alimentoscinepolis.ui.compra.models.Movie;
import com.ia.alimentoscinepolis.ui.compra.models.ScheduleCinemaMovie;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GetSchedulesResponse extends BaseBean {

  private List<Movie> movies;
  private List<ScheduleCinemaMovie> schedules;

  private List<PurchasePromotionsResponse.Routes> routes;

  public List<Movie> getMovies() {
    return movies;
  }

  public List<ScheduleCinemaMovie> getSchedules() {
    return schedules;
  }

  /**
   * Returns true as soon as any schedule reports the showtime for movieID. The schedules list must
   * be non-null.
   */
  public boolean containsShowtime(String stringShowtime, int movieID) {

    for (ScheduleCinemaMovie scheduleCinemaMovie : schedules) {

      if (scheduleCinemaMovie.containsShowtime(stringShowtime, movieID)) {
        return true;
      }
    }
    return false;
  }

  public String getRouteSmall(String code) {
    List<PurchasePromotionsResponse.Routes> routeResult = new ArrayList<>();
    // Observable.from over a list emits synchronously when subscribed, with no scheduler, so
    // routeResult is full before the size check runs. If two routes share code "A", both are
    // collected but only the first in list order is used. When nothing matches, the method returns
    // "".
    Observable.from(routes)
            .filter(routes1 -> routes1.getCode().equals(code))
            .subscribe(routes1 -> routeResult.add(routes1));

    return routeResult.size() > 0 ? routeResult.get(0).getSizes().getSmall() : "";
  }

  /**
   * Same lookup as getRouteSmall but returns the medium size of the first route whose code
   * matches.
   */
  public String getRouteMedium(String code) {
    List<PurchasePromotionsResponse.Routes> routeResult = new ArrayList<>();
    Observable.from(routes)
            .filter(routes1 -> routes1.getCode().equals(code))
            .subscribe(routes1 -> routeResult.add(routes1));

    return routeResult.size() > 0 ? routeResult.get(0).getSizes().getMedium() : "";
  }

  /**
   * Same lookup again, returning the large size.
   */
  public String getRouteLarge(String code) {
    List<PurchasePromotionsResponse.Routes> routeResult = new ArrayList<>();
    Observable.from(routes)
            .filter(routes1 -> routes1.getCode().equals(code))
            .subscribe(routes1 -> routeResult.add(routes1));

    return routeResult.size() > 0 ? routeResult.get(0).getSizes().getLarge() : "";
  }

  /**
   * Linear search by id that returns the first movie found, or null when no id matches.
   */
  public Movie getMovie(int movieID) {
    for (Movie movie : movies) {
      if (movie.getId() == movieID) {
        return movie;
      }
    }
    return null;
  }
}
