/*
 * Builds BaseGeolocationPresenter instances. get() takes one interactor from each of the three
 * providers and passes them to the constructor in cities, settings, Firebase order. It then runs
 * the members injector on the new object and returns it. The static create method simply wraps the
 * constructor with the same four arguments.
 */
package mx.com.ia.cinepolis4.ui.base.geolocation;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetCitiesInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;

public final class BaseGeolocationPresenter_Factory implements Factory<BaseGeolocationPresenter> {

    private final MembersInjector<BaseGeolocationPresenter> baseGeolocationPresenterMembersInjector;
    private final Provider<GetCitiesInteractor> getCitiesInteractorProvider;
    private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;
    private final Provider<FirebaseInteractor> firebaseInteractorProvider;

    /**
     * All four arguments are checked only by assertions, which do nothing unless assertions are
     * enabled.
     */
    public BaseGeolocationPresenter_Factory(
            MembersInjector<BaseGeolocationPresenter> baseGeolocationPresenterMembersInjector,
            Provider<GetCitiesInteractor> getCitiesInteractorProvider, Provider<GetSettingsInteractor> getSettingsInteractorProvider, Provider<FirebaseInteractor> firebaseInteractorProvider) {
        assert baseGeolocationPresenterMembersInjector != null;
        this.baseGeolocationPresenterMembersInjector = baseGeolocationPresenterMembersInjector;
        assert getCitiesInteractorProvider != null;
        this.getCitiesInteractorProvider = getCitiesInteractorProvider;
        assert getSettingsInteractorProvider != null;
        this.getSettingsInteractorProvider = getSettingsInteractorProvider;
        assert firebaseInteractorProvider != null;
        this.firebaseInteractorProvider = firebaseInteractorProvider;
    }

    @Override
    public BaseGeolocationPresenter get() {
        // Every get() builds a new presenter from fresh provider lookups. Member injection runs
        // after the constructor has already registered the presenter as listener on its
        // interactors.
        return MembersInjectors.injectMembers(
                baseGeolocationPresenterMembersInjector,
                new BaseGeolocationPresenter(getCitiesInteractorProvider.get(), getSettingsInteractorProvider.get(), firebaseInteractorProvider.get()));
    }

    public static Factory<BaseGeolocationPresenter> create(
            MembersInjector<BaseGeolocationPresenter> baseGeolocationPresenterMembersInjector,
            Provider<GetCitiesInteractor> getCitiesInteractorProvider,
            Provider<GetSettingsInteractor> getSettingsInteractorProvider, Provider<FirebaseInteractor> firebaseInteractorProvider) {
        return new BaseGeolocationPresenter_Factory(
                baseGeolocationPresenterMembersInjector, getCitiesInteractorProvider, getSettingsInteractorProvider, firebaseInteractorProvider);
    }

}
