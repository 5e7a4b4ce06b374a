/*
 * Fills a BaseActivity's presenter and preferencesHelper fields from two providers. injectMembers
 * sets both fields at once. The static injectPresenter and injectPreferencesHelper each set one
 * field, so injectors for subclasses can reuse them against the fields declared here.
 */
package mx.com.ia.cinepolis4.ui.base;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class BaseActivity_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        implements MembersInjector<BaseActivity<M, V, P>> {

    private final Provider<P> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * These null checks are assertions, so they only act when assertions are enabled; otherwise a
     * null provider fails later at get().
     */
    public BaseActivity_MembersInjector(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    MembersInjector<BaseActivity<M, V, P>> create(Provider<P> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new BaseActivity_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(BaseActivity<M, V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether activities share a presenter instance
        // depends on the provider.
        instance.presenter = presenterProvider.get();
        instance.preferencesHelper = preferencesHelperProvider.get();
    }

    /**
     * Unlike injectMembers, this does not check instance for null, so a null activity throws when
     * the field is written.
     */
    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    void injectPresenter(BaseActivity<M, V, P> instance, Provider<P> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    void injectPreferencesHelper(BaseActivity<M, V, P> instance, Provider<PreferencesHelper> preferencesHelperProvider) {
        instance.preferencesHelper = preferencesHelperProvider.get();
    }
}
