/*
 * Builds a MovieYelmoPresenter on demand. Each get() pulls an interactor from each of its two
 * providers, passes both to the presenter constructor, then runs the members injector over the new
 * instance before returning it. The static create method only wraps the three dependencies in a
 * new factory.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;

public final class MovieYelmoPresenter_Factory implements Factory<MovieYelmoPresenter> {
  private final MembersInjector<MovieYelmoPresenter> movieYelmoPresenterMembersInjector;

  private final Provider<ClubCinepolosInteractor> interactorProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public MovieYelmoPresenter_Factory(
      MembersInjector<MovieYelmoPresenter> movieYelmoPresenterMembersInjector,
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    // These asserts reject null only when Java assertions are enabled; with assertions off, a null
    // is stored and only fails once get() dereferences it.
    assert movieYelmoPresenterMembersInjector != null;
    this.movieYelmoPresenterMembersInjector = movieYelmoPresenterMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public MovieYelmoPresenter get() {
    // Constructor arguments are supplied first, then injectMembers fills injected members on that
    // same constructed presenter and returns it, so callers never see a half-injected instance.
    return MembersInjectors.injectMembers(
        movieYelmoPresenterMembersInjector,
        new MovieYelmoPresenter(interactorProvider.get(), firebaseInteractorProvider.get()));
  }

  public static Factory<MovieYelmoPresenter> create(
      MembersInjector<MovieYelmoPresenter> movieYelmoPresenterMembersInjector,
      Provider<ClubCinepolosInteractor> interactorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new MovieYelmoPresenter_Factory(
        movieYelmoPresenterMembersInjector, interactorProvider, firebaseInteractorProvider);
  }
}
