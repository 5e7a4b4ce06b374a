/*
 * Injects a ProductosFragment with Dagger by drawing one presenter and one PreferencesHelper from
 * their providers on each call. It hands both to the BaseFragment injector, which owns those
 * fields. The factory method and constructor only store the providers; nothing is fetched until
 * injectMembers runs.
 */
package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductosFragment_MembersInjector implements MembersInjector<ProductosFragment> {
  private final Provider<ProductosPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductosFragment_MembersInjector(
      Provider<ProductosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ProductosFragment> create(
      Provider<ProductosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProductosFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ProductosFragment instance) {
    // Rejects null before either provider is asked, so no instance is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the helper; each call gets a fresh value from its provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
