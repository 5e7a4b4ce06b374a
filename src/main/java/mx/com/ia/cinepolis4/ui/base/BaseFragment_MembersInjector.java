/*
 * Fills a BaseFragment's presenter and preferencesHelper from providers, and requires the model
 * type M to be Serializable. injectMembers rejects a null fragment and then sets both fields. The
 * static helpers each set one field, so subclass injectors can reuse them.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.io.Serializable;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class BaseFragment_MembersInjector<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        implements MembersInjector<BaseFragment<M, V, P>> {

    private final Provider<P> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Both null checks are assertions and have no effect unless assertions are enabled at runtime.
     */
    public BaseFragment_MembersInjector(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    MembersInjector<BaseFragment<M, V, P>> create(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new BaseFragment_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(BaseFragment<M, V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is fetched before the preferences helper, and each get() may return a new
        // or shared object, depending on the provider.
        instance.presenter = presenterProvider.get();
        instance.preferencesHelper = preferencesHelperProvider.get();
    }

    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    void injectPresenter(BaseFragment<M, V, P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the preferences helper and, like injectPresenter, performs no null check on
     * instance.
     */
    public static <M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    void injectPreferencesHelper(BaseFragment<M, V, P> instance, Provider<PreferencesHelper> preferencesHelperProvider) {
        instance.preferencesHelper = preferencesHelperProvider.get();
    }
}
