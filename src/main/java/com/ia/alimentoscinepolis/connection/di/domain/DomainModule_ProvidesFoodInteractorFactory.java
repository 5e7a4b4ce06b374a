/*
 * Produces FoodInteractor objects for injection: each get asks foodEntityProvider for a
 * FoodEntity, passes it to DomainModule.providesFoodInteractor and rejects a null result.
 */
package com.ia.alimentoscinepolis.connection.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for providing a {@link FoodInteractor}.
 *
 */
public final class DomainModule_ProvidesFoodInteractorFactory implements Factory<FoodInteractor> {

  /**
   * The module that receives this factory's invocations to {@link DomainModule#providesFoodInteractor(FoodEntity)}.
   */
  private final DomainModule module;
  private final Provider<FoodEntity> foodEntityProvider;

  /**
   * Both arguments must be non-null. The asserts enforce this only with assertions enabled, and
   * the fields are final, so they cannot be swapped later.
   */
  public DomainModule_ProvidesFoodInteractorFactory(DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    assert module != null;
    this.module = module;
    assert foodEntityProvider != null;
    this.foodEntityProvider = foodEntityProvider;
  }

  /**
   * The entity is obtained first and then passed to the module, so an exception from the provider
   * propagates before the module is called.
   */
  @Override
  public FoodInteractor get() {
    return Preconditions.checkNotNull(
        module.providesFoodInteractor(foodEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodInteractor> create(DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    return new DomainModule_ProvidesFoodInteractorFactory(module, foodEntityProvider);
  }
}
