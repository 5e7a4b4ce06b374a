/*
 * Fetches promotions for a country over the network and turns each Retrofit response into either
 * its body or an error, so callers of PromotionsEntity see only data or a failed stream.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PromotionsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import rx.Observable;

/**
 * Interactor encargado de obtener las promociones desde internet
 */

public class NetPromotionsEntity implements PromotionsEntity {

    private PromotionsService promotionsService;

    public NetPromotionsEntity(PromotionsService promotionsService) {
        this.promotionsService = promotionsService;
    }


    @Override
    public Observable<GetPromotionsResponse> getPromotions(String countryCode) {
        // A 2xx status emits the body; any other status, such as 404, ends the stream with the
        // error built by ResponseUtils.processErrorResponse.
        return promotionsService.getPromotions(countryCode).flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
