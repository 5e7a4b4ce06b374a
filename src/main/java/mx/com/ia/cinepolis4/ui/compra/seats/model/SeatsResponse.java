/*
 * Gson model of the seat reply. It echoes the session, cinema and showtime ids and reports the
 * allocation flags. It also nests the seat layout under "seat_layout_data", and that field stays
 * null when the key is absent.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatsResponse extends BaseBean {

    @Expose
    @SerializedName("session_id")
    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    /**
     * The key must match the payload exactly as spelled here, and it differs from the request's
     * "auto_allocate_seats".
     */
    @Expose
    @SerializedName("allocate_seatting")
    private boolean allocateSeating;

    public boolean isAllocateSeating() {
        return allocateSeating;
    }

    public void setAllocateSeating(boolean allocateSeating) {
        this.allocateSeating = allocateSeating;
    }

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    @Expose
    @SerializedName("seats_allocated")
    private boolean seatsAllocated;

    public boolean isSeatsAllocated() {
        return seatsAllocated;
    }

    public void setSeatsAllocated(boolean seatsAllocated) {
        this.seatsAllocated = seatsAllocated;
    }

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    @Expose
    @SerializedName("seat_layout_data")
    private SeatsLayout seatsLayout;

    public SeatsLayout getSeatsLayout() {
        return seatsLayout;
    }

    public void setSeatsLayout(SeatsLayout seatsLayout) {
        this.seatsLayout = seatsLayout;
    }

}
