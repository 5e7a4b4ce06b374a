/*
 * Dagger injector that fills a tickets-selection activity's presenter and preferences helper from
 * the two providers given at construction; injectMembers must receive a non-null activity before
 * that activity uses those fields.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class TicketsSelectActivity_MembersInjector
    implements MembersInjector<TicketsSelectActivity> {
  private final Provider<TicketsSelectPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public TicketsSelectActivity_MembersInjector(
      Provider<TicketsSelectPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts only run when assertions are enabled, so without them a null provider is
    // accepted here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<TicketsSelectActivity> create(
      Provider<TicketsSelectPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new TicketsSelectActivity_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(TicketsSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the helpers of BaseActivity's injector, presenter first, rather than assigning
    // the fields directly.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
