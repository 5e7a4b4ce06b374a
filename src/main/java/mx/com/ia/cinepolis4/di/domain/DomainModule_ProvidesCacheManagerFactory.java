/*
 * Wraps DomainModule.providesCacheManager as a Factory; it needs no dependencies, so only the
 * module is held.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import mx.com.ia.cinepolis4.domain.CacheManager;

public final class DomainModule_ProvidesCacheManagerFactory implements Factory<CacheManager> {
  private final DomainModule module;

  public DomainModule_ProvidesCacheManagerFactory(DomainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CacheManager get() {
    // Each get() returns a newly constructed CacheManager, so the single shared instance implied
    // by @Singleton has to come from whatever caches this factory.
    return Preconditions.checkNotNull(
        module.providesCacheManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheManager> create(DomainModule module) {
    return new DomainModule_ProvidesCacheManagerFactory(module);
  }
}
