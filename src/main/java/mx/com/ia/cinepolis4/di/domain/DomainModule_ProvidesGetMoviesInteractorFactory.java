/*
 * Supplies GetMoviesIneractor by handing a MoviesEntity from its provider to
 * DomainModule.providesGetMoviesInteractor, sharing that entity binding with the single-movie
 * factory.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;

public final class DomainModule_ProvidesGetMoviesInteractorFactory
    implements Factory<GetMoviesIneractor> {
  private final DomainModule module;
  private final Provider<MoviesEntity> moviesEntityProvider;

  public DomainModule_ProvidesGetMoviesInteractorFactory(
      DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    // These asserts reject nulls only when assertions are turned on.
    assert module != null;
    this.module = module;
    assert moviesEntityProvider != null;
    this.moviesEntityProvider = moviesEntityProvider;
  }

  @Override
  public GetMoviesIneractor get() {
    // Resolves the entity on every call before invoking the module; a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesGetMoviesInteractor(moviesEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory each time it is called; it holds no cached instance.
   */
  public static Factory<GetMoviesIneractor> create(
      DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    return new DomainModule_ProvidesGetMoviesInteractorFactory(module, moviesEntityProvider);
  }
}
