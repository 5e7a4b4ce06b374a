/*
 * Builds ProductoPresenter instances for dependency injection. Each get call takes a
 * FoodInteractor from the provider, constructs a new presenter and then runs the members injector
 * on it before returning it. create is a static shortcut for the constructor.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProductoPresenter_Factory implements Factory<ProductoPresenter> {
  private final MembersInjector<ProductoPresenter> productoPresenterMembersInjector;
  private final Provider<FoodInteractor> favoriteProductListenerProvider;

  public ProductoPresenter_Factory(
      MembersInjector<ProductoPresenter> productoPresenterMembersInjector,
      Provider<FoodInteractor> favoriteProductListenerProvider) {
    assert productoPresenterMembersInjector != null;
    this.productoPresenterMembersInjector = productoPresenterMembersInjector;
    assert favoriteProductListenerProvider != null;
    this.favoriteProductListenerProvider = favoriteProductListenerProvider;
  }

  @Override
  public ProductoPresenter get() {
    // The constructor runs first and members injection second, so injected fields are set only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        productoPresenterMembersInjector,
        new ProductoPresenter(favoriteProductListenerProvider.get()));
  }

  public static Factory<ProductoPresenter> create(
      MembersInjector<ProductoPresenter> productoPresenterMembersInjector,
      Provider<FoodInteractor> favoriteProductListenerProvider) {
    return new ProductoPresenter_Factory(
        productoPresenterMembersInjector, favoriteProductListenerProvider);
  }
}
