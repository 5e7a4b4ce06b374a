/*
 * Dagger members injector that sets the fragment's presenter and preferences helper by delegating
 * to the BaseFragment injector with each provider.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import dagger.MembersInjector;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.ui.base.BaseFragment_MembersInjector;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public final class SeatSelectionFragment_MembersInjector implements MembersInjector<SeatSelectionFragment> {
    private final Provider<SeatSelectionPresenter> presenterProvider;
    private final Provider<PreferencesHelper> preferencesHelperProvider;

    /**
     * Stores both providers; the asserts check for null only when Java assertions are enabled.
     */
    public SeatSelectionFragment_MembersInjector(
            Provider<SeatSelectionPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert preferencesHelperProvider != null;
        this.preferencesHelperProvider = preferencesHelperProvider;
    }

    public static MembersInjector<SeatSelectionFragment> create(
            Provider<SeatSelectionPresenter> presenterProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
        return new SeatSelectionFragment_MembersInjector(presenterProvider, preferencesHelperProvider);
    }

    @Override
    public void injectMembers(SeatSelectionFragment instance) {
        // A null instance fails at once with a NullPointerException, before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Both fields are declared on BaseFragment, so the base injector's static helpers set
        // them, each given its matching provider.
        BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        BaseFragment_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider);
    }
}
