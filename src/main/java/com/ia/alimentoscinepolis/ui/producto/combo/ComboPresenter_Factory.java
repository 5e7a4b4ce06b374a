/*
 * Builds a new ComboPresenter on every get call through its no-argument constructor and then runs
 * the members injector on it, so each request yields a separate instance.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ComboPresenter_Factory implements Factory<ComboPresenter> {
  private final MembersInjector<ComboPresenter> comboPresenterMembersInjector;

  public ComboPresenter_Factory(MembersInjector<ComboPresenter> comboPresenterMembersInjector) {
    // Checked only when Java assertions are enabled.
    assert comboPresenterMembersInjector != null;
    this.comboPresenterMembersInjector = comboPresenterMembersInjector;
  }

  @Override
  public ComboPresenter get() {
    return MembersInjectors.injectMembers(
        comboPresenterMembersInjector, new ComboPresenter());
  }

  public static Factory<ComboPresenter> create(
      MembersInjector<ComboPresenter> comboPresenterMembersInjector) {
    return new ComboPresenter_Factory(comboPresenterMembersInjector);
  }
}
