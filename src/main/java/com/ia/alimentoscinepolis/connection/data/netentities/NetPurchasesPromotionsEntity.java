package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.PurchasePromotionsService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import rx.Observable;

/**
 * Promotions that apply to a purchase. The arguments arrive in the order the interactor passes
 * them (country, movie, cinema), the order of the service's query.
 */
public class NetPurchasesPromotionsEntity implements PurchasesPromotionsEntity {

    private PurchasePromotionsService purchasePromotionsService;

    public NetPurchasesPromotionsEntity(PurchasePromotionsService purchasePromotionsService) {
        this.purchasePromotionsService = purchasePromotionsService;
    }

    @Override
    public Observable<PurchasePromotionsResponse> getPurchasesPromotion(String country, int movieId, int cinema) {
        return purchasePromotionsService.getPurchasePromotions(country, movieId, cinema)
                .flatMap(response -> response.isSuccessful() ?
                        Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
