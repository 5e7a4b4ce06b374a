/*
 * Builds SeleccionComplejosConAlimentosPresenter for Dagger. Each get() asks the providers for a
 * FoodInteractor and a FirebaseInteractor and passes them to the presenter's constructor, which
 * registers the presenter as their listener. It then runs the members injector on the new
 * presenter. The constructor asserts that all three dependencies are non-null, which is only
 * checked when Java assertions are enabled. create wraps the same three arguments.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SeleccionComplejosConAlimentosPresenter_Factory
    implements Factory<SeleccionComplejosConAlimentosPresenter> {
  private final MembersInjector<SeleccionComplejosConAlimentosPresenter>
      seleccionComplejosConAlimentosPresenterMembersInjector;

  private final Provider<FoodInteractor> foodInteractorProvider;

  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public SeleccionComplejosConAlimentosPresenter_Factory(
      MembersInjector<SeleccionComplejosConAlimentosPresenter>
          seleccionComplejosConAlimentosPresenterMembersInjector,
      Provider<FoodInteractor> foodInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    assert seleccionComplejosConAlimentosPresenterMembersInjector != null;
    this.seleccionComplejosConAlimentosPresenterMembersInjector =
        seleccionComplejosConAlimentosPresenterMembersInjector;
    assert foodInteractorProvider != null;
    this.foodInteractorProvider = foodInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  @Override
  public SeleccionComplejosConAlimentosPresenter get() {
    // Each provider's get is called once per presenter, so whether two presenters share an
    // interactor depends on how that provider is scoped.
    return MembersInjectors.injectMembers(
        seleccionComplejosConAlimentosPresenterMembersInjector,
        new SeleccionComplejosConAlimentosPresenter(
            foodInteractorProvider.get(), firebaseInteractorProvider.get()));
  }

  public static Factory<SeleccionComplejosConAlimentosPresenter> create(
      MembersInjector<SeleccionComplejosConAlimentosPresenter>
          seleccionComplejosConAlimentosPresenterMembersInjector,
      Provider<FoodInteractor> foodInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new SeleccionComplejosConAlimentosPresenter_Factory(
        seleccionComplejosConAlimentosPresenterMembersInjector,
        foodInteractorProvider,
        firebaseInteractorProvider);
  }
}
