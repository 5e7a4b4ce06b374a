/*
 * Declares a callback contract for favourite-product results and errors, and a way to cancel an
 * RxJava subscription held by the interactor.
 */
package com.ia.alimentoscinepolis.connection.domain;

import com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts.responses.FavoriteProduct;

import java.util.List;

import rx.Subscription;

public class FavoriteProductsInteractor {

    public interface onFavoriteProducts {
        void onGetFavoriteProducts(List<FavoriteProduct> favoriteProducts);
        void onGetFavoriteProductsError(Exception e);
    }

    private Subscription subscription;

    public void stop() {
        // The null check makes stop a no-op when no subscription is held, so it can be called
        // before any work has started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
