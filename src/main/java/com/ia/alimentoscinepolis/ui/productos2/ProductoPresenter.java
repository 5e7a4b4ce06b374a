/*
 * Presenter for ProductoView with an empty model. It is built by injection with a FoodInteractor,
 * which it keeps in a field.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

public class ProductoPresenter extends  SimpleDroidMVPPresenter<ProductoView, EmptyModel>{


    FoodInteractor favoriteProductsInteractor;

    @Inject
    public ProductoPresenter(FoodInteractor favoriteProductListener) {
        this.favoriteProductsInteractor = favoriteProductListener;
    }
}
