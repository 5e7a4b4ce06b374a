/*
 * Wires the domain layer for dependency injection: each provider method takes a data-layer entity
 * supplied by the graph and wraps it in a new interactor of the matching kind. The factory classes
 * call these methods by their exact names, so renaming one means the matching factory must change
 * with it.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;
import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;
import com.ia.alimentoscinepolis.connection.domain.GetPurchasesPromotionsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Provides domain interactors built from their data entities.
 */

@Module
public class DomainModule {

    /**
     * No scope annotation is present, so a new interactor is built each time one is requested.
     */
    @Provides
    FoodInteractor providesFoodInteractor(FoodEntity entity) {
        return new FoodInteractor(entity);
    }

    @Provides
    CompraInteractor providesCompraInteractor(CompraEntity entity) {
        return new CompraInteractor(entity);
    }

    @Provides
    GetPurchasesPromotionsInteractor providesPurchasePromotionsInteractor(PurchasesPromotionsEntity entity) {
        return new GetPurchasesPromotionsInteractor(entity);
    }

    /**
     * Named provide rather than provides, and the Firebase factory calls it by this exact name.
     */
    @Provides
    FirebaseInteractor provideFirebaseInteractor(FirebaseEntity entity){
        return new FirebaseInteractor(entity);
    }

}
