/*
 * Loads countries, and cities for a fixed country, through CountriesService. getCountries passes
 * the country list body through on a 2xx reply and turns other statuses into an error via
 * ResponseUtils. getCities always requests "ES" and picks a resolution-dependent image route. A
 * shared one-element array carries that route from the flatMap step to the map step, which builds
 * image URLs for featured cities.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.models.Resolution;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.CountryEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CountriesService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.Cities;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.Country;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class NetCountriesEntity implements CountryEntity {
    private CountriesService countriesService;

    public NetCountriesEntity(CountriesService countriesService) {
        this.countriesService = countriesService;
    }

    @Override
    public Observable<List<Country>> getCountries() {

        Observable<Response<List<Country>>> countriesResponseObservable = countriesService.getCountriesFromNetwork();
        List<Country> countries = new ArrayList<Country>();

        Observable.from(countries);


        // The body is emitted as it is, so an empty country list reaches subscribers as an empty
        // list, not as an error.
        return countriesResponseObservable.flatMap((Response<List<Country>> countriesResponse) ->
                countriesResponse.isSuccessful() ?
                        Observable.just(countriesResponse.body()) :
                        Observable.error(ResponseUtils.processErrorResponse(countriesResponse)));

    }

    @Override
    public Observable<List<City>> getCities() {
        // The country code is fixed to "ES"; this method offers no way to ask for another country.
        Observable<Response<Cities>> citiesResponseObservable = countriesService.getCitiesFromNetwork("ES");
        // This call's poster route: written while mapping the response, read by the next step.
        final String[] poster = {""};
        return citiesResponseObservable.flatMap(new Func1<Response<Cities>, Observable<List<City>>>() {
                    @Override
                    public Observable<List<City>> call(Response<Cities> cities) {
                        // Resolution is read before the status check but is used only on the
                        // success path.
                        Resolution resolution = CinepolisApplication.getInstance().getResolution();
                        // A non-2xx reply emits the error from ResponseUtils, as in getCountries.
                        if (!cities.isSuccessful()) {
                            return Observable.error(ResponseUtils.processErrorResponse(cities));
                        }
                        List<City> entityCities = cities.body().getCities();

                        // Any value but LARGE or MEDIUM, null included, selects the small
                        // "provincia" route.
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
                    public List<City> call(List<City> cityList) {
                        List<City> list = new ArrayList<>();

                        for (City city : cityList) {

                            // Non-featured cities pass through with their image untouched. A
                            // featured city gets the route, a slash and its first media resource,
                            // so route "r" with "c.png" gives "r/c.png".
                            if (city.isFeatured()) {
                                String s = String.format("%s/%s", poster[0], city.getMedia().get(0).getResource());
                                city.setImagen(s);
                            }

                            list.add(city);
                        }
                        return list;
                    }
                });
    }


}
