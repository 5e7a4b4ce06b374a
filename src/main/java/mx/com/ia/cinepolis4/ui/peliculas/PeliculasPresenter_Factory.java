/*
 * Creates PeliculasPresenter instances for Dagger. Each get() asks the promotions, movies and
 * schedule interactor providers for an instance, in that order, and passes the three to the
 * constructor. It then applies the members injector so any injected fields are filled after
 * construction. create() is a static factory taking the same four arguments as the constructor.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetMoviesIneractor;
import mx.com.ia.cinepolis4.domain.GetPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.GetScheduleInteractor;

public final class PeliculasPresenter_Factory implements Factory<PeliculasPresenter> {
  private final MembersInjector<PeliculasPresenter> peliculasPresenterMembersInjector;

  private final Provider<GetPromotionsInteractor> promotionsInteractorProvider;

  private final Provider<GetMoviesIneractor> moviesInteractorProvider;

  private final Provider<GetScheduleInteractor> scheduleInteractorProvider;

  public PeliculasPresenter_Factory(
      MembersInjector<PeliculasPresenter> peliculasPresenterMembersInjector,
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null is stored and
    // get() throws a NullPointerException when it dereferences it.
    assert peliculasPresenterMembersInjector != null;
    this.peliculasPresenterMembersInjector = peliculasPresenterMembersInjector;
    assert promotionsInteractorProvider != null;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    assert moviesInteractorProvider != null;
    this.moviesInteractorProvider = moviesInteractorProvider;
    assert scheduleInteractorProvider != null;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public PeliculasPresenter get() {
    // Each call builds a new presenter and asks every provider again, so whether interactors are
    // shared depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        peliculasPresenterMembersInjector,
        new PeliculasPresenter(
            promotionsInteractorProvider.get(),
            moviesInteractorProvider.get(),
            scheduleInteractorProvider.get()));
  }

  public static Factory<PeliculasPresenter> create(
      MembersInjector<PeliculasPresenter> peliculasPresenterMembersInjector,
      Provider<GetPromotionsInteractor> promotionsInteractorProvider,
      Provider<GetMoviesIneractor> moviesInteractorProvider,
      Provider<GetScheduleInteractor> scheduleInteractorProvider) {
    return new PeliculasPresenter_Factory(
        peliculasPresenterMembersInjector,
        promotionsInteractorProvider,
        moviesInteractorProvider,
        scheduleInteractorProvider);
  }
}
