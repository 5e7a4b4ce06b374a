/*
 * Fills the presenter and preferences-helper fields of a CinemasFragment from the two Providers
 * given at construction. Both are delegated to BaseFragment_MembersInjector's static injectors,
 * since those fields are inherited. create is the factory entry point and simply calls the
 * constructor.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CinemasFragment_MembersInjector
    implements MembersInjector<CinemasFragment> {
  private final Provider<CinemasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CinemasFragment_MembersInjector(
      Provider<CinemasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null
    // provider fails later, during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CinemasFragment> create(
      Provider<CinemasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CinemasFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CinemasFragment instance) {
    // A null target fails at once with a clear message instead of deep inside the base injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter then preferences helper; each Provider's get result is assigned to the inherited
    // field.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
