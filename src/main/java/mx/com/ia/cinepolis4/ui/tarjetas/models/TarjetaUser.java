package mx.com.ia.cinepolis4.ui.tarjetas.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * A card stored in the member's account; cardType is "MovieYelmo" or "AnnualPass".
 */
public class TarjetaUser extends BaseBean {

    @SerializedName("id")
    private String id;

    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("card_type")
    private String cardType;

    public String getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }
}
