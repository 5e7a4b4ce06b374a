/*
 * Injects the presenter and the preferences helper into a SignupFragment, passing each to the base
 * fragment's injector so both land in BaseFragment members.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  private final Provider<YelmoSignUpPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SignupFragment_MembersInjector(
      Provider<YelmoSignUpPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SignupFragment> create(
      Provider<YelmoSignUpPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SignupFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SignupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call draws a value from its provider at injection time; whether that is a shared
    // instance depends on the provider's scope.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
