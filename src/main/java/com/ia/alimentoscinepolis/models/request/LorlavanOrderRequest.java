/*
 * Request body that Gson serializes with snake_case keys, carrying the session, country code,
 * cinema and showtime identifiers, and the order total. Every field starts null or 0 until its
 * setter is called.
 */
package com.ia.alimentoscinepolis.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class LorlavanOrderRequest extends BaseBean {

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("cinema_vista_id")
    private String cinemaVistaId;
    @SerializedName("showtime_vista_id")
    private String showtimeVistaId;
    /**
     * The total is a whole number of the smallest currency unit, so an amount of 12.50 is sent as
     * 1250. Being an int, it cannot hold more than 2147483647 units.
     */
    @SerializedName("total_in_cents")
    private int totalInCents;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCinemaVistaId() {
        return cinemaVistaId;
    }

    public void setCinemaVistaId(String cinemaVistaId) {
        this.cinemaVistaId = cinemaVistaId;
    }

    public String getShowtimeVistaId() {
        return showtimeVistaId;
    }

    public void setShowtimeVistaId(String showtimeVistaId) {
        this.showtimeVistaId = showtimeVistaId;
    }

    public int getTotalInCents() {
        return totalInCents;
    }

    public void setTotalInCents(int totalInCents) {
        this.totalInCents = totalInCents;
    }
}
