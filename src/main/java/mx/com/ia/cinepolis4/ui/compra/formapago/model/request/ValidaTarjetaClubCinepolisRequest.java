/*
 * Holds the JSON body for checking a loyalty card: its number, a country code, and whether
 * transactions are included. Each field is marked @Expose and written under its @SerializedName
 * key.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ValidaTarjetaClubCinepolisRequest extends BaseBean {

    @SerializedName("card_number")
    @Expose
    protected String cardNumber;

    @SerializedName("country_code")
    @Expose
    protected String conuntryCode;

    /**
     * Boxed so it can be null: Gson by default then omits transaction_include, while false is sent
     * as false.
     */
    @SerializedName("transaction_include")
    @Expose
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
