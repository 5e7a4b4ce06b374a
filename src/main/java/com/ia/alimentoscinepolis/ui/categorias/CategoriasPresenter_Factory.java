/*
 * Supplies CategoriasPresenter instances to Dagger. Each get() call builds a new presenter with
 * the no-argument constructor and then runs the members injector on it, so field injection happens
 * after construction. create is the static way to wrap an injector in this factory.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CategoriasPresenter_Factory implements Factory<CategoriasPresenter> {
  private final MembersInjector<CategoriasPresenter> categoriasPresenterMembersInjector;

  public CategoriasPresenter_Factory(
      MembersInjector<CategoriasPresenter> categoriasPresenterMembersInjector) {
    // This is an assert, so the null check only runs when Java assertions are enabled.
    assert categoriasPresenterMembersInjector != null;
    this.categoriasPresenterMembersInjector = categoriasPresenterMembersInjector;
  }

  @Override
  public CategoriasPresenter get() {
    return MembersInjectors.injectMembers(
        categoriasPresenterMembersInjector, new CategoriasPresenter());
  }

  public static Factory<CategoriasPresenter> create(
      MembersInjector<CategoriasPresenter> categoriasPresenterMembersInjector) {
    return new CategoriasPresenter_Factory(categoriasPresenterMembersInjector);
  }
}
