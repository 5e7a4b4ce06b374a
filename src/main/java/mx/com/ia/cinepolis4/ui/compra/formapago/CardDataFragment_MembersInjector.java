/*
 * Fills the injected fields of a CardDataFragment. The presenter and the preferences helper are
 * taken from their providers and set through the BaseFragment injector helpers, because both
 * fields belong to the base class. create builds the injector from the two providers.
 * injectMembers throws NullPointerException for a null instance. The constructor's non-null checks
 * on the providers only run when Java assertions are enabled.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class CardDataFragment_MembersInjector implements MembersInjector<CardDataFragment> {
  private final Provider<MisTarjetasPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CardDataFragment_MembersInjector(
      Provider<MisTarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<CardDataFragment> create(
      Provider<MisTarjetasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CardDataFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(CardDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the preferences helper.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
