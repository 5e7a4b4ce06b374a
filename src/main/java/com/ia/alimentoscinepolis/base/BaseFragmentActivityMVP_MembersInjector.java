/*
 * Dagger members injector that fills the presenter field of a BaseFragmentActivityMVP from its
 * provider. injectMembers rejects a null target before assigning, while the static injectPresenter
 * does the same assignment for a single field without the null check.
 */
package com.ia.alimentoscinepolis.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

public final class BaseFragmentActivityMVP_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        implements MembersInjector<BaseFragmentActivityMVP<M, V, P>> {
    private final Provider<P> presenterProvider;

    public BaseFragmentActivityMVP_MembersInjector(Provider<P> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    MembersInjector<BaseFragmentActivityMVP<M, V, P>> create(
            final Provider<P> presenterProvider) {
        return new BaseFragmentActivityMVP_MembersInjector<M, V, P>(presenterProvider);
    }

    @Override
    public void injectMembers(BaseFragmentActivityMVP<M, V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so whether the activity receives a shared or a fresh
        // presenter depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> void
    injectPresenter(
            BaseFragmentActivityMVP<M, V, P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
