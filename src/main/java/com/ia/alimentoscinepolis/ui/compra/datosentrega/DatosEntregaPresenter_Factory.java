/*
 * Creates DatosEntregaPresenter instances for Dagger. get builds a presenter with a
 * CompraInteractor from the provider and then runs the members injector on it, so each call yields
 * a new presenter.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatosEntregaPresenter_Factory implements Factory<DatosEntregaPresenter> {
  private final MembersInjector<DatosEntregaPresenter> datosEntregaPresenterMembersInjector;

  private final Provider<CompraInteractor> compraInteractorProvider;

  public DatosEntregaPresenter_Factory(
      MembersInjector<DatosEntregaPresenter> datosEntregaPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider) {
    // These null checks run only when Java assertions are enabled.
    assert datosEntregaPresenterMembersInjector != null;
    this.datosEntregaPresenterMembersInjector = datosEntregaPresenterMembersInjector;
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  @Override
  public DatosEntregaPresenter get() {
    // Each call asks the provider for an interactor. The constructor registers the new presenter
    // as that interactor's listener before member injection runs.
    return MembersInjectors.injectMembers(
        datosEntregaPresenterMembersInjector, new DatosEntregaPresenter(compraInteractorProvider.get()));
  }

  public static Factory<DatosEntregaPresenter> create(
      MembersInjector<DatosEntregaPresenter> datosEntregaPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider) {
    return new DatosEntregaPresenter_Factory(datosEntregaPresenterMembersInjector, compraInteractorProvider);
  }
}
