/*
 * Supplies FoodEntity to the injector by calling DataModule.provideFoodEntity with the Retrofit
 * taken from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideFoodEntityFactory implements Factory<FoodEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null module or provider is
   * stored and fails later, inside get().
   */
  public DataModule_ProvideFoodEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodEntity get() {
    // Each call fetches Retrofit again and calls the module again; a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideFoodEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FoodEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideFoodEntityFactory(module, retrofitProvider);
  }
}
