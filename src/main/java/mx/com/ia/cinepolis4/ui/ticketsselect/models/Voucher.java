package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * The voucher that a voucher tickets answer carries.
 */
public class Voucher extends BaseBean {

    @SerializedName("number")
    private String number;

    public String getNumber() {
        return number;
    }
}
