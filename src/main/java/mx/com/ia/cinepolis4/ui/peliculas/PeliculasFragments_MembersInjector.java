/*
 * Fills the injected fields of PeliculasFragments using the presenter and PreferencesHelper
 * providers held here. Instead of assigning fields directly, it delegates to static helpers in
 * BaseFragment_MembersInjector. create() is a static factory that takes the same arguments as the
 * constructor.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class PeliculasFragments_MembersInjector implements MembersInjector<PeliculasFragments> {
  private final Provider<PeliculasPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PeliculasFragments_MembersInjector(
      Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise reaches
    // injectMembers unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<PeliculasFragments> create(
      Provider<PeliculasPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PeliculasFragments_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(PeliculasFragments instance) {
    // The explicit check makes a null fragment fail with a clear message before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the preferences helper, and each helper receives the provider
    // rather than a resolved value.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
