/*
 * Builds GetCitiesInteractor from two resolved dependencies, a CityEntity and a CacheManager, by
 * calling DomainModule.providesGetCitiesInteractor. In a component that honours the @Singleton on
 * providesCacheManager, cacheManagerProvider yields the same manager on each call.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CityEntity;
import mx.com.ia.cinepolis4.domain.CacheManager;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;

public final class DomainModule_ProvidesGetCitiesInteractorFactory
    implements Factory<GetCitiesInteractor> {
  private final DomainModule module;
  private final Provider<CityEntity> cityEntityProvider;
  private final Provider<CacheManager> cacheManagerProvider;

  public DomainModule_ProvidesGetCitiesInteractorFactory(
      DomainModule module,
      Provider<CityEntity> cityEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    // Assert checks are skipped unless assertions are enabled, so null providers are not always
    // rejected here.
    assert module != null;
    this.module = module;
    assert cityEntityProvider != null;
    this.cityEntityProvider = cityEntityProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public GetCitiesInteractor get() {
    // The city entity is resolved before the cache manager because Java evaluates arguments left
    // to right; a null interactor throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetCitiesInteractor(cityEntityProvider.get(), cacheManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GetCitiesInteractor> create(
      DomainModule module,
      Provider<CityEntity> cityEntityProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new DomainModule_ProvidesGetCitiesInteractorFactory(
        module, cityEntityProvider, cacheManagerProvider);
  }
}
