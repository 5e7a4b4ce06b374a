/*
 * Declares one call that fetches the promotions for a country code as a single
 * GetPromotionsResponse.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import rx.Observable;

/**
 * Public API of NetPromotionsEntity.
 */
public interface PromotionsEntity {
    Observable<GetPromotionsResponse> getPromotions(String countryCode);
}
