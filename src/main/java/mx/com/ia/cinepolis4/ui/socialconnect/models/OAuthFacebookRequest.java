/*
 * A Gson bean for the Facebook login request. It carries the Facebook user id and access token,
 * plus the country, grant type and client credentials, each under its SerializedName key. Only
 * userID, accessToken and countryCode can be read back; the grant type, secret and client id can
 * only be set.
 */
package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Body of the Facebook login call.
 */
public class OAuthFacebookRequest extends BaseBean {

    @SerializedName("user_id")
    private String userID;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("grant_type")
    private String grantType;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("client_id")
    private String clientID;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * These last three fields have no getters, so their values appear only in the serialized body.
     */
    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }
}
