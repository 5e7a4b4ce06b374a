/*
 * Dagger member injector for HomeActivityMVP. It keeps providers for the presenter and the
 * preferences helper. When injectMembers runs, it hands each provider to the base activity's
 * injector, which fills the matching fields. A null activity is rejected with NullPointerException
 * before anything is injected.
 */
package mx.com.ia.cinepolis4.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class HomeActivityMVP_MembersInjector implements MembersInjector<HomeActivityMVP> {
    private final Provider<HomePresenter> presenterProvider;

    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public HomeActivityMVP_MembersInjector(Provider<HomePresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    /**
     * Static entry point that returns a new injector over the two providers.
     */
    public static MembersInjector<HomeActivityMVP> create(Provider<HomePresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new HomeActivityMVP_MembersInjector(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(HomeActivityMVP instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
            BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
        }
    }
}
