/*
 * Sets the presenter and the preferences helper on a DetallePedidoFragment by passing each
 * provider to the BaseFragment injection helpers. Instances come from create, and injectMembers
 * must run before the fragment uses its presenter.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetallePedidoFragment_MembersInjector
    implements MembersInjector<DetallePedidoFragment> {
  private final Provider<DetallePedidoPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DetallePedidoFragment_MembersInjector(
      Provider<DetallePedidoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<DetallePedidoFragment> create(
      Provider<DetallePedidoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DetallePedidoFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  /**
   * A null fragment is rejected before either provider is passed on.
   */
  @Override
  public void injectMembers(DetallePedidoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
