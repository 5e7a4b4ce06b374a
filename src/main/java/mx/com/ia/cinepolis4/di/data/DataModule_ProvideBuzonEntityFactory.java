/*
 * Dagger factory that supplies a BuzonEntity by handing a Retrofit from its provider to
 * DataModule.provideBuzonEntity. It holds no instance itself, so each get() asks the provider and
 * the module again.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.BuzonEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideBuzonEntityFactory implements Factory<BuzonEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideBuzonEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuzonEntity get() {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on to the injection site.
    return Preconditions.checkNotNull(
        module.provideBuzonEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuzonEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideBuzonEntityFactory(module, retrofitProvider);
  }
}
