/*
 * Supplies SchedulesEntity by calling DataModule.providesSchedulesEntity with the Retrofit taken
 * from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SchedulesEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesSchedulesEntityFactory implements Factory<SchedulesEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts are checked only with assertions enabled; otherwise null inputs fail later, inside
   * get().
   */
  public DataModule_ProvidesSchedulesEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SchedulesEntity get() {
    // Each call fetches Retrofit and calls the module again; a null entity throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesSchedulesEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulesEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSchedulesEntityFactory(module, retrofitProvider);
  }
}
