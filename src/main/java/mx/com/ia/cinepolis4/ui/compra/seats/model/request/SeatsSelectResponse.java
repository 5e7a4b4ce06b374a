/*
 * Read-only result of the seat selection call, filled by Gson from the keys named in the
 * annotations; there are no setters, so values come only from parsing.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model.request;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;

/**
 * Answer of the seat selection: the session, the seats taken and the total in cents.
 */
public class SeatsSelectResponse extends BaseBean {

    @SerializedName("session_id")
    private String sessionID;

    /**
     * Being a primitive, this stays false when the key is absent from the payload.
     */
    @SerializedName("allocate_seatting")
    private boolean allocateSeating;

    @SerializedName("tickets")
    private List<SeatSelected> tickets;

    /**
     * An Integer rather than an int, so a missing total reads as null instead of zero.
     */
    @SerializedName("total_value")
    private Integer totalValue;

    public String getSessionID() {
        return sessionID;
    }

    public boolean isAllocateSeating() {
        return allocateSeating;
    }

    public List<SeatSelected> getTickets() {
        return tickets;
    }

    public Integer getTotalValue() {
        return totalValue;
    }
}
