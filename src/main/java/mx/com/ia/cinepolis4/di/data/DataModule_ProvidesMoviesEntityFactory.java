/*
 * Supplies MoviesEntity by calling DataModule.providesMoviesEntity with the Retrofit taken from
 * its provider.
 */
package mx.com.ia.cinepolis4.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;

import retrofit2.Retrofit;

public final class DataModule_ProvidesMoviesEntityFactory implements Factory<MoviesEntity> {
  private final DataModule module;
  private final Provider<Retrofit> retrofitProvider;

  /**
   * The asserts take effect only with assertions enabled; null inputs otherwise fail first inside
   * get().
   */
  public DataModule_ProvidesMoviesEntityFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoviesEntity get() {
    // Each call fetches Retrofit and calls the module again; a null entity throws
    // NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.providesMoviesEntity(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoviesEntity> create(DataModule module, Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvidesMoviesEntityFactory(module, retrofitProvider);
  }
}
