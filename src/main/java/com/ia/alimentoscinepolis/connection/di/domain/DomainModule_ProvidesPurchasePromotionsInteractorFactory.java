/*
 * Builds GetPurchasesPromotionsInteractor instances for the dependency graph. It keeps the
 * DomainModule and a provider of PurchasesPromotionsEntity. Each get call draws one entity, passes
 * it to providesPurchasePromotionsInteractor and converts a null return into a
 * NullPointerException with a fixed message. The static create method and the constructor take the
 * same two arguments.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import com.ia.alimentoscinepolis.connection.domain.GetPurchasesPromotionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for providing a {@link GetPurchasesPromotionsInteractor}.
 *
 */
public final class DomainModule_ProvidesPurchasePromotionsInteractorFactory implements Factory<GetPurchasesPromotionsInteractor> {

  /**
   * The module that receives this factory's invocations to {@link
   * DomainModule#providesPurchasePromotionsInteractor(PurchasesPromotionsEntity)}.
   */
  private final DomainModule module;
  /**
   * Read lazily: nothing is fetched at construction, only inside get, once per call.
   */
  private final Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider;

  public DomainModule_ProvidesPurchasePromotionsInteractorFactory(DomainModule module, Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider) {
    assert module != null;
    this.module = module;
    assert purchasesPromotionsEntityProvider != null;
    this.purchasesPromotionsEntityProvider = purchasesPromotionsEntityProvider;
  }

  /**
   * Two get calls give two interactors, since the module method shown builds a new one each time.
   */
  @Override
  public GetPurchasesPromotionsInteractor get() {
    return Preconditions.checkNotNull(
        module.providesPurchasePromotionsInteractor(purchasesPromotionsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetPurchasesPromotionsInteractor> create(DomainModule module, Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider) {
    return new DomainModule_ProvidesPurchasePromotionsInteractorFactory(module, purchasesPromotionsEntityProvider);
  }
}
