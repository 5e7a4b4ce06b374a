/*
 * Fills a ProductoFragment's presenter and preferences helper from two providers, handing each
 * assignment to the BaseFragment injector helpers. create is the static entry point that builds
 * the injector. injectMembers requires a non-null fragment and throws NullPointerException
 * otherwise.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.ui.productos.ProductosPresenter;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductoFragment_MembersInjector implements MembersInjector<ProductoFragment> {
  private final Provider<ProductosPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductoFragment_MembersInjector(
      Provider<ProductosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without any check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ProductoFragment> create(
      Provider<ProductosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProductoFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ProductoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the preferences helper, each from its own provider on every
    // injection.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
