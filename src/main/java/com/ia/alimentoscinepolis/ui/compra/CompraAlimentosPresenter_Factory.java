/*
 * Supplies CompraAlimentosPresenter instances to Dagger. get builds a presenter from the
 * interactor providers, passes it through the members injector and returns the injected instance.
 * Each get call creates a new presenter, and its constructor registers it as listener on whatever
 * interactors the providers return.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompraAlimentosPresenter_Factory implements Factory<CompraAlimentosPresenter> {
  private final MembersInjector<CompraAlimentosPresenter> compraAlimentosPresenterMembersInjector;
  private final Provider<CompraInteractor> compraInteractorProvider;
  private final Provider<FirebaseInteractor> firebaseInteractorProvider;

  public CompraAlimentosPresenter_Factory(
      MembersInjector<CompraAlimentosPresenter> compraAlimentosPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    // The asserts fire only when assertions are enabled; otherwise null arguments are stored as
    // they are.
    assert compraAlimentosPresenterMembersInjector != null;
    this.compraAlimentosPresenterMembersInjector = compraAlimentosPresenterMembersInjector;
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
    assert firebaseInteractorProvider != null;
    this.firebaseInteractorProvider = firebaseInteractorProvider;
  }

  /**
   * Constructor arguments are taken from the providers at call time, so each presenter gets
   * whatever instances the providers hand out then.
   */
  @Override
  public CompraAlimentosPresenter get() {
    return MembersInjectors.injectMembers(
        compraAlimentosPresenterMembersInjector,
        new CompraAlimentosPresenter(
            compraInteractorProvider.get(), firebaseInteractorProvider.get()));
  }

  /**
   * Static entry point taking the same arguments as the constructor.
   */
  public static Factory<CompraAlimentosPresenter> create(
      MembersInjector<CompraAlimentosPresenter> compraAlimentosPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<FirebaseInteractor> firebaseInteractorProvider) {
    return new CompraAlimentosPresenter_Factory(
        compraAlimentosPresenterMembersInjector,
        compraInteractorProvider,
        firebaseInteractorProvider);
  }
}
