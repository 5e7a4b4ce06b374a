/*
 * Creates DatosUsuarioPresenter instances for injection. Each get() builds a new presenter from a
 * freshly provided CompraInteractor, then runs the members injector over it before returning it.
 * Because the presenter's constructor registers itself with that interactor, each get() also sets
 * the interactor's card listener.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DatosUsuarioPresenter_Factory implements Factory<DatosUsuarioPresenter> {
    private final MembersInjector<DatosUsuarioPresenter> datosUsuarioPresenterMembersInjector;
    private final Provider<CompraInteractor> compraInteractorProvider;

    public DatosUsuarioPresenter_Factory(MembersInjector<DatosUsuarioPresenter> datosUsuarioPresenterMembersInjector, Provider<CompraInteractor> compraInteractorProvider) {
        // These null checks take effect only when assertions are enabled.
        assert datosUsuarioPresenterMembersInjector != null;
        this.datosUsuarioPresenterMembersInjector = datosUsuarioPresenterMembersInjector;
        assert compraInteractorProvider != null;
        this.compraInteractorProvider = compraInteractorProvider;
    }

    @Override
    public DatosUsuarioPresenter get() {
        return MembersInjectors.injectMembers(datosUsuarioPresenterMembersInjector, new DatosUsuarioPresenter(compraInteractorProvider.get()));
    }

    public static Factory<DatosUsuarioPresenter> create(MembersInjector<DatosUsuarioPresenter> datosUsuarioPresenterMembersInjector, Provider<CompraInteractor> compraInteractorProvider) {
        return new DatosUsuarioPresenter_Factory(datosUsuarioPresenterMembersInjector, compraInteractorProvider);
    }
}
