/*
 * Feeds a YelmoIdEntity from its provider into DomainModule.providesCinepolisId and returns the
 * resulting YelmoIdInteractor through Dagger's Factory interface.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

public final class DomainModule_ProvidesCinepolisIdFactory implements Factory<YelmoIdInteractor> {
  private final DomainModule module;
  private final Provider<YelmoIdEntity> yelmoIdEntityProvider;

  public DomainModule_ProvidesCinepolisIdFactory(
      DomainModule module, Provider<YelmoIdEntity> yelmoIdEntityProvider) {
    // These asserts only run with assertions enabled, so on a normal run null arguments are not
    // rejected here.
    assert module != null;
    this.module = module;
    assert yelmoIdEntityProvider != null;
    this.yelmoIdEntityProvider = yelmoIdEntityProvider;
  }

  @Override
  public YelmoIdInteractor get() {
    // The entity is fetched on every call, and a null interactor from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCinepolisId(yelmoIdEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YelmoIdInteractor> create(
      DomainModule module, Provider<YelmoIdEntity> yelmoIdEntityProvider) {
    return new DomainModule_ProvidesCinepolisIdFactory(module, yelmoIdEntityProvider);
  }
}
