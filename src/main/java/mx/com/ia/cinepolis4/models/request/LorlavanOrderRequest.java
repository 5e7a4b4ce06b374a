/*
 * Request body with the session, country, cinema and showtime identifiers plus an order total;
 * Gson writes each field under the snake_case key in its @SerializedName, not under the Java field
 * name.
 */
package mx.com.ia.cinepolis4.models.request;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class LorlavanOrderRequest extends BaseBean {

    /**
     * Java fields can be renamed freely as long as the annotation string is kept, because the key
     * comes from the annotation.
     */
    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("cinema_vista_id")
    private String cinemaVistaId;

    @SerializedName("showtime_vista_id")
    private String showtimeVistaId;

    /**
     * The total is an int count of cents, so 125.50 is sent as 12550; as a primitive it is 0 when
     * never set.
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
