/*
 * Fills a CardsFragment's presenter and preferences fields from two Dagger providers. Each
 * assignment is handed to BaseFragment_MembersInjector, so the fragment is injected the same way
 * as any BaseFragment. The create factory and the constructor only store the providers, and
 * injectMembers must run before the fragment uses either field.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CardsFragment_MembersInjector
    implements MembersInjector<CardsFragment> {
  private final Provider<MisTarjetasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CardsFragment_MembersInjector(
      Provider<MisTarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CardsFragment> create(
      Provider<MisTarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CardsFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CardsFragment instance) {
    // A null fragment fails here with a message naming the cause, before either base injector call
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(
        instance, preferencesHelperProvider);
  }
}
