/*
 * Dagger factory that builds a new ConfirmarCompraPresenter on every get call. It takes both
 * interactors from their providers, calls the constructor, and then runs the members injector on
 * the new instance. The presenter's constructor registers itself as listener on whatever
 * interactors the providers return. As a result, the most recently built presenter receives their
 * callbacks.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.GetPurchasesPromotionsInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmarCompraPresenter_Factory implements Factory<ConfirmarCompraPresenter> {
  private final MembersInjector<ConfirmarCompraPresenter> confirmarCompraPresenterMembersInjector;

  private final Provider<CompraInteractor> compraInteractorProvider;

  private final Provider<GetPurchasesPromotionsInteractor> getPurchasesPromotionsInteractorProvider;

  public ConfirmarCompraPresenter_Factory(
      MembersInjector<ConfirmarCompraPresenter> confirmarCompraPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<GetPurchasesPromotionsInteractor> getPurchasesPromotionsInteractorProvider) {
    assert confirmarCompraPresenterMembersInjector != null;
    this.confirmarCompraPresenterMembersInjector = confirmarCompraPresenterMembersInjector;
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
    assert getPurchasesPromotionsInteractorProvider != null;
    this.getPurchasesPromotionsInteractorProvider = getPurchasesPromotionsInteractorProvider;
  }

  /**
   * Constructor injection happens first and member injection second.
   * MembersInjectors.injectMembers returns the same instance it was given.
   */
  @Override
  public ConfirmarCompraPresenter get() {
    return MembersInjectors.injectMembers(
        confirmarCompraPresenterMembersInjector,
        new ConfirmarCompraPresenter(
            compraInteractorProvider.get(), getPurchasesPromotionsInteractorProvider.get()));
  }

  /**
   * Static entry point for wiring; it is the same as calling the constructor with these three
   * arguments.
   */
  public static Factory<ConfirmarCompraPresenter> create(
      MembersInjector<ConfirmarCompraPresenter> confirmarCompraPresenterMembersInjector,
      Provider<CompraInteractor> compraInteractorProvider,
      Provider<GetPurchasesPromotionsInteractor> getPurchasesPromotionsInteractorProvider) {
    return new ConfirmarCompraPresenter_Factory(
        confirmarCompraPresenterMembersInjector,
        compraInteractorProvider,
        getPurchasesPromotionsInteractorProvider);
  }
}
