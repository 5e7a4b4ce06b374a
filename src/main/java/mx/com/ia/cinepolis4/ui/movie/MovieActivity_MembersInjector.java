/*
 * Fills MovieActivity's presenter and preferences helper from two providers. create is a static
 * factory. injectMembers throws NullPointerException for a null activity, then hands the presenter
 * provider and the preferences provider to the shared BaseActivity injector helpers, in that
 * order.
 */
package mx.com.ia.cinepolis4.ui.movie;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MovieActivity_MembersInjector implements MembersInjector<MovieActivity> {
  private final Provider<MoviePresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MovieActivity_MembersInjector(
      Provider<MoviePresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks take effect only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MovieActivity> create(
      Provider<MoviePresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MovieActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MovieActivity instance) {
    // Checked here so a null target fails with a clear message before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
