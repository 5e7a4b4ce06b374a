/*
 * Supplies TicketsEntity by calling DataModule.provideTicketsEntity with the Retrofit taken from
 * its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.TicketsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideTicketsEntityFactory implements Factory<TicketsEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts act only when assertions are enabled; otherwise null inputs fail later, when get()
   * uses them.
   */
  public DataModule_ProvideTicketsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsEntity get() {
    // Each call fetches Retrofit and calls the module again; a null entity throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideTicketsEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideTicketsEntityFactory(module, retrofitProvider);
  }
}
