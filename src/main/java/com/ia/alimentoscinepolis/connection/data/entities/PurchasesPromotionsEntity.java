/*
 * Contract for purchase promotions for one movie at one cinema in a country. Here cinemaId comes
 * before movieId, the reverse of PurchasePromotionsService.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import rx.Observable;

public interface PurchasesPromotionsEntity {

    Observable<PurchasePromotionsResponse> getPurchasesPromotion(String countryCode, int cinemaId, int movieId);

}
