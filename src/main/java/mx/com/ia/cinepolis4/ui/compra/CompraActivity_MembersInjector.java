/*
 * Fills a CompraActivity's injected members from two providers. Each write is handed to the static
 * helpers of BaseActivity_MembersInjector, first the presenter and then the preferences helper.
 */
package mx.com.ia.cinepolis4.ui.compra;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CompraActivity_MembersInjector implements MembersInjector<CompraActivity> {
  private final Provider<CompraPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CompraActivity_MembersInjector(
      Provider<CompraPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when injection uses it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CompraActivity> create(
      Provider<CompraPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CompraActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CompraActivity instance) {
    // A null activity is rejected before either helper runs, so no member is injected partially.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper gets the provider, not a ready value, so the helper decides when the provider's
    // get is called.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }

}
