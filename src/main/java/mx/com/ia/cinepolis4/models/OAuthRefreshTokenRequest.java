/*
 * Mutable holder for the refresh-token form: a caller fills each of the five fields through its
 * setter, and Gson writes them under the snake_case keys named in the annotations.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * The form fields of the refresh-token call.
 */
public class OAuthRefreshTokenRequest extends BaseBean {

    /**
     * Every field starts null, and Gson, unless configured to serialize nulls, drops unset fields
     * from the JSON, so a field the caller forgets is simply absent from the request.
     */
    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("grant_type")
    private String grantType;

    @SerializedName("client_id")
    private String clientId;

    @SerializedName("client_secret")
    private String clientSecret;

    @SerializedName("country_code")
    private String countryCode;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
