/*
 * Supplies a CompraEntity by handing the Retrofit from its provider to
 * DataModule.providesCompraEntity and refusing a null result.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesCompraEntityFactory
    implements Factory<CompraEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesCompraEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    // Enforced only with assertions enabled; without them a null module or provider fails on the
    // first get call instead.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CompraEntity get() {
    // Each call fetches Retrofit anew and creates a fresh NetCompraEntity; a null from the module
    // becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesCompraEntity(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equal to calling the constructor with the same two arguments.
   */
  public static Factory<CompraEntity> create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesCompraEntityFactory(module, retrofitProvider);
  }
}
