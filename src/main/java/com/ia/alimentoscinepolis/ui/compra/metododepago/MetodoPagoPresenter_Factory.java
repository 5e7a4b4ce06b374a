/*
 * Creates MetodoPagoPresenter instances for Dagger. Each get() constructs a fresh presenter, runs
 * the stored members injector on it and returns it, so no instance is shared between calls.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MetodoPagoPresenter_Factory implements Factory<MetodoPagoPresenter> {
  private final MembersInjector<MetodoPagoPresenter> metodoPagoPresenterMembersInjector;

  public MetodoPagoPresenter_Factory(
      MembersInjector<MetodoPagoPresenter> metodoPagoPresenterMembersInjector) {
    // Only checked when assertions are enabled.
    assert metodoPagoPresenterMembersInjector != null;
    this.metodoPagoPresenterMembersInjector = metodoPagoPresenterMembersInjector;
  }

  @Override
  public MetodoPagoPresenter get() {
    return MembersInjectors.injectMembers(metodoPagoPresenterMembersInjector, new MetodoPagoPresenter());
  }

  public static Factory<MetodoPagoPresenter> create(
      MembersInjector<MetodoPagoPresenter> metodoPagoPresenterMembersInjector) {
    return new MetodoPagoPresenter_Factory(metodoPagoPresenterMembersInjector);
  }
}
