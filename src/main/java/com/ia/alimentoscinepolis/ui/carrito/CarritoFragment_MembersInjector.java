/*
 * Fills a CarritoFragment's presenter and preferences helper from providers given at construction.
 * It passes those providers to the static helpers of BaseFragment_MembersInjector, so the fragment
 * receives the same members as any base fragment.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarritoFragment_MembersInjector implements MembersInjector<CarritoFragment> {
  private final Provider<CarritoPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CarritoFragment_MembersInjector(
      Provider<CarritoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when assertions are enabled, so a null provider may otherwise go
    // unnoticed until injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CarritoFragment> create(
      Provider<CarritoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CarritoFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CarritoFragment instance) {
    // Fails fast with a clear message before either helper touches the instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
