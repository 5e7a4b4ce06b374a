/*
 * Builds PaseAnualPresenter instances for dependency injection. Each get() pulls one interactor
 * from each of the two providers and calls the @Inject constructor. It then runs the members
 * injector over the new object before returning it. create is the static entry point that wires
 * the three collaborators into a factory.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

public final class PaseAnualPresenter_Factory implements Factory<PaseAnualPresenter> {
  private final MembersInjector<PaseAnualPresenter> paseAnualPresenterMembersInjector;

  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<YelmoIdInteractor> yelmoIdInteractorProvider;

  public PaseAnualPresenter_Factory(
      MembersInjector<PaseAnualPresenter> paseAnualPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted here and fails later, at get().
    assert paseAnualPresenterMembersInjector != null;
    this.paseAnualPresenterMembersInjector = paseAnualPresenterMembersInjector;
    assert getTicketsInteractorProvider != null;
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    assert yelmoIdInteractorProvider != null;
    this.yelmoIdInteractorProvider = yelmoIdInteractorProvider;
  }

  @Override
  public PaseAnualPresenter get() {
    // The constructor runs first, so the presenter has already registered itself as listener on
    // both interactors before member injection runs over it.
    return MembersInjectors.injectMembers(
        paseAnualPresenterMembersInjector,
        new PaseAnualPresenter(getTicketsInteractorProvider.get(), yelmoIdInteractorProvider.get()));
  }

  public static Factory<PaseAnualPresenter> create(
      MembersInjector<PaseAnualPresenter> paseAnualPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider) {
    return new PaseAnualPresenter_Factory(
        paseAnualPresenterMembersInjector, getTicketsInteractorProvider, yelmoIdInteractorProvider);
  }
}
