/*
 * Supplies the PreferencesHelper by fetching a Context from its provider and passing it to
 * ApplicationModule.providesPreferencesHelper on every get(). The module builds a new helper on
 * each such call, so sharing one instance depends on scoping outside this class.
 */
package com.ia.alimentoscinepolis.connection.di.modules;

import android.content.Context;

import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesPreferencesHelperFactory
    implements Factory<PreferencesHelper> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesPreferencesHelperFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The context is fetched first; a null helper raises NullPointerException.
    return Preconditions.checkNotNull(
        module.providesPreferencesHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<PreferencesHelper> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesPreferencesHelperFactory(module, contextProvider);
  }
}
