/*
 * Pairs the ticket confirmation and the food confirmation of one purchase, read from the
 * tickets_confirmation and foods_confirmation keys. Either one stays null when its key is missing
 * from the response.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.AlimentosConfirmacion;
import com.ia.alimentoscinepolis.ui.compra.models.BoletosConfirmacion;

public class CompraResponse extends BaseBean {
  @SerializedName("tickets_confirmation")
  private BoletosConfirmacion ticketsConfirmation;
  @SerializedName("foods_confirmation")
  private AlimentosConfirmacion foodsConfirmation;

  public BoletosConfirmacion getTicketsConfirmation() {
    return ticketsConfirmation;
  }

  public AlimentosConfirmacion getFoodsConfirmation() {
    return foodsConfirmation;
  }

  /**
   * The setters let code build or change a response by hand, beyond what Gson fills in.
   */
  public void setTicketsConfirmation(BoletosConfirmacion ticketsConfirmation) {
    this.ticketsConfirmation = ticketsConfirmation;
  }

  public void setFoodsConfirmation(AlimentosConfirmacion foodsConfirmation) {
    this.foodsConfirmation = foodsConfirmation;
  }
}
