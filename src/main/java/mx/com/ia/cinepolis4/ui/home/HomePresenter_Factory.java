/*
 * Dagger factory for HomePresenter. Each get builds a new presenter from a FirebaseInteractor
 * taken from its provider, then runs the member injector on it before returning it. Nothing is
 * cached here, so every call yields a distinct presenter.
 */
package mx.com.ia.cinepolis4.ui.home;

import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> homePresenterMembersInjector;

    private final Provider<FirebaseInteractor> firebaseInteractorProvider;

    public HomePresenter_Factory(MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<FirebaseInteractor> firebaseInteractorProvider) {
        assert homePresenterMembersInjector != null;
        this.homePresenterMembersInjector = homePresenterMembersInjector;
        assert firebaseInteractorProvider != null;
        this.firebaseInteractorProvider = firebaseInteractorProvider;
    }

    @Override
    public HomePresenter get() {
        return MembersInjectors.injectMembers(
                homePresenterMembersInjector, new HomePresenter(firebaseInteractorProvider.get()));
    }

    /**
     * Static entry point that wraps the injector and the provider in a new factory.
     */
    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> homePresenterMembersInjector, Provider<FirebaseInteractor> firebaseInteractorProvider) {
        return new HomePresenter_Factory(homePresenterMembersInjector, firebaseInteractorProvider);
    }
}
