/*
 * Supplies CarritoPresenter instances. Each get call asks the interactor provider for a
 * CompraInteractor, builds a new presenter around it, then runs the members injector on the
 * result. Every call therefore yields a fresh presenter that has registered itself as that
 * interactor's order listener.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CarritoPresenter_Factory implements Factory<CarritoPresenter> {
  private final MembersInjector<CarritoPresenter> carritoPresenterMembersInjector;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public CarritoPresenter_Factory(
      MembersInjector<CarritoPresenter> carritoPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider) {
    // These asserts run only when assertions are enabled.
    assert carritoPresenterMembersInjector != null;
    this.carritoPresenterMembersInjector = carritoPresenterMembersInjector;
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public CarritoPresenter get() {
    // Construction comes first, so the presenter's constructor runs before any injected members
    // are set.
    return MembersInjectors.injectMembers(
        carritoPresenterMembersInjector,
        new CarritoPresenter(compraInteractorProvider.get()));
  }

  public static Factory<CarritoPresenter> create(
      MembersInjector<CarritoPresenter> carritoPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new CarritoPresenter_Factory(carritoPresenterMembersInjector, compraInteractorProvider);
  }
}
