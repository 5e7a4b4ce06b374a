/*
 * Builds MisBoletosPresenter instances for dependency injection. get() constructs a new presenter
 * from the two interactor providers on every call and then passes it to the members injector, so
 * no instance is shared. The asserts in the constructor check for null arguments only when
 * assertions are enabled in the JVM.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

public final class MisBoletosPresenter_Factory implements Factory<MisBoletosPresenter> {
  private final MembersInjector<MisBoletosPresenter> misBoletosPresenterMembersInjector;
  private final Provider<YelmoIdInteractor> yelmoIdInteractorProvider;
  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public MisBoletosPresenter_Factory(
      MembersInjector<MisBoletosPresenter> misBoletosPresenterMembersInjector,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    assert misBoletosPresenterMembersInjector != null;
    this.misBoletosPresenterMembersInjector = misBoletosPresenterMembersInjector;
    assert yelmoIdInteractorProvider != null;
    this.yelmoIdInteractorProvider = yelmoIdInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public MisBoletosPresenter get() {
    // The constructor runs before member injection, so any field-injected values are not yet set
    // while the constructor executes.
    return MembersInjectors.injectMembers(
        misBoletosPresenterMembersInjector,
        new MisBoletosPresenter(yelmoIdInteractorProvider.get(), firebaseInteractorProvider.get()));
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<MisBoletosPresenter> create(
      MembersInjector<MisBoletosPresenter> misBoletosPresenterMembersInjector,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new MisBoletosPresenter_Factory(
        misBoletosPresenterMembersInjector, yelmoIdInteractorProvider, firebaseInteractorProvider);
  }
}
