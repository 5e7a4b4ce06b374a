/*
 * Dagger members injector that fills a ConfirmarCompraFragment's presenter and preferences helper
 * from two providers. Each injectMembers call passes the fragment and a provider to the base
 * fragment's injector helpers, so both fields are set at the base-fragment level.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmarCompraFragment_MembersInjector
    implements MembersInjector<ConfirmarCompraFragment> {
  private final Provider<ConfirmarCompraPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ConfirmarCompraFragment_MembersInjector(
      Provider<ConfirmarCompraPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static entry point for wiring; it is the same as calling the constructor with both providers.
   */
  public static MembersInjector<ConfirmarCompraFragment> create(
      Provider<ConfirmarCompraPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ConfirmarCompraFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  /**
   * Rejects a null fragment before any provider is used. The presenter is injected before the
   * preferences helper.
   */
  @Override
  public void injectMembers(ConfirmarCompraFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
