/*
 * Holds the body sent to check a club card: the card number, the country and whether to include
 * transactions. Gson writes the fields under their annotated snake_case keys.
 */
package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class ValidaTarjetaClubCinepolisRequest extends BaseBean {
  @Expose
  @SerializedName("card_number")
  protected String cardNumber;
  @Expose
  @SerializedName("country_code")
  protected String conuntryCode;
  /**
   * Boxed Boolean, so a field left unset stays null, and Gson's default leaves null fields out of
   * the JSON.
   */
  @Expose
  @SerializedName("transaction_include")
  protected Boolean includeTransactions;

  public String getCardNumber() {
    return cardNumber;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public String getConuntryCode() {
    return conuntryCode;
  }

  public void setConuntryCode(String conuntryCode) {
    this.conuntryCode = conuntryCode;
  }

  public Boolean getIncludeTransactions() {
    return includeTransactions;
  }

  public void setIncludeTransactions(Boolean includeTransactions) {
    this.includeTransactions = includeTransactions;
  }
}
