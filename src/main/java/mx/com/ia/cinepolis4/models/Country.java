package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * A country the app works in.
 */
public class Country extends BaseBean {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
