/*
 * Fills a BuzonActivity's presenter and preferences helper, taking one instance from each of two
 * providers. Both fields belong to BaseActivity, so it delegates to that class's static injection
 * helpers instead of setting them itself.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class BuzonActivity_MembersInjector implements MembersInjector<BuzonActivity> {
  private final Provider<BuzonPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public BuzonActivity_MembersInjector(
      Provider<BuzonPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These are plain Java asserts, so they run only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<BuzonActivity> create(
      Provider<BuzonPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new BuzonActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(BuzonActivity instance) {
    // A null activity is rejected with an explicit exception and is never silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
