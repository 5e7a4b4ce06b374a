/*
 * Builds a BuzonPresenter by taking one interactor from each of three providers, passing them to
 * the constructor and then running member injection on the new object. The static create method is
 * the usual entry point, and the constructor asserts that none of its arguments is null.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.BuzonInteractor;
import mx.com.ia.cinepolis4.domain.GetCinemasInteractor;
import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;

public final class BuzonPresenter_Factory implements Factory<BuzonPresenter> {
  private final MembersInjector<BuzonPresenter> buzonPresenterMembersInjector;

  private final Provider<GetCitiesInteractor> getCitiesInteractorProvider;

  private final Provider<GetCinemasInteractor> getCinemasInteractorProvider;

  private final Provider<BuzonInteractor> buzonInteractorProvider;

  public BuzonPresenter_Factory(
      MembersInjector<BuzonPresenter> buzonPresenterMembersInjector,
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<BuzonInteractor> buzonInteractorProvider) {
    assert buzonPresenterMembersInjector != null;
    this.buzonPresenterMembersInjector = buzonPresenterMembersInjector;
    assert getCitiesInteractorProvider != null;
    this.getCitiesInteractorProvider = getCitiesInteractorProvider;
    assert getCinemasInteractorProvider != null;
    this.getCinemasInteractorProvider = getCinemasInteractorProvider;
    assert buzonInteractorProvider != null;
    this.buzonInteractorProvider = buzonInteractorProvider;
  }

  @Override
  public BuzonPresenter get() {
    // Each get call builds a new presenter. Member injection runs only after the constructor, so
    // any injected fields are set after the presenter has registered itself with its interactors.
    return MembersInjectors.injectMembers(
        buzonPresenterMembersInjector,
        new BuzonPresenter(
            getCitiesInteractorProvider.get(), getCinemasInteractorProvider.get(), buzonInteractorProvider.get()));
  }

  public static Factory<BuzonPresenter> create(
      MembersInjector<BuzonPresenter> buzonPresenterMembersInjector,
      Provider<GetCitiesInteractor> getCitiesInteractorProvider,
      Provider<GetCinemasInteractor> getCinemasInteractorProvider,
      Provider<BuzonInteractor> buzonInteractorProvider) {
    return new BuzonPresenter_Factory(buzonPresenterMembersInjector, getCitiesInteractorProvider, getCinemasInteractorProvider, buzonInteractorProvider);
  }
}
