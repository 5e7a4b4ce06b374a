/*
 * Holds a country code and a card number as a request body that Gson writes under the keys
 * country_code and card_number.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

import com.google.gson.annotations.SerializedName;

public class AttachMYRequest {

    @SerializedName("country_code")
    public String countryCode;
    @SerializedName("card_number")
    public String cardNumber;

    /**
     * Both values are stored as given, with no checks, and the public setters or fields can
     * replace them later.
     */
    public AttachMYRequest(String countryCode, String cardNumber) {
        this.countryCode = countryCode;
        this.cardNumber = cardNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
