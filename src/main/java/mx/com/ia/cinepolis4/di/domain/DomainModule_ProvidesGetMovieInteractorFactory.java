/*
 * Supplies GetMovieIneractor by passing a MoviesEntity from its provider to
 * DomainModule.providesGetMovieInteractor. The same MoviesEntity binding also feeds the
 * GetMoviesIneractor factory.
 */
package mx.com.ia.cinepolis4.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.data.entities.MoviesEntity;
import mx.com.ia.cinepolis4.domain.GetMovieIneractor;

public final class DomainModule_ProvidesGetMovieInteractorFactory
    implements Factory<GetMovieIneractor> {
  private final DomainModule module;
  private final Provider<MoviesEntity> moviesEntityProvider;

  public DomainModule_ProvidesGetMovieInteractorFactory(
      DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert moviesEntityProvider != null;
    this.moviesEntityProvider = moviesEntityProvider;
  }

  @Override
  public GetMovieIneractor get() {
    // A new interactor per call; a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.providesGetMovieInteractor(moviesEntityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point returning the factory as the Factory interface type; it just calls the
   * constructor.
   */
  public static Factory<GetMovieIneractor> create(
      DomainModule module, Provider<MoviesEntity> moviesEntityProvider) {
    return new DomainModule_ProvidesGetMovieInteractorFactory(module, moviesEntityProvider);
  }
}
