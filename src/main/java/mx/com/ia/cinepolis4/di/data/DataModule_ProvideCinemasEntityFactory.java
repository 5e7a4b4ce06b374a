/*
 * Dagger factory for CinemasEntity that delegates to DataModule.provideCinemasEntity, pulling
 * Retrofit from its provider at call time. Any sharing of the result depends on the @Singleton
 * scope on the module method, not on this class.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.CinemasEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideCinemasEntityFactory implements Factory<CinemasEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideCinemasEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * A null from the module method fails fast here with a NullPointerException that carries the
   * given message.
   */
  @Override
  public CinemasEntity get() {  
    return Preconditions.checkNotNull(
        module.provideCinemasEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CinemasEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideCinemasEntityFactory(module, retrofitProvider);
  }
}
