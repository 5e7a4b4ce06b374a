/*
 * Supplies CategoriasFragment with its presenter and PreferencesHelper by handing each Provider to
 * the BaseFragment_MembersInjector static helpers, which set the inherited fields. create is a
 * plain factory over the constructor. A null fragment is rejected with a NullPointerException. The
 * provider null checks are Java asserts, so they run only when assertions are enabled, and
 * otherwise a null provider is stored as given.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriasFragment_MembersInjector
    implements MembersInjector<CategoriasFragment> {
  private final Provider<CategoriasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CategoriasFragment_MembersInjector(
      Provider<CategoriasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CategoriasFragment> create(
      Provider<CategoriasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CategoriasFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CategoriasFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
