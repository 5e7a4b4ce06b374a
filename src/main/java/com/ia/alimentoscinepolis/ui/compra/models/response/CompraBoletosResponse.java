/*
 * Read-only result of a ticket booking that Gson fills from the booking_number, booking_id and
 * transaction_number keys. There are no setters, so the values come only from deserialization.
 */
package com.ia.alimentoscinepolis.ui.compra.models.response;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class CompraBoletosResponse extends BaseBean {

  @SerializedName("booking_number")
  private String bookingNumber;

  @SerializedName("booking_id")
  private String bookingId;

  @SerializedName("transaction_number")
  private String transactionNumber;

  public String getBookingNumber() {
    return bookingNumber;
  }

  public String getBookingId() {
    return bookingId;
  }

  public String getTransactionNumber() {
    return transactionNumber;
  }
}
