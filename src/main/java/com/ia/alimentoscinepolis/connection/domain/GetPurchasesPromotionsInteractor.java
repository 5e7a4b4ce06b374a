/*
 * Fetches the purchase promotions for a country, movie and cinema through a
 * PurchasesPromotionsEntity and hands the response to one optional listener on the Android main
 * thread. Failures are mapped the same way each time: an IOException becomes a
 * CinepolisNetworkException, a CinepolisException passes through, and any other error is wrapped
 * in a CinepolisException. stop() cancels the request held in the single subscription field.
 */
package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetPurchasesPromotionsInteractor {
    @SuppressWarnings("unused")
    private static final String TAG = "GetPurchasesPromotionsI";
    private PurchasesPromotionsEntity purchasesPromotionsEntity;
    private OnGetPurchasePromotions listener;
    /**
     * Replaced by each call to getPurchasesPromotions, so stop() reaches only the latest request.
     */
    private Subscription subscription;

    public GetPurchasesPromotionsInteractor(PurchasesPromotionsEntity purchasesPromotionsEntity) {
        this.purchasesPromotionsEntity = purchasesPromotionsEntity;
    }

    public void setListener(OnGetPurchasePromotions listener) {
        this.listener = listener;
    }

    public void getPurchasesPromotions( String country_code, int movie_id, int cinema_id) {
        this.subscription = purchasesPromotionsEntity.getPurchasesPromotion( country_code, movie_id, cinema_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribe((purchasePromotionsResponse -> {
                    if (listener != null) {
                        listener.getPPromotions(purchasePromotionsResponse);
                    }
                }), throwable -> {
                    // With no listener set, both the response and any error are dropped.
                    if (listener != null)
                        if (throwable instanceof IOException)
                            listener.getPPromotionsException( new CinepolisNetworkException("Network error", throwable));
                        else if (throwable instanceof CinepolisException)
                            listener.getPPromotionsException( (CinepolisException) throwable);
                        else
                            listener.getPPromotionsException( new CinepolisException("Unknown exception", throwable));
                });
    }

    public void stop() {
        if (subscription != null)
            subscription.unsubscribe();
    }

    public interface OnGetPurchasePromotions{
        void getPPromotions(PurchasePromotionsResponse promotions);
        void getPPromotionsException(Exception e);
    }
}
