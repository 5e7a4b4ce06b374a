/*
 * Dagger factory that creates a new ProductoPresenter on every get() and then runs the supplied
 * members injector on it. The presenter's no-arg constructor already pulls its helpers from App.
 * The assert rejects a null injector only when assertions are enabled.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductoPresenter_Factory implements Factory<ProductoPresenter> {
  private final MembersInjector<ProductoPresenter> productoPresenterMembersInjector;

  public ProductoPresenter_Factory(MembersInjector<ProductoPresenter> productoPresenterMembersInjector) {  
    assert productoPresenterMembersInjector != null;
    this.productoPresenterMembersInjector = productoPresenterMembersInjector;
  }

  @Override
  public ProductoPresenter get() {  
    return MembersInjectors.injectMembers(productoPresenterMembersInjector, new ProductoPresenter());
  }

  public static Factory<ProductoPresenter> create(MembersInjector<ProductoPresenter> productoPresenterMembersInjector) {  
    return new ProductoPresenter_Factory(productoPresenterMembersInjector);
  }
}
