/*
 * Produces the Retrofit binding by pulling an OkHttpClient and a DataConfiguration from their
 * providers and passing both to DataModule.providesRetrofit, rejecting a null result.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.utils.DataConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRetrofitFactory
    implements Factory<Retrofit> {
  private final DataModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DataConfiguration> dataConfigurationProvider;

  public DataModule_ProvidesRetrofitFactory(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails with a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert dataConfigurationProvider != null;
    this.dataConfigurationProvider = dataConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the client provider is asked first, which can
    // build the client and its cache directory before the configuration is fetched. Each call asks
    // both providers again and builds a new Retrofit, and a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesRetrofit(
            clientProvider.get(), dataConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the module and both providers in the same order.
   */
  public static Factory<Retrofit> create(
      DataModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<DataConfiguration> dataConfigurationProvider) {
    return new DataModule_ProvidesRetrofitFactory(
        module, clientProvider, dataConfigurationProvider);
  }
}
