/*
 * Provides GetPurchasesPromotionsInteractor for injection by fetching a PurchasesPromotionsEntity,
 * whose class comes from the separate com.ia.alimentoscinepolis package, and passing it to
 * DomainModule.providesPurchasesPromotions. Each get() repeats both calls, so the factory itself
 * never reuses an interactor.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;
import mx.com.ia.cinepolis4.domain.GetPurchasesPromotionsInteractor;

public final class DomainModule_ProvidesPurchasesPromotionsFactory implements Factory<GetPurchasesPromotionsInteractor> {
  private final DomainModule module;

  /**
   * Read again on every get(); whether the entity is shared depends on how that provider is
   * scoped.
   */
  private final Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider;

  public DomainModule_ProvidesPurchasesPromotionsFactory(
      DomainModule module,
      Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider) {
    assert module != null;
    this.module = module;
    assert purchasesPromotionsEntityProvider != null;
    this.purchasesPromotionsEntityProvider = purchasesPromotionsEntityProvider;
  }

  @Override
  public GetPurchasesPromotionsInteractor get() {
    // A null from the module fails fast with the message below.
    return Preconditions.checkNotNull(
        module.providesPurchasesPromotions(purchasesPromotionsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetPurchasesPromotionsInteractor> create(
      DomainModule module,
      Provider<PurchasesPromotionsEntity> purchasesPromotionsEntityProvider) {
    return new DomainModule_ProvidesPurchasesPromotionsFactory(module, purchasesPromotionsEntityProvider);
  }
}
