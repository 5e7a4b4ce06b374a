/*
 * Read-only result of a token call: Gson fills the three fields from their snake_case keys, and
 * with getters only, the values change solely through deserialization.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the OAuth token calls (login, Facebook login and refresh).
 */
public class OAuthTokenResponse extends BaseBean {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }
}
