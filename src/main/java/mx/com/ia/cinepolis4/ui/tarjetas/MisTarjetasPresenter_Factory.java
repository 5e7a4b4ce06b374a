/*
 * Builds MisTarjetasPresenter objects for dependency injection. Each get() takes one
 * GetTicketsInteractor, one ClubCinepolosInteractor and one FirebaseInteractor from the held
 * providers and passes them to the presenter's constructor in that order. It then runs the members
 * injector on the new object, so field injection happens only after construction. The constructor
 * or the static create() stores the providers once, and every later get() call reuses them.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;

public final class MisTarjetasPresenter_Factory implements Factory<MisTarjetasPresenter> {
  /**
   * Applied to each presenter after its constructor returns, so fields it injects are still unset
   * while the constructor body runs.
   */
  private final MembersInjector<MisTarjetasPresenter> misTarjetasPresenterMembersInjector;

  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public MisTarjetasPresenter_Factory(
      MembersInjector<MisTarjetasPresenter> misTarjetasPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and surfaces later, when get() calls it.
    assert misTarjetasPresenterMembersInjector != null;
    this.misTarjetasPresenterMembersInjector = misTarjetasPresenterMembersInjector;
    assert getTicketsInteractorProvider != null;
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    assert clubCinepolosInteractorProvider != null;
    this.clubCinepolosInteractorProvider = clubCinepolosInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public MisTarjetasPresenter get() {
    // Every call constructs a new presenter, and the object returned is the one the members
    // injector has just filled.
    return MembersInjectors.injectMembers(
        misTarjetasPresenterMembersInjector,
        new MisTarjetasPresenter(
            getTicketsInteractorProvider.get(),
            clubCinepolosInteractorProvider.get(),
            firebaseInteractorProvider.get()));
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface so callers depend only
   * on that type.
   */
  public static Factory<MisTarjetasPresenter> create(
      MembersInjector<MisTarjetasPresenter> misTarjetasPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolosInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new MisTarjetasPresenter_Factory(
        misTarjetasPresenterMembersInjector,
        getTicketsInteractorProvider,
        clubCinepolosInteractorProvider,
        firebaseInteractorProvider);
  }
}
