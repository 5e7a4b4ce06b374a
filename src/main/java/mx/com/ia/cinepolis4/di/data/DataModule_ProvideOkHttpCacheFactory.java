/*
 * Supplies the OkHttp Cache by passing the Application from its provider to
 * DataModule.provideOkHttpCache.
 */
package mx.com.ia.cinepolis4.di.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;
  private final Provider<Application> appProvider;

  /**
   * The asserts run only with assertions enabled, so null arguments otherwise surface first inside
   * get().
   */
  public DataModule_ProvideOkHttpCacheFactory(DataModule module, Provider<Application> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    // Queries the provider and the module on each call; a null Cache throws NullPointerException
    // rather than reaching OkHttp.
    return Preconditions.checkNotNull(
        module.provideOkHttpCache(appProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideOkHttpCacheFactory(module, appProvider);
  }
}
