/*
 * Builds MisPedidosPresenter instances for Dagger. Each get() pulls a GetMiPedidosInteractor from
 * its provider and passes it to the constructor. It then runs the members injector over the new
 * object, so field injection happens after construction.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;

public final class MisPedidosPresenter_Factory implements Factory<MisPedidosPresenter> {
  private final MembersInjector<MisPedidosPresenter> misPedidosPresenterMembersInjector;

  private final Provider<GetMiPedidosInteractor> interactorProvider;

  public MisPedidosPresenter_Factory(
      MembersInjector<MisPedidosPresenter> misPedidosPresenterMembersInjector,
      Provider<GetMiPedidosInteractor> interactorProvider) {
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // is stored and get() throws a NullPointerException when it dereferences it.
    assert misPedidosPresenterMembersInjector != null;
    this.misPedidosPresenterMembersInjector = misPedidosPresenterMembersInjector;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public MisPedidosPresenter get() {
    // The members injector fills any injected fields, and the same presenter is returned.
    return MembersInjectors.injectMembers(
        misPedidosPresenterMembersInjector,
        new MisPedidosPresenter(interactorProvider.get()));
  }

  public static Factory<MisPedidosPresenter> create(
      MembersInjector<MisPedidosPresenter> misPedidosPresenterMembersInjector,
      Provider<GetMiPedidosInteractor> interactorProvider) {
    return new MisPedidosPresenter_Factory(misPedidosPresenterMembersInjector, interactorProvider);
  }
}
