/*
 * Supplies the PurchasesPromotionsEntity binding through DataModule.providesPurchasesEntity,
 * feeding it the Retrofit from its provider and rejecting a null result.
 */
package com.ia.alimentoscinepolis.connection.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvidesPurchasesEntityFactory
    implements Factory<PurchasesPromotionsEntity> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvidesPurchasesEntityFactory(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    // These guards apply only with assertions enabled; a null provider otherwise fails inside get.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchasesPromotionsEntity get() {
    // No instance is kept: every call builds a new NetPurchasesPromotionsEntity from a freshly
    // requested Retrofit and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.providesPurchasesEntity(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static Factory<PurchasesPromotionsEntity> create(
      DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesPurchasesEntityFactory(
        module, retrofitProvider);
  }
}
