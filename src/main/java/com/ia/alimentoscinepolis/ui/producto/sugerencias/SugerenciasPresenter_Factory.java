/*
 * Supplies SugerenciasPresenter instances for dependency injection. Each get builds a new
 * presenter through its package-private constructor and runs the stored members injector on it
 * before returning it.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SugerenciasPresenter_Factory implements Factory<SugerenciasPresenter> {
  private final MembersInjector<SugerenciasPresenter> sugerenciasPresenterMembersInjector;

  public SugerenciasPresenter_Factory(
      MembersInjector<SugerenciasPresenter> sugerenciasPresenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert sugerenciasPresenterMembersInjector != null;
    this.sugerenciasPresenterMembersInjector = sugerenciasPresenterMembersInjector;
  }

  @Override
  public SugerenciasPresenter get() {
    // A new instance is made on every call, so nothing here shares presenters between requests.
    return MembersInjectors.injectMembers(
        sugerenciasPresenterMembersInjector, new SugerenciasPresenter());
  }

  /**
   * This static entry point does the same as calling the constructor.
   */
  public static Factory<SugerenciasPresenter> create(
      MembersInjector<SugerenciasPresenter> sugerenciasPresenterMembersInjector) {
    return new SugerenciasPresenter_Factory(sugerenciasPresenterMembersInjector);
  }
}
