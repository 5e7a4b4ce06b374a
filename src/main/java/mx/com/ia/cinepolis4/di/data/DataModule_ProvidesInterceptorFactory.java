/*
 * Supplies the OkHttp Interceptor by handing the Context from its provider to
 * DataModule.providesInterceptor.
 */
package mx.com.ia.cinepolis4.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class DataModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final DataModule module;
  private final Provider<Context> contextProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails later, inside
   * get().
   */
  public DataModule_ProvidesInterceptorFactory(DataModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Each call fetches the Context and calls the module again; a null interceptor throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesInterceptor(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ProvidesInterceptorFactory(module, contextProvider);
  }
}
