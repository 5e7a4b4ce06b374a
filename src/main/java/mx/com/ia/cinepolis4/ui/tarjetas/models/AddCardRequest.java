package mx.com.ia.cinepolis4.ui.tarjetas.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Body of the call that stores a club or annual pass card in the member's account.
 */
public class AddCardRequest extends BaseBean {

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("country_code")
    private String countryCode;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
