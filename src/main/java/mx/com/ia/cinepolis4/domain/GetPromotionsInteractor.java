/*
 * Requests promotions for a country from PromotionsEntity and reports the single
 * GetPromotionsResponse, or an error, to an OnGetPromotionsListener on the Android main thread.
 * The listener is registered with setListener and the request starts with call. stop cancels the
 * stored subscription so no further callbacks are delivered.
 */
package mx.com.ia.cinepolis4.domain;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.ui.home.models.requests.GetPromotionsResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetPromotionsInteractor {

    private PromotionsEntity promotionsEntity;
    private OnGetPromotionsListener listener;
    private Subscription subscription;

    public GetPromotionsInteractor( PromotionsEntity promotionsEntity) {
        this.promotionsEntity = promotionsEntity;
    }

    public void setListener(OnGetPromotionsListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces the stored subscription, so stop cancels only the most recent request.
     */
    public void call(String countryCode) {
        this.subscription = this.promotionsEntity
                .getPromotions(countryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(promotionsResponse -> {
                            if(listener != null){
                                listener.onGetPromotions(promotionsResponse);
                            }
                        },
                        throwable -> {
                            // With no listener set, both results and errors are silently dropped.
                            if (listener != null) {
                                // An IOException maps to CinepolisNetworkException and a
                                // CinepolisException is forwarded unchanged. Any other throwable,
                                // for example an IllegalStateException, becomes a
                                // CinepolisException labelled "Unknown exception" with the
                                // original as its cause.
                                if (throwable instanceof IOException) {
                                    listener.onGetPromotionsException(new CinepolisNetworkException("Network error", throwable));
                                } else if (throwable instanceof CinepolisException) {
                                    listener.onGetPromotionsException((CinepolisException) throwable);
                                } else {
                                    listener.onGetPromotionsException(new CinepolisException("Unknown exception", throwable));
                                }
                            }
                        });
    }

    public void stop() {
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }

    public interface OnGetPromotionsListener {

        void onGetPromotions(GetPromotionsResponse promotions);

        void onGetPromotionsException(Exception exception);
    }
}
