/*
 * Dagger factory for ClubCinepolisEntity. The module and the Retrofit provider are stored at
 * construction, and get() combines them by passing the provider's Retrofit to
 * provideClubCinepolisEntity. The static create method is an alternative to calling the
 * constructor.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.ClubCinepolisEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvideClubCinepolisEntityFactory implements Factory<ClubCinepolisEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideClubCinepolisEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClubCinepolisEntity get() {  
    // A null result from the module becomes a NullPointerException with the given message rather
    // than a silent null.
    return Preconditions.checkNotNull(
        module.provideClubCinepolisEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClubCinepolisEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {  
    return new DataModule_ProvideClubCinepolisEntityFactory(module, retrofitProvider);
  }
}
