/*
 * Dagger factory for AlimentosPresenter. get() builds a new presenter with a FoodInteractor taken
 * from the provider and then runs the members injector on it. Because the constructor runs first,
 * its listener registration happens before member injection, and each get() returns a fresh
 * instance.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AlimentosPresenter_Factory implements Factory<AlimentosPresenter> {
  private final MembersInjector<AlimentosPresenter> alimentosPresenterMembersInjector;

  private final Provider<FoodInteractor> foodInteractorProvider;

  public AlimentosPresenter_Factory(
      MembersInjector<AlimentosPresenter> alimentosPresenterMembersInjector,
      Provider<FoodInteractor> foodInteractorProvider) {
    // These checks run only when assertions are enabled; otherwise null arguments are stored
    // without complaint.
    assert alimentosPresenterMembersInjector != null;
    this.alimentosPresenterMembersInjector = alimentosPresenterMembersInjector;
    assert foodInteractorProvider != null;
    this.foodInteractorProvider = foodInteractorProvider;
  }

  @Override
  public AlimentosPresenter get() {
    return MembersInjectors.injectMembers(
        alimentosPresenterMembersInjector, new AlimentosPresenter(foodInteractorProvider.get()));
  }

  public static Factory<AlimentosPresenter> create(
      MembersInjector<AlimentosPresenter> alimentosPresenterMembersInjector,
      Provider<FoodInteractor> foodInteractorProvider) {
    return new AlimentosPresenter_Factory(alimentosPresenterMembersInjector, foodInteractorProvider);
  }
}
