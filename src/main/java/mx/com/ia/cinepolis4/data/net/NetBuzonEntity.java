/*
 * Adapts the injected BuzonService call to the BuzonEntity interface, turning each HTTP response
 * into either its parsed body or an error.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.BuzonService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonResponse;

import retrofit2.Response;

import rx.Observable;

public class NetBuzonEntity implements BuzonEntity {

    private BuzonService service;

    public NetBuzonEntity(BuzonService service) {
        this.service = service;
    }

    /**
     * On a 2xx status the Response body is emitted. Any other status becomes onError with the
     * exception built by ResponseUtils.processErrorResponse, and the body is never read.
     */
    @Override
    public Observable<BuzonResponse> sendInfoBuzon(BuzonRequest buzonRequest) {
        return service.sendInfoBuzon(buzonRequest)
                .flatMap((Response<BuzonResponse> listResponse) ->
                        listResponse.isSuccessful() ?
                                Observable.just(listResponse.body()) :
                                Observable.error(ResponseUtils.processErrorResponse(listResponse)));
    }
}
