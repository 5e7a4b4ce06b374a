/*
 * Dagger members injector for MisBoletosFragment. It sets the presenter and the preferences helper
 * through the base fragment's injection helpers, and runs when performFieldInjection calls the
 * application component's inject.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MisBoletosFragment_MembersInjector implements MembersInjector<MisBoletosFragment> {
  private final Provider<MisBoletosPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MisBoletosFragment_MembersInjector(
      Provider<MisBoletosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MisBoletosFragment> create(
      Provider<MisBoletosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MisBoletosFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MisBoletosFragment instance) {
    // Injecting into null fails immediately with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the preferences helper, each taken from its provider.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
