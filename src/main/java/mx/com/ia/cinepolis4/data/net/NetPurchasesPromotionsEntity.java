/*
 * Requests the promotions that apply to a purchase, identified by country, movie and cinema, and
 * unwraps the Retrofit response into a plain result stream for the PurchasesPromotionsEntity
 * contract.
 */
package mx.com.ia.cinepolis4.data.net;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PurchasePromotionsService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import retrofit2.Response;

import rx.Observable;

/**
 * Interactor para obtener las promociones aplicables a una compra
 */

public class NetPurchasesPromotionsEntity implements PurchasesPromotionsEntity {

    private PurchasePromotionsService purchasePromotionsService;

    public NetPurchasesPromotionsEntity(PurchasePromotionsService purchasePromotionsService) {
        this.purchasePromotionsService = purchasePromotionsService;
    }


    @Override
    public Observable<PurchasePromotionsResponse> getPurchasesPromotion(String country, int movieId, int cinema) {
        // The arguments go to the service unchanged; no ids are checked here, so a zero or
        // negative id reaches the server as is.
        final Observable<Response<PurchasePromotionsResponse>> observable = purchasePromotionsService.getPurchasePromotions(country, movieId, cinema);
        // Only a successful status emits the body; otherwise subscribers receive the error
        // produced by ResponseUtils.processErrorResponse instead of a value.
        return observable.flatMap(response -> response.isSuccessful() ?
                Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
