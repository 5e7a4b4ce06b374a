/*
 * Fills the injectable fields of IntroActivity from two providers, one for the geolocation
 * presenter and one for the preferences helper. create is a static factory. injectMembers rejects
 * a null instance, then sets the presenter and the preferences helper, in that order, through the
 * shared BaseActivity injector helpers.
 */
package mx.com.ia.cinepolis4.ui.intro;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<BaseGeolocationPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public IntroActivity_MembersInjector(
      Provider<BaseGeolocationPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<BaseGeolocationPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new IntroActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Checked here so a null target fails with a clear message before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
