/*
 * Produces SelectSeatsInteractor instances: get() pulls a SeatsSelectEntity from the injected
 * provider and gives it to DomainModule.providesSelectSeatsInteractor. The module and provider are
 * final and set once in the constructor, and create() is only a static shortcut to that
 * constructor.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;

public final class DomainModule_ProvidesSelectSeatsInteractorFactory implements Factory<SelectSeatsInteractor> {
  private final DomainModule module;

  private final Provider<SeatsSelectEntity> seatsSelectEntityProvider;

  public DomainModule_ProvidesSelectSeatsInteractorFactory(
      DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    assert module != null;
    this.module = module;
    assert seatsSelectEntityProvider != null;
    this.seatsSelectEntityProvider = seatsSelectEntityProvider;
  }

  @Override
  public SelectSeatsInteractor get() {
    // Each call builds through the module again; a null return becomes a NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.providesSelectSeatsInteractor(seatsSelectEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectSeatsInteractor> create(
      DomainModule module, Provider<SeatsSelectEntity> seatsSelectEntityProvider) {
    return new DomainModule_ProvidesSelectSeatsInteractorFactory(module, seatsSelectEntityProvider);
  }
}
