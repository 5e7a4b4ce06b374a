/*
 * Dagger factory for ProductosPresenter. Each get() builds the presenter with its no-argument
 * constructor, which opens its own DBHelper, and then runs the members injector on it. No instance
 * is cached here.
 */
package com.ia.alimentoscinepolis.ui.productos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProductosPresenter_Factory implements Factory<ProductosPresenter> {
  private final MembersInjector<ProductosPresenter> productosPresenterMembersInjector;

  public ProductosPresenter_Factory(
      MembersInjector<ProductosPresenter> productosPresenterMembersInjector) {
    assert productosPresenterMembersInjector != null;
    this.productosPresenterMembersInjector = productosPresenterMembersInjector;
  }

  @Override
  public ProductosPresenter get() {
    // injectMembers returns the same object it was given, now injected.
    return MembersInjectors.injectMembers(
        productosPresenterMembersInjector, new ProductosPresenter());
  }

  public static Factory<ProductosPresenter> create(
      MembersInjector<ProductosPresenter> productosPresenterMembersInjector) {
    return new ProductosPresenter_Factory(productosPresenterMembersInjector);
  }
}
