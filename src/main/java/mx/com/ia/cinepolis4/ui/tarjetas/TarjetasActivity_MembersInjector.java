/*
 * Fills the injectable fields of a TarjetasActivity. injectMembers passes the presenter provider
 * and then the PreferencesHelper provider to the static helpers of the base activity's injector,
 * so the fields are set through BaseActivity. A null activity is rejected with a
 * NullPointerException, while null providers are caught only by asserts.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class TarjetasActivity_MembersInjector
    implements MembersInjector<TarjetasActivity> {
  private final Provider<TarjetasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TarjetasActivity_MembersInjector(
      Provider<TarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TarjetasActivity> create(
      Provider<TarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TarjetasActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TarjetasActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are declared on BaseActivity, so the base class's injector helpers perform the
    // assignment.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
