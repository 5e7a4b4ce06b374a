/*
 * Builds GetTicketsInteractor objects for injection: each get() asks the TicketsEntity provider
 * for a value and passes it to DomainModule.providesGetTicketsInteractor. The factory holds only
 * the module and the provider, so it keeps no interactor between calls.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;

public final class DomainModule_ProvidesGetTicketsInteractorFactory implements Factory<GetTicketsInteractor> {
  private final DomainModule module;

  private final Provider<TicketsEntity> ticketsEntityProvider;

  public DomainModule_ProvidesGetTicketsInteractorFactory(
      DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored and fails later, at get().
    assert module != null;
    this.module = module;
    assert ticketsEntityProvider != null;
    this.ticketsEntityProvider = ticketsEntityProvider;
  }

  @Override
  public GetTicketsInteractor get() {
    return Preconditions.checkNotNull(
        module.providesGetTicketsInteractor(ticketsEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetTicketsInteractor> create(
      DomainModule module, Provider<TicketsEntity> ticketsEntityProvider) {
    return new DomainModule_ProvidesGetTicketsInteractorFactory(module, ticketsEntityProvider);
  }
}
