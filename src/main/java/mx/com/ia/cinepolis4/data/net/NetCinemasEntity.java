/*
 * Wraps three CinemasService queries as CinemasEntity methods. Each one flatMaps the Retrofit
 * Response, emitting the body list on a 2xx status and otherwise an error from
 * ResponseUtils.processErrorResponse. The methods differ only in which service call they make and
 * which filter arguments they forward.
 */
package mx.com.ia.cinepolis4.data.net;

import java.util.List;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.CinemasService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.Cinema;

import retrofit2.Response;

import rx.Observable;

public class NetCinemasEntity implements CinemasEntity {

    private CinemasService cinemasService;

    public NetCinemasEntity(CinemasService cinemasService) {
        this.cinemasService = cinemasService;
    }

    /**
     * Forwards category as a third filter next to country and cities.
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String country, String cities, String category) {
        return cinemasService.getCinemas(country, cities, category)
                .flatMap((Response<List<Cinema>> listResponse) ->
                        listResponse.isSuccessful() ?
                                Observable.just(listResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    /**
     * Same handling as the three-argument overload, but no category filter is sent.
     */
    @Override
    public Observable<List<Cinema>> getCinemas(String country, String cities) {
        return cinemasService.getCinemas(country, cities)
                .flatMap((Response<List<Cinema>> listResponse) ->
                        listResponse.isSuccessful() ?
                                Observable.just(listResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }

    /**
     * The third argument is fixed to "vip", so callers choose only country and cities.
     */
    @Override
    public Observable<List<Cinema>> getCinemasAlimentos(String country, String cities) {
        return cinemasService.getCinemasAlimentos(country, cities, "vip")
                .flatMap((Response<List<Cinema>> listResponse) ->
                        listResponse.isSuccessful() ?
                                Observable.just(listResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }
}
