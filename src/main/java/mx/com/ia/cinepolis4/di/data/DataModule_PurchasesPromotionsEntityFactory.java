/*
 * Supplies PurchasesPromotionsEntity from the food module by calling
 * DataModule.purchasesPromotionsEntity with the Retrofit taken from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import com.ia.alimentoscinepolis.connection.data.entities.PurchasesPromotionsEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_PurchasesPromotionsEntityFactory implements Factory<PurchasesPromotionsEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null provider fails later, when
   * get() dereferences it.
   */
  public DataModule_PurchasesPromotionsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchasesPromotionsEntity get() {
    // Each call asks the provider and the module anew; a null entity throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.purchasesPromotionsEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PurchasesPromotionsEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_PurchasesPromotionsEntityFactory(module, retrofitProvider);
  }
}
