/*
 * Supplies the OkHttpClient by fetching a Cache and an Interceptor from their providers on each
 * get() and passing both to DataModule.provideOkHttpClient. Whether those are shared instances
 * depends on how the providers are scoped, not on this class.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class DataModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final DataModule module;
  private final Provider<Cache> cacheProvider;
  private final Provider<Interceptor> interceptorProvider;

  /**
   * All three arguments must be non-null; the asserts check this only when assertions are enabled.
   */
  public DataModule_ProvideOkHttpClientFactory(DataModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert interceptorProvider != null;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache is requested before the interceptor; a null client from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(cacheProvider.get(), interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(DataModule module, Provider<Cache> cacheProvider, Provider<Interceptor> interceptorProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, cacheProvider, interceptorProvider);
  }
}
