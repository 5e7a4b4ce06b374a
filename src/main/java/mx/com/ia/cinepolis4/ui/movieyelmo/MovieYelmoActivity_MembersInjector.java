/*
 * Fills a MovieYelmoActivity's presenter and preferences helper from two providers, handing each
 * write to the base activity's injector. create builds an instance from the same two providers.
 * injectMembers rejects a null activity before touching either provider.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MovieYelmoActivity_MembersInjector implements MembersInjector<MovieYelmoActivity> {
  private final Provider<MovieYelmoPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MovieYelmoActivity_MembersInjector(Provider<MovieYelmoPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MovieYelmoActivity> create(Provider<MovieYelmoPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MovieYelmoActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MovieYelmoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the preferences helper; neither write depends on the other here.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
