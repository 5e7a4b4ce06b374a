/*
 * Performs field injection on SeleccionComplejoFragment. injectMembers first checks the instance,
 * then sets the presenter and the preferences helper, in that order, through BaseFragment's
 * injector, taking each value from its provider. The fragment triggers this from
 * performFieldInjection through the app component. create builds the injector from the two
 * providers.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeleccionComplejoFragment_MembersInjector
    implements MembersInjector<SeleccionComplejoFragment> {
  private final Provider<SeleccionComplejosConAlimentosPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SeleccionComplejoFragment_MembersInjector(
      Provider<SeleccionComplejosConAlimentosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SeleccionComplejoFragment> create(
      Provider<SeleccionComplejosConAlimentosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SeleccionComplejoFragment_MembersInjector(
        presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SeleccionComplejoFragment instance) {
    // A null instance fails at once with a clear message instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
