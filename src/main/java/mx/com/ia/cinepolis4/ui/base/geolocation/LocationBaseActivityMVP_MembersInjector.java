/*
 * Injects a LocationBaseActivityMVP by reusing BaseActivity_MembersInjector's static helpers, so
 * the values land in the fields declared on BaseActivity. Its presenter provider is fixed to
 * BaseGeolocationPresenter rather than the generic P. The result is that the activity's
 * createPresenter returns a geolocation presenter.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import dagger.MembersInjector;

import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseActivity_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class LocationBaseActivityMVP_MembersInjector<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        implements MembersInjector<LocationBaseActivityMVP<M, V, P>> {

    private final Provider<BaseGeolocationPresenter> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    public LocationBaseActivityMVP_MembersInjector(Provider<BaseGeolocationPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static <M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
    MembersInjector<LocationBaseActivityMVP<M, V, P>> create(Provider<BaseGeolocationPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new LocationBaseActivityMVP_MembersInjector<M, V, P>(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(LocationBaseActivityMVP<M, V, P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Sets the presenter first and then the preferences helper, matching the order of the base
        // injector's injectMembers.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        BaseActivity_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    }
}
