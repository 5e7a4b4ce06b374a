/*
 * Fetches cities for a country through CityService and returns a list whose featured entries carry
 * a full image URL. The flatMap step rejects non-2xx replies and picks the image base route that
 * matches the device's screen resolution. It stores that route in a one-element array shared with
 * the following map step. The map step then joins the route with each featured city's first media
 * resource. Both public methods run the same pipeline and differ only in the service overload they
 * call.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.Resolution;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CityService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.Cities;
import mx.com.ia.cinepolis4.models.City;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetCityEntity implements CityEntity {

    private CityService userService;

    public NetCityEntity(CityService userService) {
        this.userService = userService;
    }

    @Override
    public Observable<List<City>> getCities(String contry) {
        Observable<Response<Cities>> observable = userService.getCities(contry);
        // This call's poster route: written in the flatMap step, read in the map step.
        final String[] poster = {""};
        return observable.flatMap(new Func1<Response<Cities>, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(final Response<Cities> cities) {
                        // A non-2xx reply emits the error from ResponseUtils.
                        if (!cities.isSuccessful()) {
                            return Observable.error(ResponseUtils.processErrorResponse(cities));
                        }
                        // Resolution is read from the application singleton for every response.
                        // Any value other than LARGE or MEDIUM, null included, falls through to
                        // the small route.
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        List<City> entityCities = cities.body().getCities();
                        if (resolution == Resolution.LARGE) {
                            // Every branch looks the route up with the key "provincia"; only the
                            // size variant changes.
                            poster[0] = cities.body().getRouteLarge("provincia");
                        } else if (resolution == Resolution.MEDIUM)
                            poster[0] = cities.body().getRouteMedium("provincia");
                        else poster[0] = cities.body().getRouteSmall("provincia");
                        return Observable.just(entityCities);
                    }
                })
                .map(new Func1<List<City>, List<City>>() {
                    @Override
                    public List<City> call(final List<City> cityList) {
                        List<City> list = new ArrayList<>();
                        // Every city is kept, in input order. Only featured ones are changed, and
                        // setImagen mutates the City objects taken from the response body.
                        for (City city : cityList) {
                            if (city.isFeatured()) {
                                // Example: route "img/large" and resource "a.jpg" give
                                // "img/large/a.jpg". A featured city with an empty media list
                                // makes get(0) throw, which ends the stream with onError.
                                String url = String.format("%s/%s", poster[0], city.getMedia().get(0).getResource());
                                city.setImagen(url);
                            }
                            list.add(city);
                        }
                        return list;
                    }
                });
    }

    /**
     * Passes includeCinemas to the two-argument getCities overload and then repeats getCities step
     * for step, so the shared poster array and the featured-city rules above apply here too.
     */
    @Override
    public Observable<List<City>> getCitiesExcludeCinemas(boolean includeCinemas, String contry) {
        Observable<Response<Cities>> observable = userService.getCities(contry, includeCinemas);
        // This call's poster route: written in the flatMap step, read in the map step.
        final String[] poster = {""};
        return observable.flatMap(new Func1<Response<Cities>, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(final Response<Cities> cities) {
                        if (!cities.isSuccessful()) {
                            return Observable.error(ResponseUtils.processErrorResponse(cities));
                        }
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        List<City> entityCities = cities.body().getCities();
                        if (resolution == Resolution.LARGE) {
                            poster[0] = cities.body().getRouteLarge("provincia");
                        } else if (resolution == Resolution.MEDIUM)
                            poster[0] = cities.body().getRouteMedium("provincia");
                        else poster[0] = cities.body().getRouteSmall("provincia");
                        return Observable.just(entityCities);
                    }
                })
                .map(new Func1<List<City>, List<City>>() {
                    @Override
                    public List<City> call(final List<City> cityList) {
                        List<City> list = new ArrayList<>();
                        for (City city : cityList) {
                            if (city.isFeatured()) {
                                String url = String.format("%s/%s", poster[0], city.getMedia().get(0).getResource());
                                city.setImagen(url);
                            }
                            list.add(city);
                        }
                        return list;
                    }
                });
    }
}
