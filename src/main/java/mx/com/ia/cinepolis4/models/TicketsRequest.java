package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Identifies a showtime to the ticketing calls: country, cinema and showtime. The annual pass and
 * card tickets requests extend it.
 */
public class TicketsRequest extends BaseBean {

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    /**
     * Sent as cinema_vista_id, not cinema_id.
     */
    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }
}
