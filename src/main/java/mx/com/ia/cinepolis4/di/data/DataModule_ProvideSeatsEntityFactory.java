/*
 * Supplies SeatsEntity by calling DataModule.provideSeatsEntity with the Retrofit taken from its
 * provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SeatsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideSeatsEntityFactory implements Factory<SeatsEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts apply only with assertions enabled, so a null argument otherwise fails first
   * inside get().
   */
  public DataModule_ProvideSeatsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SeatsEntity get() {
    // Each call fetches Retrofit and calls the module again; a null entity throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSeatsEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SeatsEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideSeatsEntityFactory(module, retrofitProvider);
  }
}
