/*
 * Connects the seat selection view to its model, adding nothing to the base presenter.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

public class SeatSelectionPresenter extends SimpleDroidMVPPresenter<SeatSelectionView, SeatSelectionModel> {

  @Inject
  public SeatSelectionPresenter() {
  }
}
