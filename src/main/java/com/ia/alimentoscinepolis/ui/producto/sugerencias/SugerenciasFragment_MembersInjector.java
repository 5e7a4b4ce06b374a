/*
 * Dagger members injector that fills a SugerenciasFragment's presenter and preferences helper,
 * each from its own provider. The work is done by BaseFragment_MembersInjector's static helpers.
 * The asserts reject null providers only when assertions are enabled, and injectMembers throws
 * NullPointerException for a null fragment.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SugerenciasFragment_MembersInjector implements MembersInjector<SugerenciasFragment> {
  private final Provider<SugerenciasPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SugerenciasFragment_MembersInjector(
      Provider<SugerenciasPresenter> presenterProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SugerenciasFragment> create(
      Provider<SugerenciasPresenter> presenterProvider, 
      Provider<PreferencesHelper> preferencesHelperProvider) {  
    return new SugerenciasFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SugerenciasFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // SugerenciasFragment declares neither field itself, so both are set through the base
    // fragment's injector.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
