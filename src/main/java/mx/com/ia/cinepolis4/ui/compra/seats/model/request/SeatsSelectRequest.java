/*
 * Holds the body sent when seats are chosen for a session: four string keys naming the session,
 * cinema, showtime and country, plus the list of chosen seats. Every field carries @Expose, so it
 * is still written when Gson is built to skip fields without that annotation.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;

/**
 * Body of the seat selection call: the seats chosen for a session, with the same keys as the seat
 * map request.
 */
public class SeatsSelectRequest extends BaseBean {

    @Expose
    @SerializedName("session_id")
    private String sessionID;

    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("seats")
    private List<SeatSelected> seats;

    /**
     * The list is stored by reference, not copied, so changes made to it before serialization show
     * up in the body.
     */
    public SeatsSelectRequest(String sessionID, String cinemaId, String showtimeId, String countryCode,
                              List<SeatSelected> seats) {
        this.sessionID = sessionID;
        this.cinemaId = cinemaId;
        this.showtimeId = showtimeId;
        this.countryCode = countryCode;
        this.seats = seats;
    }
}
