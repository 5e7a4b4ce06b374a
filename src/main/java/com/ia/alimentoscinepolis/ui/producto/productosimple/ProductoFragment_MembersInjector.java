/*
 * Fills a product fragment's presenter and preferences helper from two providers, delegating each
 * assignment to the base fragment's injector. The providers are checked only by assert, so those
 * checks run only when assertions are enabled.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductoFragment_MembersInjector implements MembersInjector<ProductoFragment> {
  private final Provider<ProductoPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductoFragment_MembersInjector(
      Provider<ProductoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ProductoFragment> create(
      Provider<ProductoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Static factory equivalent to calling the constructor with the same providers.
    return new ProductoFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ProductoFragment instance) {
    // A null fragment is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
