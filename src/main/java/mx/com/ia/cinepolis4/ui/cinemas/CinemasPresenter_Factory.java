/*
 * Dagger factory that builds a CinemasPresenter on each get call. It passes the interactor from
 * its provider to the constructor, then runs the members injector on the new instance. The static
 * create method is the entry point generated components use to obtain the factory.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;

public final class CinemasPresenter_Factory implements Factory<CinemasPresenter> {
  private final MembersInjector<CinemasPresenter> cinemasPresenterMembersInjector;

  private final Provider<GetCinemasInteractor> getCinemasInteractorProvider;

  public CinemasPresenter_Factory(
      MembersInjector<CinemasPresenter> cinemasPresenterMembersInjector,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider) {
    assert cinemasPresenterMembersInjector != null;
    this.cinemasPresenterMembersInjector = cinemasPresenterMembersInjector;
    assert getCinemasInteractorProvider != null;
    this.getCinemasInteractorProvider = getCinemasInteractorProvider;
  }

  @Override
  public CinemasPresenter get() {
    // Each call builds a new presenter and asks the provider for the interactor again, then
    // member-injects it before returning.
    return MembersInjectors.injectMembers(
        cinemasPresenterMembersInjector,
        new CinemasPresenter(getCinemasInteractorProvider.get()));
  }

  public static Factory<CinemasPresenter> create(
      MembersInjector<CinemasPresenter> cinemasPresenterMembersInjector,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider) {
    return new CinemasPresenter_Factory(cinemasPresenterMembersInjector, getCinemasInteractorProvider);
  }
}
