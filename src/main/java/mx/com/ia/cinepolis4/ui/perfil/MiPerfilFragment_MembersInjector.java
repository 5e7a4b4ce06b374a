/*
 * Injects a MiPerfilFragment's presenter and preferencesHelper from two providers. Each assignment
 * is delegated to BaseFragment_MembersInjector, because both fields belong to the base class.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class MiPerfilFragment_MembersInjector implements MembersInjector<MiPerfilFragment> {
  private final Provider<PerfilPresenter> presenterProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Both providers are required; the asserts check this only when assertions are enabled.
   */
  public MiPerfilFragment_MembersInjector(Provider<PerfilPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<MiPerfilFragment> create(Provider<PerfilPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {  
      return new MiPerfilFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(MiPerfilFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
  }


}
