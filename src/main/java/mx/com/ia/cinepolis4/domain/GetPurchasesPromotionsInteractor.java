/*
 * Fetches purchase promotions for a given country, movie and cinema from PurchasesPromotionsEntity
 * and hands the PurchasePromotionsResponse to an OnGetPurchasePromotions listener on the Android
 * main thread. Its entry point is getPurchasesPromotions rather than call, but the sequence is the
 * same: set the listener, start the request, and call stop to unsubscribe. Results and errors
 * arrive through the two listener methods.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetPurchasesPromotionsInteractor {

    private static final String TAG = "GetPurchasesPromotionsI";

    private PurchasesPromotionsEntity purchasesPromotionsEntity;
    private OnGetPurchasePromotions listener;
    private Subscription subscription;

    public GetPurchasesPromotionsInteractor(PurchasesPromotionsEntity purchasesPromotionsEntity) {
        this.purchasesPromotionsEntity = purchasesPromotionsEntity;
    }
    public void setListener(OnGetPurchasePromotions listener) {
        this.listener = listener;
    }

    /**
     * The three arguments are forwarded unchanged. movie_id and cinema_id are plain ints, so they
     * have no null case, and any range checking is left to the entity.
     */
    public void getPurchasesPromotions(String country_code,
                                       int movie_id,
                                       int cinema_id) {
        this.subscription = purchasesPromotionsEntity
                .getPurchasesPromotion(country_code, movie_id, cinema_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(purchasePromotionsResponse -> {
                            if (listener != null){
                                listener.getPPromotions(purchasePromotionsResponse);
                            }
                        },
                        throwable -> {
                            // A null listener swallows the error. Otherwise the error is
                            // normalized so the listener receives either a
                            // CinepolisNetworkException for an IOException, the original
                            // CinepolisException, or a new CinepolisException wrapping anything
                            // else.
                            if (listener != null){
                                if (throwable instanceof IOException){
                                    listener.getPPromotionsException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    listener.getPPromotionsException((CinepolisException) throwable);
                                } else {
                                    listener.getPPromotionsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    /**
     * Does nothing if no request has been started, since the subscription is still null.
     */
    public void stop() {
        if (this.subscription != null){
            this.subscription.unsubscribe();
        }
    }

    public interface OnGetPurchasePromotions {
        void getPPromotions(PurchasePromotionsResponse purchasePromotionsResponse);
        void getPPromotionsException(Exception exception);
    }
}
