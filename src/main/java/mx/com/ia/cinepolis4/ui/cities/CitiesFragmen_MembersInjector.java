/*
 * Dagger members injector for the cities fragment. It delegates to the base fragment's static
 * injectors, so the presenter and the preferences helper are set on the fragment the same way as
 * for every other BaseFragment. Both providers must be non-null, which the constructor asserts.
 */
package mx.com.ia.cinepolis4.ui.cities;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CitiesFragmen_MembersInjector implements MembersInjector<CitiesFragmen> {
  private final Provider<CitiesPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CitiesFragmen_MembersInjector(
      Provider<CitiesPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CitiesFragmen> create(
      Provider<CitiesPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CitiesFragmen_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CitiesFragmen instance) {
    // A null fragment is rejected at once instead of failing inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected first and the preferences helper second, each taken fresh from its
    // provider on every call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
