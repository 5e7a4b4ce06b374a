/*
 * Creates CitiesPresenter instances for Dagger. Each get() takes one instance from each of the
 * three providers, passes them to the presenter constructor, then runs the members injector on the
 * new presenter before returning it. The providers and the injector are fixed when the factory is
 * built through create.
 */
package mx.com.ia.cinepolis4.ui.cities;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetCountryInteractor;
import mx.com.ia.cinepolis4.domain.GetSettingsInteractor;

public final class CitiesPresenter_Factory implements Factory<CitiesPresenter> {
    private final MembersInjector<CitiesPresenter> citiesPresenterMembersInjector;
    private final Provider<GetCountryInteractor> getCountryInteractorProvider;
    private final Provider<GetSettingsInteractor> getSettingsInteractorProvider;
    private final Provider<FirebaseInteractor> firebaseInteractorProvider;
    public CitiesPresenter_Factory(
            MembersInjector<CitiesPresenter> citiesPresenterMembersInjector,
            Provider<GetCountryInteractor> getCountryInteractorProvider,
            Provider<GetSettingsInteractor> getSettingsInteractorProvider,
            Provider<FirebaseInteractor> firebaseInteractorProvider) {
        // These null checks only fire when Java assertions are enabled. Otherwise a null argument
        // is accepted here and fails later in get().
        assert citiesPresenterMembersInjector != null;
        this.citiesPresenterMembersInjector = citiesPresenterMembersInjector;
        assert getCountryInteractorProvider != null;
        this.getCountryInteractorProvider = getCountryInteractorProvider;
        assert getSettingsInteractorProvider != null;
        this.getSettingsInteractorProvider = getSettingsInteractorProvider;
        assert firebaseInteractorProvider != null;
        this.firebaseInteractorProvider = firebaseInteractorProvider;
    }
    @Override
    public CitiesPresenter get() {
        // Constructor injection happens first and member injection second. The provider arguments
        // must follow the constructor order: country, settings, then firebase.
        return MembersInjectors.injectMembers(
                citiesPresenterMembersInjector,
                new CitiesPresenter(
                        getCountryInteractorProvider.get(),
                        getSettingsInteractorProvider.get(),
                        firebaseInteractorProvider.get()));
    }
    /**
     * Wraps the constructor so callers get the Factory type.
     */
    public static Factory<CitiesPresenter> create(
            MembersInjector<CitiesPresenter> citiesPresenterMembersInjector,
            Provider<GetCountryInteractor> getCountryInteractorProvider,
            Provider<GetSettingsInteractor> getSettingsInteractorProvider,
            Provider<FirebaseInteractor> firebaseInteractorProvider) {
        return new CitiesPresenter_Factory(citiesPresenterMembersInjector,
                getCountryInteractorProvider,
                getSettingsInteractorProvider,
                firebaseInteractorProvider);
    }
}
