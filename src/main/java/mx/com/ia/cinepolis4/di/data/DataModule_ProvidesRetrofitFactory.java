/*
 * Produces Retrofit from two providers, the OkHttpClient and the DataConfiguration, through
 * DataModule.providesRetrofit. Retrofit is the input that the entity factories here request, so
 * this factory stands between the HTTP client and the entities.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.DataConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DataModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final DataModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<DataConfiguration> dataConfigurationProvider;

  /**
   * The asserts run only with assertions enabled; without them a null provider fails first inside
   * get().
   */
  public DataModule_ProvidesRetrofitFactory(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataConfiguration> dataConfigurationProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert dataConfigurationProvider != null;
    this.dataConfigurationProvider = dataConfigurationProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client is fetched before the configuration on
    // every call; a null Retrofit throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesRetrofit(clientProvider.get(), dataConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on each call; the factory itself keeps no Retrofit between calls to
   * get().
   */
  public static Factory<Retrofit> create(DataModule module, Provider<OkHttpClient> clientProvider, Provider<DataConfiguration> dataConfigurationProvider) {
    return new DataModule_ProvidesRetrofitFactory(module, clientProvider, dataConfigurationProvider);
  }
}
