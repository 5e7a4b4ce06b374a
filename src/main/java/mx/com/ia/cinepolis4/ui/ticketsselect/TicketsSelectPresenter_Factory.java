/*
 * Builds TicketsSelectPresenter instances for Dagger. Each get() takes a fresh value from each of
 * the five interactor providers and passes them to the presenter constructor in a fixed order. It
 * then runs the members injector on the new object before returning it. The injector and providers
 * are final fields set once in the constructor, and create is a static shortcut to that
 * constructor. Nothing is cached here, so whether repeated calls share interactors depends only on
 * what each provider returns.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import com.ia.alimentoscinepolis.connection.domain.FoodInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetSeatsInteractor;
import mx.com.ia.cinepolis4.domain.GetTicketsInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;

public final class TicketsSelectPresenter_Factory implements Factory<TicketsSelectPresenter> {
  private final MembersInjector<TicketsSelectPresenter> ticketsSelectPresenterMembersInjector;

  private final Provider<GetTicketsInteractor> getTicketsInteractorProvider;

  private final Provider<GetSeatsInteractor> getSeatsInteractorProvider;

  private final Provider<SelectSeatsInteractor> selectSeatsInteractorProvider;

  private final Provider<ClubCinepolosInteractor> clubCinepolisInteractorProvider;

  private final Provider<FoodInteractor> foodInteractorProvider;

  public TicketsSelectPresenter_Factory(
      MembersInjector<TicketsSelectPresenter> ticketsSelectPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<GetSeatsInteractor> getSeatsInteractorProvider,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolisInteractorProvider,
      Provider<FoodInteractor> foodInteractorProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null is stored
    // silently and only fails with a NullPointerException when get() calls it.
    assert ticketsSelectPresenterMembersInjector != null;
    this.ticketsSelectPresenterMembersInjector = ticketsSelectPresenterMembersInjector;
    assert getTicketsInteractorProvider != null;
    this.getTicketsInteractorProvider = getTicketsInteractorProvider;
    assert getSeatsInteractorProvider != null;
    this.getSeatsInteractorProvider = getSeatsInteractorProvider;
    assert selectSeatsInteractorProvider != null;
    this.selectSeatsInteractorProvider = selectSeatsInteractorProvider;
    assert clubCinepolisInteractorProvider != null;
    this.clubCinepolisInteractorProvider = clubCinepolisInteractorProvider;
    assert foodInteractorProvider != null;
    this.foodInteractorProvider = foodInteractorProvider;
  }

  @Override
  public TicketsSelectPresenter get() {
    // Constructor injection comes first and members injection second, so the presenter's
    // constructor can never see its injected fields or methods. The arguments must follow the
    // constructor's parameter order: tickets, seats, seat selection, club, then food.
    return MembersInjectors.injectMembers(
        ticketsSelectPresenterMembersInjector,
        new TicketsSelectPresenter(
            getTicketsInteractorProvider.get(),
            getSeatsInteractorProvider.get(),
            selectSeatsInteractorProvider.get(),
            clubCinepolisInteractorProvider.get(),
            foodInteractorProvider.get()));
  }

  /**
   * Does the same as the constructor, but its return type is the Factory interface, so callers
   * don't depend on this concrete class.
   */
  public static Factory<TicketsSelectPresenter> create(
      MembersInjector<TicketsSelectPresenter> ticketsSelectPresenterMembersInjector,
      Provider<GetTicketsInteractor> getTicketsInteractorProvider,
      Provider<GetSeatsInteractor> getSeatsInteractorProvider,
      Provider<SelectSeatsInteractor> selectSeatsInteractorProvider,
      Provider<ClubCinepolosInteractor> clubCinepolisInteractorProvider,
      Provider<FoodInteractor> foodInteractorProvider) {
    return new TicketsSelectPresenter_Factory(
        ticketsSelectPresenterMembersInjector,
        getTicketsInteractorProvider,
        getSeatsInteractorProvider,
        selectSeatsInteractorProvider,
        clubCinepolisInteractorProvider,
        foodInteractorProvider);
  }
}
