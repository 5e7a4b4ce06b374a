/*
 * Carries the fields of a card purchase request, which Gson turns into a JSON body through the
 * @SerializedName keys on each field. Callers fill it through the setters, and each getter returns
 * the stored value as set. The field names can change freely without touching the JSON, because
 * the annotated key is what gets written.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;

public class CompraConTarjetaRequest extends BaseBean {
  @SerializedName("merchant_order_id")
  protected String merchantOrderId;
  @SerializedName("country_code")
  protected String countryCode;
  @SerializedName("session_id")
  protected String sessionID;
  @SerializedName("order_type")
  protected String orderType;
  @SerializedName("bill_to")
  protected BillTo billTo;
  /**
   * Written under the key loyalty_card, not under a name like its own, so renaming this field or
   * its accessors leaves the JSON as it is.
   */
  @SerializedName("loyalty_card")
  protected String tcc;
  @SerializedName("credit_card")
  protected TarjetaCredito card;
  @SerializedName("showtime_vista_id")
  protected String showtimeVistaId;
  /**
   * The Java name and the JSON key are both cinema_vista_id; the snake_case accessors below follow
   * the field name.
   */
  @SerializedName("cinema_vista_id")
  protected String cinema_vista_id;
  @SerializedName("firebase_token")
  protected String fireBaseToken;
  protected String seats;


  public String getCountryCode() {
    return countryCode;
  }

  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }

  public String getSessionID() {
    return sessionID;
  }

  public void setSessionID(String sessionID) {
    this.sessionID = sessionID;
  }

  public BillTo getBillTo() {
    return billTo;
  }

  public void setBillTo(BillTo billTo) {
    this.billTo = billTo;
  }

  public String getTcc() {
    return tcc;
  }

  public void setTcc(String tcc) {
    this.tcc = tcc;
  }

  public void setCard(TarjetaCredito card) {
    this.card = card;
  }

  public TarjetaCredito getCard() {
    return card;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public String getShowtimeVistaId() {
    return showtimeVistaId;
  }

  public void setShowtimeVistaId(String showtimeVistaId) {
    this.showtimeVistaId = showtimeVistaId;
  }

  public String getCinema_vista_id() {
    return cinema_vista_id;
  }

  public void setCinema_vista_id(String cinema_vista_id) {
    this.cinema_vista_id = cinema_vista_id;
  }

  public String getFireBaseToken() {
    return fireBaseToken;
  }

  public void setFireBaseToken(String fireBaseToken) {
    this.fireBaseToken = fireBaseToken;
  }

  public String getMerchantOrderId() {
    return merchantOrderId;
  }

  public void setMerchantOrderId(String merchantOrderId) {
    this.merchantOrderId = merchantOrderId;
  }

  public String getSeats() {
    return seats;
  }

  public void setSeats(String seats) {
    this.seats = seats;
  }
}
