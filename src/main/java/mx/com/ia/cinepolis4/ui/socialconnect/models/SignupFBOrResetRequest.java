/*
 * A Gson bean with three setters and no getters: the country code, Facebook user id and access
 * token, serialized under country_code, user_id and access_token. Fields left unset stay null.
 */
package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Body of the Facebook sign-up call.
 */
public class SignupFBOrResetRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("access_token")
    private String accessToken;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
