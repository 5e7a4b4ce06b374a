/*
 * Result of creating an order, giving the session id and the total.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class OrderResponse extends BaseBean {


  @SerializedName("session_id")
  private String sessionID;


  /**
   * The JSON key is total. An int stays 0 when the key is absent.
   */
  private int total;


  public String getSessionID() {
    return sessionID;
  }

  public int getTotal() {
    return total;
  }
}
