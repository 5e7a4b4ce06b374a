/*
 * Fills a DatosEntregaFragment's injected members for Dagger. It holds providers for the presenter
 * and the preferences helper. injectMembers passes both to the base fragment's injector, which
 * sets the fields declared in the base class.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatosEntregaFragment_MembersInjector implements MembersInjector<DatosEntregaFragment> {
  private final Provider<DatosEntregaPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DatosEntregaFragment_MembersInjector(
      Provider<DatosEntregaPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks take effect only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<DatosEntregaFragment> create(
      Provider<DatosEntregaPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DatosEntregaFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(DatosEntregaFragment instance) {
    // A null fragment fails at once with an explicit message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
