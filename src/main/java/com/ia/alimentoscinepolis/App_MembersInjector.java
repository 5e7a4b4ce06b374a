/*
 * Fills the injected compraInteractor field of an App from a provider kept by the constructor or
 * create. Each injectMembers call rejects a null instance with NullPointerException and assigns
 * provider.get(). The static injectCompraInteractor does the same assignment for one instance
 * without the null check.
 */
package com.ia.alimentoscinepolis;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<CompraInteractor> compraInteractorProvider;

  public App_MembersInjector(Provider<CompraInteractor> compraInteractorProvider) {  
    assert compraInteractorProvider != null;
    this.compraInteractorProvider = compraInteractorProvider;
  }

  public static MembersInjector<App> create(Provider<CompraInteractor> compraInteractorProvider) {  
      return new App_MembersInjector(compraInteractorProvider);
  }

  @Override
  public void injectMembers(App instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.compraInteractor = compraInteractorProvider.get();
  }

  public static void injectCompraInteractor(App instance, Provider<CompraInteractor> compraInteractorProvider) {  
    instance.compraInteractor = compraInteractorProvider.get();
  }
}
