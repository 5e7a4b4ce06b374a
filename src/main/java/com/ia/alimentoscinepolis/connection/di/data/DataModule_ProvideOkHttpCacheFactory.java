/*
 * Supplies the OkHttp Cache: each get() asks the application provider for the Application and
 * passes it to DataModule.provideOkHttpCache, returning what that builds.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class DataModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  /**
   * The asserts reject null arguments only when assertions are enabled.
   */
  public DataModule_ProvideOkHttpCacheFactory(DataModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    // A null from the module throws NullPointerException with the message below instead of
    // reaching the client.
    return Preconditions.checkNotNull(
        module.provideOkHttpCache(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static Factory<Cache> create(DataModule module, Provider<Application> applicationProvider) {
    return new DataModule_ProvideOkHttpCacheFactory(module, applicationProvider);
  }
}
