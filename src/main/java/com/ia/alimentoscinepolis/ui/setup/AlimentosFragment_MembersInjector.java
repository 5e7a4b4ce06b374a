/*
 * Supplies an AlimentosFragment's dependencies: the presenter and the preferences helper each come
 * from a Provider and are written into the fragment through BaseFragment_MembersInjector. create
 * is the factory entry point, and injectMembers has to run before the fragment uses its presenter.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.base.BaseFragment_MembersInjector;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlimentosFragment_MembersInjector
        implements MembersInjector<AlimentosFragment> {
    private final Provider<AlimentosPresenter> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public AlimentosFragment_MembersInjector(
            Provider<AlimentosPresenter> presenterProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        // These asserts are only checked when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<AlimentosFragment> create(
            Provider<AlimentosPresenter> presenterProvider,
            Provider<PreferencesHelper> preferencesHelperProvider) {
        return new AlimentosFragment_MembersInjector(
                presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(AlimentosFragment instance) {
        // A null fragment is rejected up front with a NullPointerException that says why.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectPresenter(
                instance, presenterProvider);
        BaseFragment_MembersInjector.injectPreferencesHelper(
                instance, preferencesHelperProvider);
    }
}
