/*
 * Dagger factory that builds a new SeatSelectionPresenter on each get() call. It runs the members
 * injector on that presenter before returning it.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SeatSelectionPresenter_Factory
    implements Factory<SeatSelectionPresenter> {
  private final MembersInjector<SeatSelectionPresenter> seatSelectionPresenterMembersInjector;

  public SeatSelectionPresenter_Factory(
      MembersInjector<SeatSelectionPresenter> seatSelectionPresenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert seatSelectionPresenterMembersInjector != null;
    this.seatSelectionPresenterMembersInjector = seatSelectionPresenterMembersInjector;
  }

  @Override
  public SeatSelectionPresenter get() {
    // No instance is cached, so every call yields a separate presenter.
    return MembersInjectors.injectMembers(
        seatSelectionPresenterMembersInjector, new SeatSelectionPresenter());
  }

  public static Factory<SeatSelectionPresenter> create(
      MembersInjector<SeatSelectionPresenter> seatSelectionPresenterMembersInjector) {
    return new SeatSelectionPresenter_Factory(seatSelectionPresenterMembersInjector);
  }
}
