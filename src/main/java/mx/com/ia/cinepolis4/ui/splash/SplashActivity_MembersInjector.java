/*
 * Fills SplashActivity's injected fields, its presenter and its PreferencesHelper, from Dagger
 * providers. The instance is created through create or the constructor with two providers.
 * injectMembers then hands each provider to the base activity's injector, which sets the matching
 * field.
 */
package mx.com.ia.cinepolis4.ui.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<BaseGeolocationPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SplashActivity_MembersInjector(
      Provider<BaseGeolocationPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null provider fails
    // later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<BaseGeolocationPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SplashActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter must be set before the activity uses getPresenter, for example in initApp.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
