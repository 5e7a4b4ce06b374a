/*
 * Fills in a DatosUsuarioFragment's injected members, the presenter and the PreferencesHelper,
 * through the shared BaseFragment_MembersInjector helpers. Both providers are held for the
 * injector's whole lifetime and asked again on each injectMembers call.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatosUsuarioFragment_MembersInjector implements MembersInjector<DatosUsuarioFragment> {
    private final Provider<DatosUsuarioPresenter> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public DatosUsuarioFragment_MembersInjector(Provider<DatosUsuarioPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at injection time.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<DatosUsuarioFragment> create(Provider<DatosUsuarioPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new DatosUsuarioFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(DatosUsuarioFragment instance) {
        // A null target is rejected explicitly, before either provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is injected first, then the preferences helper.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    }
}
