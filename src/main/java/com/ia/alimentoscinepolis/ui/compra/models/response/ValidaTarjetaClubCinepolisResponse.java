/*
 * Result of a club card check: a message and a status code.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class ValidaTarjetaClubCinepolisResponse extends BaseBean {

  @Expose
  private String message;
  /**
   * Boxed Integer, so it is null when status_code is missing and not 0.
   */
  @Expose
  @SerializedName("status_code")
  private Integer statusCode;

  public String getMessage() {
    return message;
  }

  public Integer getStatusCode() {
    return statusCode;
  }
}
