/*
 * Fills SigninFragment's presenter and preferences helper from two providers, handing each field
 * assignment to BaseFragment_MembersInjector. The PreferencesHelper here is the ui.utils type, not
 * the one SigninFragment imports for its food preferences.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class SigninFragment_MembersInjector implements MembersInjector<SigninFragment> {
  private final Provider<YelmoIdPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SigninFragment_MembersInjector(
      Provider<YelmoIdPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, during injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SigninFragment> create(
      Provider<YelmoIdPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SigninFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SigninFragment instance) {
    // Rejects a null fragment before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the preferences helper.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
