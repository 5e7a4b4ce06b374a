/*
 * Adapts DomainModule.providerBuzonInteractor to Dagger's Factory interface, pulling a BuzonEntity
 * from its provider on each call and handing it to the module.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;
import mx.com.ia.cinepolis4.domain.BuzonInteractor;

public final class DomainModule_ProviderBuzonInteractorFactory implements Factory<BuzonInteractor> {
  private final DomainModule module;
  private final Provider<BuzonEntity> buzonEntityProvider;

  public DomainModule_ProviderBuzonInteractorFactory(
      DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert buzonEntityProvider != null;
    this.buzonEntityProvider = buzonEntityProvider;
  }

  @Override
  public BuzonInteractor get() {
    // Builds a fresh interactor per call; a null result from the module throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerBuzonInteractor(buzonEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuzonInteractor> create(
      DomainModule module, Provider<BuzonEntity> buzonEntityProvider) {
    return new DomainModule_ProviderBuzonInteractorFactory(module, buzonEntityProvider);
  }
}
