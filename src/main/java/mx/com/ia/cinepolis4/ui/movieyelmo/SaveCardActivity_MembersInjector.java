/*
 * Injects the presenter and the preferences helper into a SaveCardActivity by handing each
 * provider to BaseActivity_MembersInjector's static helpers. The create method only wraps the two
 * providers.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class SaveCardActivity_MembersInjector implements MembersInjector<SaveCardActivity> {
  private final Provider<MovieYelmoPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public SaveCardActivity_MembersInjector(
      Provider<MovieYelmoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Null checks here depend on Java assertions being enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<SaveCardActivity> create(
      Provider<MovieYelmoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new SaveCardActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(SaveCardActivity instance) {
    // A null target fails with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the preferences helper; both are fields declared on
    // BaseActivity.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
