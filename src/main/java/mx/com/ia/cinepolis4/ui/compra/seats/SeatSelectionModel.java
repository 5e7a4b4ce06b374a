/*
 * Holds the seats response that the seat selection presenter uses as its model, with a plain
 * getter and setter.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;

public class SeatSelectionModel extends BaseBean {
  private SeatsResponse seatsResponse;

  public SeatsResponse getSeatsResponse() {
    return seatsResponse;
  }

  public void setSeatsResponse(SeatsResponse seatsResponse) {
    this.seatsResponse = seatsResponse;
  }
}
