/*
 * Supplies PaymentEntity by calling DataModule.providePaymentEntity with the Retrofit taken from
 * its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidePaymentEntityFactory implements Factory<PaymentEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts are checked only when assertions are enabled; otherwise null inputs fail later,
   * inside get().
   */
  public DataModule_ProvidePaymentEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentEntity get() {
    // Each call asks the provider and the module anew; a null entity throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.providePaymentEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidePaymentEntityFactory(module, retrofitProvider);
  }
}
