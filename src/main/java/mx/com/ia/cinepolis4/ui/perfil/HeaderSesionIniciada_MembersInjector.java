/*
 * Injects HeaderSesionIniciada's dependencies by handing the presenter and preferences-helper
 * providers to BaseFragment_MembersInjector, which sets the fields declared on the base fragment.
 * create builds an injector from the two providers. injectMembers rejects a null instance with a
 * NullPointerException before setting anything.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoPresenter;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class HeaderSesionIniciada_MembersInjector implements MembersInjector<HeaderSesionIniciada> {
  private final Provider<MovieYelmoPresenter> presenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HeaderSesionIniciada_MembersInjector(
      Provider<MovieYelmoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without any check.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<HeaderSesionIniciada> create(
      Provider<MovieYelmoPresenter> presenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HeaderSesionIniciada_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(HeaderSesionIniciada instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }
}
