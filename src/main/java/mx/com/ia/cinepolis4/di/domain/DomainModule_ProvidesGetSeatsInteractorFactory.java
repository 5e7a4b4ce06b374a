/*
 * Supplies GetSeatsInteractor by giving a SeatsEntity from its provider to
 * DomainModule.providesGetSeatsInteractor, behind Dagger's Factory interface.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;

public final class DomainModule_ProvidesGetSeatsInteractorFactory
    implements Factory<GetSeatsInteractor> {
  private final DomainModule module;
  private final Provider<SeatsEntity> seatsEntityProvider;

  public DomainModule_ProvidesGetSeatsInteractorFactory(
      DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    // Null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert seatsEntityProvider != null;
    this.seatsEntityProvider = seatsEntityProvider;
  }

  @Override
  public GetSeatsInteractor get() {
    // Calls the provider then the module on each request, so one shared interactor for the
    // @Singleton binding relies on caching outside this class; null results throw
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetSeatsInteractor(seatsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetSeatsInteractor> create(
      DomainModule module, Provider<SeatsEntity> seatsEntityProvider) {
    return new DomainModule_ProvidesGetSeatsInteractorFactory(module, seatsEntityProvider);
  }
}
