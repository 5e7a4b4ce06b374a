/*
 * Fills a PaseAnualFragment's presenter and preferences helper from two providers. create builds
 * an injector around those providers. injectMembers then hands both assignments to the static
 * helpers of BaseFragment_MembersInjector.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class PaseAnualFragment_MembersInjector
    implements MembersInjector<PaseAnualFragment> {
  private final Provider<PaseAnualPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PaseAnualFragment_MembersInjector(
      Provider<PaseAnualPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<PaseAnualFragment> create(
      Provider<PaseAnualPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PaseAnualFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PaseAnualFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
