/*
 * Fills the two fields this fragment inherits from BaseFragment, the presenter and the preferences
 * helper, using the providers held since construction.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComboFragment_MembersInjector implements MembersInjector<ComboFragment> {
  private final Provider<ComboPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ComboFragment_MembersInjector(Provider<ComboPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<ComboFragment> create(
      Provider<ComboPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ComboFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(ComboFragment instance) {
    // A null fragment throws instead of being skipped silently.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
