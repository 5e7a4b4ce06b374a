/*
 * Contract for the seat selection screen: show or hide loading, and show an error message.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

/**
 * Seat Selection Interface
 */

public interface SeatSelectionView extends BaseMvpView {
  void showLoading();

  void hideLoading();

  void showError(String message);
}
