/*
 * Holds the fields of the request that switches a token's notifications, each written to JSON
 * under its annotated name. It has setters only, so the object is filled and sent.
 */
package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * Body of the call that turns the push notifications of a token on or off.
 */
public class EnableTopicNotificationsRequest extends BaseBean {

    @SerializedName("token")
    private String token;

    @SerializedName("country_code")
    private String countryCode;

    /**
     * As a primitive it is sent as false unless setEnable(true) is called; unlike the null string
     * fields it is never left out.
     */
    @SerializedName("enable")
    private boolean enable;

    @SerializedName("movie_yelmo")
    private String movieYelmo;

    /**
     * Named plataform in code, sent as "platform".
     */
    @SerializedName("platform")
    private String plataform;

    public void setToken(String token) {
        this.token = token;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setMovieYelmo(String movieYelmo) {
        this.movieYelmo = movieYelmo;
    }

    public void setPlataform(String plataform) {
        this.plataform = plataform;
    }
}
