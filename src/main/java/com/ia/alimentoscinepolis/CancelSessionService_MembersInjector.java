/*
 * Sets the injected compraInteractor field of a CancelSessionService from a provider kept at
 * construction. injectMembers rejects a null service and assigns provider.get() on every call,
 * while the static injectCompraInteractor assigns without that check.
 */
package com.ia.alimentoscinepolis;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelSessionService_MembersInjector
    implements MembersInjector<CancelSessionService> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public CancelSessionService_MembersInjector(
      Provider<CompraInteractor> compraInteractorProvider) {  
    // The assert is checked only when assertions are enabled; otherwise a null provider fails
    // later, as a NullPointerException inside injectMembers.
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  public static MembersInjector<CancelSessionService> create(
      Provider<CompraInteractor> compraInteractorProvider) {  
      return new CancelSessionService_MembersInjector(compraInteractorProvider);
  }

  @Override
  public void injectMembers(CancelSessionService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compraInteractor = compraInteractorProvider.get();
  }

  public static void injectCompraInteractor(
      CancelSessionService instance, Provider<CompraInteractor> compraInteractorProvider) {  
    instance.compraInteractor = compraInteractorProvider.get();
  }
}
