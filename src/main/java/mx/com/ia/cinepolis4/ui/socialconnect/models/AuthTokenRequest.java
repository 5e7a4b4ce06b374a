/*
 * A plain Gson bean for the password login request. Each field is written under its SerializedName
 * key, and the grant type and client credentials travel with the user's username, password and
 * country. Nothing is validated or given a default here, so the caller must set every value,
 * grant_type included. Fields left unset stay null, and Gson leaves null fields out of the JSON by
 * default.
 */
package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * The form fields of the password login call.
 */
public class AuthTokenRequest extends BaseBean {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("grant_type")
    private String grantType;

    /**
     * The Java name is clientsecret while the JSON key is client_secret, and the getter and setter
     * follow the Java name.
     */
    @SerializedName("client_secret")
    private String clientsecret;

    @SerializedName("client_id")
    private String clientId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getClientsecret() {
        return clientsecret;
    }

    public void setClientsecret(String clientsecret) {
        this.clientsecret = clientsecret;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
