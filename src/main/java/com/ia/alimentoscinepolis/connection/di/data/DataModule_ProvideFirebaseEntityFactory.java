/*
 * Supplies a FirebaseEntity by passing the Retrofit from its provider into
 * DataModule.provideFirebaseEntity and rejecting a null result.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.FirebaseEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideFirebaseEntityFactory
    implements Factory<FirebaseEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideFirebaseEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later as a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirebaseEntity get() {
    // Nothing is cached here: each call asks the module again, builds a new NetFirebaseEntity, and
    // throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideFirebaseEntity(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseEntity> create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideFirebaseEntityFactory(module, retrofitProvider);
  }
}
