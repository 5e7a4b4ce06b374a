/*
 * Supplies PromotionsEntity by calling DataModule.providesPromotionsEntity with the Retrofit taken
 * from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.PromotionsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesPromotionsEntityFactory implements Factory<PromotionsEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only with assertions enabled, so a null module or provider otherwise fails
   * later, inside get().
   */
  public DataModule_ProvidesPromotionsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsEntity get() {
    // Each call asks the provider and the module anew; a null result throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.providesPromotionsEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PromotionsEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesPromotionsEntityFactory(module, retrofitProvider);
  }
}
