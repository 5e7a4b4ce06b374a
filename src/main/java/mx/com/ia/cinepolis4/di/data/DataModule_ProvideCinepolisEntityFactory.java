/*
 * Dagger factory that supplies the YelmoIdEntity binding by calling
 * DataModule.provideCinepolisEntity, so the method name and the bound type differ. Retrofit is
 * fetched from the provider on each get() call.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.YelmoIdEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideCinepolisEntityFactory implements Factory<YelmoIdEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * With assertions disabled, null arguments are accepted here and fail only later, when get()
   * dereferences them.
   */
  public DataModule_ProvideCinepolisEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public YelmoIdEntity get() {  
    // checkNotNull enforces that the non-@Nullable provider method never yields null.
    return Preconditions.checkNotNull(
        module.provideCinepolisEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YelmoIdEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideCinepolisEntityFactory(module, retrofitProvider);
  }
}
