/*
 * Creates TarjetasPresenter objects for dependency injection. get() takes one YelmoIdInteractor
 * and one FirebaseInteractor from the providers and constructs the presenter, whose constructor
 * registers itself as listener on both. It then applies the members injector to the result.
 * create() is a static shortcut to the constructor, and all providers are fixed at construction
 * and reused by each get().
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;

public final class TarjetasPresenter_Factory implements Factory<TarjetasPresenter> {
  private final MembersInjector<TarjetasPresenter> tarjetasPresenterMembersInjector;

  private final Provider<YelmoIdInteractor> yelmoIdInteractorProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public TarjetasPresenter_Factory(
      MembersInjector<TarjetasPresenter> tarjetasPresenterMembersInjector,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    // Null providers are caught here only when assertions are enabled.
    assert tarjetasPresenterMembersInjector != null;
    this.tarjetasPresenterMembersInjector = tarjetasPresenterMembersInjector;
    assert yelmoIdInteractorProvider != null;
    this.yelmoIdInteractorProvider = yelmoIdInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public TarjetasPresenter get() {
    // Field injection runs after the constructor has already wired the interactor listeners and
    // read both preference helpers.
    return MembersInjectors.injectMembers(
        tarjetasPresenterMembersInjector,
        new TarjetasPresenter(
            yelmoIdInteractorProvider.get(), firebaseInteractorProvider.get()));
  }

  public static Factory<TarjetasPresenter> create(
      MembersInjector<TarjetasPresenter> tarjetasPresenterMembersInjector,
      Provider<YelmoIdInteractor> yelmoIdInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new TarjetasPresenter_Factory(
        tarjetasPresenterMembersInjector,
        yelmoIdInteractorProvider,
        firebaseInteractorProvider);
  }
}
