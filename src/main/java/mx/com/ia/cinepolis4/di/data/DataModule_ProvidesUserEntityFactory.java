/*
 * Supplies CityEntity by calling DataModule.providesUserEntity with the Retrofit taken from its
 * provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CityEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesUserEntityFactory implements Factory<CityEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts act only with assertions enabled; without them a null module or provider fails
   * later, inside get().
   */
  public DataModule_ProvidesUserEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CityEntity get() {
    // Each call fetches Retrofit and calls the module again; a null entity throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesUserEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesUserEntityFactory(module, retrofitProvider);
  }
}
