/*
 * Supplies SeatsSelectEntity by calling DataModule.provideSeatsSelectEntity with the Retrofit
 * taken from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsSelectEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideSeatsSelectEntityFactory implements Factory<SeatsSelectEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only with assertions enabled; without them a null module or provider fails
   * later, inside get().
   */
  public DataModule_ProvideSeatsSelectEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeatsSelectEntity get() {
    // Each call queries the provider and the module anew; a null result throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideSeatsSelectEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SeatsSelectEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsSelectEntityFactory(module, retrofitProvider);
  }
}
