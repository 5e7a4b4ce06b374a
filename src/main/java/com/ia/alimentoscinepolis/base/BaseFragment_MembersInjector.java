/*
 * Dagger members injector for BaseFragment that sets two fields, presenter and preferencesHelper,
 * from their providers. injectMembers sets both, in that order, after rejecting a null target,
 * while the static injectPresenter and injectPreferencesHelper each set one field and skip the
 * null check. The model type must be Serializable, matching the bound this injector declares for
 * BaseFragment.
 */
package com.ia.alimentoscinepolis.base;

import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        implements MembersInjector<BaseFragment<M, V, P>> {
    private final Provider<P> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public BaseFragment_MembersInjector(
            Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        // Java asserts run only when assertions are enabled, so a null provider can pass this
        // constructor and fail later at the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    MembersInjector<BaseFragment<M, V, P>> create(
            final Provider<P> presenterProvider,
            final Provider<PreferencesHelper> preferencesHelperProvider) {
        return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(BaseFragment<M, V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are replaced on every injection, and each get may return a new or a shared
        // object depending on the provider's scope.
        instance.presenter = presenterProvider.get();
        instance.preferencesHelper = preferencesHelperProvider.get();
    }

    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void
    injectPresenter(BaseFragment<M, V, P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void
    injectPreferencesHelper(
            BaseFragment<M, V, P> instance, Provider<PreferencesHelper> preferencesHelperProvider) {
        instance.preferencesHelper = preferencesHelperProvider.get();
    }
}
