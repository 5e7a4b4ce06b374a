/*
 * Supplies SettingsEntity by calling DataModule.providesSettingsEntity with the Retrofit taken
 * from its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.SettingsEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesSettingsEntityFactory implements Factory<SettingsEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts run only with assertions enabled, so a null argument otherwise fails first inside
   * get().
   */
  public DataModule_ProvidesSettingsEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsEntity get() {
    // Each call asks the provider and the module anew; a null entity throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.providesSettingsEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesSettingsEntityFactory(module, retrofitProvider);
  }
}
