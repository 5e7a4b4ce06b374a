/*
 * Creates a FoodInteractor from a FoodEntity supplied by its provider via
 * DomainModule.providesFoodInteractor; the binding is unscoped, so neither this factory nor the
 * module keeps an instance.
 */
package mx.com.ia.cinepolis4.di.domain;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvidesFoodInteractorFactory implements Factory<FoodInteractor> {
  private final DomainModule module;
  private final Provider<FoodEntity> foodEntityProvider;

  public DomainModule_ProvidesFoodInteractorFactory(
      DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    // Effective only with assertions enabled; a null provider otherwise fails at the first get().
    assert module != null;
    this.module = module;
    assert foodEntityProvider != null;
    this.foodEntityProvider = foodEntityProvider;
  }

  @Override
  public FoodInteractor get() {
    // Null returned from the module is rejected with NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesFoodInteractor(foodEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodInteractor> create(
      DomainModule module, Provider<FoodEntity> foodEntityProvider) {
    return new DomainModule_ProvidesFoodInteractorFactory(module, foodEntityProvider);
  }
}
