/*
 * Supplies GetCinemasInteractor by resolving a CinemasEntity and a CacheManager from their
 * providers and passing both to DomainModule.providesCineMasInteractor. The factory keeps no
 * instance, matching the unscoped binding, so every get() produces a new interactor.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;

public final class DomainModule_ProvidesCineMasInteractorFactory
    implements Factory<GetCinemasInteractor> {
  private final DomainModule module;
  private final Provider<CinemasEntity> cinemasEntityProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public DomainModule_ProvidesCineMasInteractorFactory(
      DomainModule module,
      Provider<CinemasEntity> cinemasEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Asserts apply only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert cinemasEntityProvider != null;
    this.cinemasEntityProvider = cinemasEntityProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GetCinemasInteractor get() {
    // Arguments evaluate left to right, so the cinemas entity is obtained before the cache
    // manager; a null return triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesCineMasInteractor(cinemasEntityProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCinemasInteractor> create(
      DomainModule module,
      Provider<CinemasEntity> cinemasEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DomainModule_ProvidesCineMasInteractorFactory(
        module, cinemasEntityProvider, cacheManagerProvider);
  }
}
