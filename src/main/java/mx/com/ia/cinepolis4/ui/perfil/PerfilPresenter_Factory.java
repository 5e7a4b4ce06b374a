/*
 * Builds PerfilPresenter instances for dependency injection. get takes a FirebaseInteractor and a
 * FoodInteractor from their providers, calls the constructor, then runs the members injector on
 * the new object. create is the static entry point for wiring the factory with its three
 * dependencies.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PerfilPresenter_Factory implements Factory<PerfilPresenter> {
  private final MembersInjector<PerfilPresenter> perfilPresenterMembersInjector;
  private final Provider<FirebaseInteractor> firebaseInteractorProvider;
  private final Provider<FoodInteractor> favoriteProductsInteractorProvider;

  public PerfilPresenter_Factory(MembersInjector<PerfilPresenter> perfilPresenterMembersInjector, Provider<FirebaseInteractor> firebaseInteractorProvider, Provider<FoodInteractor> favoriteProductsInteractorProvider) {  
    // The asserts check for null only when assertions are enabled.
    assert perfilPresenterMembersInjector != null;
    this.perfilPresenterMembersInjector = perfilPresenterMembersInjector;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
    assert favoriteProductsInteractorProvider != null;
    this.favoriteProductsInteractorProvider = favoriteProductsInteractorProvider;
  }

  @Override
  public PerfilPresenter get() {  
    // Constructor injection runs before member injection, so the constructor can't use injected
    // fields; each call to get returns a new presenter.
    return MembersInjectors.injectMembers(perfilPresenterMembersInjector, new PerfilPresenter(firebaseInteractorProvider.get(), favoriteProductsInteractorProvider.get()));
  }

  public static Factory<PerfilPresenter> create(MembersInjector<PerfilPresenter> perfilPresenterMembersInjector, Provider<FirebaseInteractor> firebaseInteractorProvider, Provider<FoodInteractor> favoriteProductsInteractorProvider) {  
    return new PerfilPresenter_Factory(perfilPresenterMembersInjector, firebaseInteractorProvider, favoriteProductsInteractorProvider);
  }

}
