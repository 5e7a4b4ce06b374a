/*
 * Builds GetPromotionsInteractor for the graph by passing a PromotionsEntity from its provider
 * into DomainModule.providesGetPromotionsInteractor.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;

public final class DomainModule_ProvidesGetPromotionsInteractorFactory
    implements Factory<GetPromotionsInteractor> {
  private final DomainModule module;
  private final Provider<PromotionsEntity> promotionsEntityProvider;

  public DomainModule_ProvidesGetPromotionsInteractorFactory(
      DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    // Java asserts, active only with assertions enabled; otherwise nulls are accepted and surface
    // at get().
    assert module != null;
    this.module = module;
    assert promotionsEntityProvider != null;
    this.promotionsEntityProvider = promotionsEntityProvider;
  }

  @Override
  public GetPromotionsInteractor get() {
    // No caching here: every call fetches the entity and constructs a new interactor, and a null
    // result is turned into NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetPromotionsInteractor(promotionsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory on every call.
   */
  public static Factory<GetPromotionsInteractor> create(
      DomainModule module, Provider<PromotionsEntity> promotionsEntityProvider) {
    return new DomainModule_ProvidesGetPromotionsInteractorFactory(module, promotionsEntityProvider);
  }
}
