/*
 * Sets the injected fields of MisPedidosFragment. It holds providers for the presenter and the
 * preferences helper, and injectMembers passes each of them to the base fragment's injector
 * helpers. create is the static way to build it from the two providers.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MisPedidosFragment_MembersInjector
    implements MembersInjector<MisPedidosFragment> {
  private final Provider<MisPedidosPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public MisPedidosFragment_MembersInjector(
      Provider<MisPedidosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // As in the presenter factory, these asserts only check for null when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MisPedidosFragment> create(
      Provider<MisPedidosPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new MisPedidosFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MisPedidosFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the preferences helper.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
