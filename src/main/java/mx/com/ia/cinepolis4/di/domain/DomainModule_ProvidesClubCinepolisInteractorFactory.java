/*
 * Bridges Dagger's Factory of ClubCinepolosInteractor to
 * DomainModule.providesClubCinepolisInteractor, which wraps a ClubCinepolisEntity taken from the
 * injected provider.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;

public final class DomainModule_ProvidesClubCinepolisInteractorFactory
    implements Factory<ClubCinepolosInteractor> {
  private final DomainModule module;
  private final Provider<ClubCinepolisEntity> clubCinepolisEntityProvider;

  public DomainModule_ProvidesClubCinepolisInteractorFactory(
      DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    // Null checks here are Java asserts, effective only when assertions are switched on; otherwise
    // nulls pass through to get().
    assert module != null;
    this.module = module;
    assert clubCinepolisEntityProvider != null;
    this.clubCinepolisEntityProvider = clubCinepolisEntityProvider;
  }

  @Override
  public ClubCinepolosInteractor get() {
    // Calls the module every time with a freshly requested entity, so sharing one interactor
    // depends on the caller caching this factory; null results throw NullPointerException.
    return Preconditions.checkNotNull(
        module.providesClubCinepolisInteractor(clubCinepolisEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubCinepolosInteractor> create(
      DomainModule module, Provider<ClubCinepolisEntity> clubCinepolisEntityProvider) {
    return new DomainModule_ProvidesClubCinepolisInteractorFactory(
        module, clubCinepolisEntityProvider);
  }
}
