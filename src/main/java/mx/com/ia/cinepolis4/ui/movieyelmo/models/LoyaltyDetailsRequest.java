/*
 * Builds a details request with a country code, a card number and a flag sent as
 * transaction_include. The fields are private and set only in the constructor.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

import com.google.gson.annotations.SerializedName;

public class LoyaltyDetailsRequest {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("card_number")
    private String cardNumber;

    /**
     * The Java field name is spelled differently from the JSON key, and only the key appears in
     * the serialized body.
     */
    @SerializedName("transaction_include")
    private boolean transacctionInclude;

    public LoyaltyDetailsRequest(String countryCode, String cardNumber, boolean transacctionInclude) {
        this.countryCode = countryCode;
        this.cardNumber = cardNumber;
        this.transacctionInclude = transacctionInclude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isTransacctionInclude() {
        return transacctionInclude;
    }

}
