/*
 * Request body that carries an access token, a user identifier and a country code, each serialized
 * by Gson under the snake_case key given in its annotation, for a friends refresh call.
 */
package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class RefreshFriendsRequest extends BaseBean {


    @SerializedName("access_token")
    private String accessToken;

    /**
     * Sent as "yelmo_user_id"; the Java name differs from the wire key, so renaming the field does
     * not change the JSON.
     */
    @SerializedName("yelmo_user_id")
    private String yelmoID;

    @SerializedName("country_code")
    private String countryCode;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getYelmoID() {
        return yelmoID;
    }

    public void setYelmoID(String yelmoID) {
        this.yelmoID = yelmoID;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
