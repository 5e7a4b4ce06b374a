/*
 * Supplies DetallePedidoPresenter instances. Each get builds a new presenter with its no-argument
 * constructor, runs the members injector on it and returns it, and create wraps a given injector.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DetallePedidoPresenter_Factory implements Factory<DetallePedidoPresenter> {
  private final MembersInjector<DetallePedidoPresenter> detallePedidoPresenterMembersInjector;

  public DetallePedidoPresenter_Factory(
      MembersInjector<DetallePedidoPresenter> detallePedidoPresenterMembersInjector) {
    // This checks only when Java assertions are enabled.
    assert detallePedidoPresenterMembersInjector != null;
    this.detallePedidoPresenterMembersInjector = detallePedidoPresenterMembersInjector;
  }

  @Override
  public DetallePedidoPresenter get() {
    return MembersInjectors.injectMembers(
        detallePedidoPresenterMembersInjector, new DetallePedidoPresenter());
  }

  public static Factory<DetallePedidoPresenter> create(
      MembersInjector<DetallePedidoPresenter> detallePedidoPresenterMembersInjector) {
    return new DetallePedidoPresenter_Factory(detallePedidoPresenterMembersInjector);
  }
}
