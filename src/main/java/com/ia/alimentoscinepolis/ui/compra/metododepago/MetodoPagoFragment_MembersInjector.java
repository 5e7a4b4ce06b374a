/*
 * Supplies MetodoPagoFragment with its presenter and preferences helper under Dagger's
 * MembersInjector contract. The two providers are captured at construction. On each injectMembers
 * call they are passed to BaseFragment_MembersInjector, which assigns the fields the base fragment
 * declares.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MetodoPagoFragment_MembersInjector
    implements MembersInjector<MetodoPagoFragment> {
  private final Provider<MetodoPagoPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MetodoPagoFragment_MembersInjector(
      Provider<MetodoPagoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled; otherwise a null
    // provider is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MetodoPagoFragment> create(
      Provider<MetodoPagoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MetodoPagoFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MetodoPagoFragment instance) {
    // A null target is rejected with an explicit message before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
