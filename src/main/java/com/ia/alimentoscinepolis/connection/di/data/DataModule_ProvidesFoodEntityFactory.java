/*
 * Supplies a FoodEntity by passing the Retrofit from its provider to DataModule.providesFoodEntity
 * and rejecting a null result.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.FoodEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesFoodEntityFactory
    implements Factory<FoodEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesFoodEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    // Active only when assertions are enabled; otherwise a null shows up as a NullPointerException
    // at get time.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FoodEntity get() {
    // Each get asks the provider for Retrofit and the module for a new NetFoodEntity; a null
    // return throws NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.providesFoodEntity(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static Factory<FoodEntity> create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesFoodEntityFactory(module, retrofitProvider);
  }
}
