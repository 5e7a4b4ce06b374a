/*
 * Creates MoviePresenter instances for Dagger. It holds one provider per constructor argument plus
 * a members injector, and each get call asks every provider for a value, constructs the presenter
 * with them and then runs member injection on it. create is the static entry point that wires the
 * providers into a new factory.
 */
package mx.com.ia.cinepolis4.ui.movie;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetMovieIneractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MoviePresenter_Factory implements Factory<MoviePresenter> {
  private final MembersInjector<MoviePresenter> moviePresenterMembersInjector;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  private final Provider<GetMovieIneractor> moviesInteractorProvider;

  private final Provider<GetScheduleInteractor> scheduleInteractorProvider;

  public MoviePresenter_Factory(
      MembersInjector<MoviePresenter> moviePresenterMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<GetMovieIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    // These asserts only run when assertions are enabled, so otherwise a null argument is stored
    // as is and fails later inside get.
    assert moviePresenterMembersInjector != null;
    this.moviePresenterMembersInjector = moviePresenterMembersInjector;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
    assert moviesInteractorProvider != null;
    this.moviesInteractorProvider = moviesInteractorProvider;
    assert scheduleInteractorProvider != null;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
  }

  /**
   * A new presenter is built on every call, so callers get no shared instance from this factory;
   * the providers are read in the constructor's parameter order.
   */
  @Override
  public MoviePresenter get() {
    return MembersInjectors.injectMembers(
        moviePresenterMembersInjector,
        new MoviePresenter(
            preferencesHelperProvider.get(),
            firebaseInteractorProvider.get(),
            moviesInteractorProvider.get(),
            scheduleInteractorProvider.get()));
  }

  /**
   * Same as calling the constructor; it returns the factory under its Factory type.
   */
  public static Factory<MoviePresenter> create(
      MembersInjector<MoviePresenter> moviePresenterMembersInjector,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider,
      Provider<GetMovieIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    return new MoviePresenter_Factory(
        moviePresenterMembersInjector,
        preferencesHelperProvider,
        firebaseInteractorProvider,
        moviesInteractorProvider,
        scheduleInteractorProvider);
  }
}
