/*
 * Holds the fields of a push token request, each written to JSON under the name in its annotation.
 * There are setters only, so values go out and are never read back in code; fields left unset are
 * null, which Gson omits by default.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Body of the device registration calls (add and delete of a push token).
 */
public class AddFirebaseTokenRequest extends BaseBean {

    @SerializedName("token")
    private String token;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * Named plataform in code, sent as "platform".
     */
    @SerializedName("platform")
    private String plataform;

    @SerializedName("movie_yelmo")
    private String movieYelmo;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setPlataform(String plataform) {
        this.plataform = plataform;
    }

    public void setMovieYelmo(String movieYelmo) {
        this.movieYelmo = movieYelmo;
    }
}
