/*
 * Supplies CountryEntity by calling DataModule.providesCountryEntity with the Retrofit taken from
 * its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CountryEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesCountryEntityFactory implements Factory<CountryEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only with assertions enabled, so null arguments otherwise surface first inside
   * get().
   */
  public DataModule_ProvidesCountryEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryEntity get() {
    // Each call asks the provider and the module again; a null entity throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.providesCountryEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CountryEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesCountryEntityFactory(module, retrofitProvider);
  }
}
