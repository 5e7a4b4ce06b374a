/*
 * Pairs a country code with a card number, which Gson writes as country_code and card_number. It
 * has getters but no setters, though the fields are public.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.models;

import com.google.gson.annotations.SerializedName;

public class DeleteLoyaltyRequest {

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("card_number")
    public String cardNumber;

    public DeleteLoyaltyRequest(String countryCode, String cardNumber) {
        this.countryCode = countryCode;
        this.cardNumber = cardNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
