package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * One seat of the seat map: its id, its status (see SeatStatus) and its position.
 */
public class Seat extends BaseBean {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("position")
    private SeatPosition position;

    public Seat() {
    }

    /**
     * A copy whose status can change without touching the original; the position is shared.
     */
    public Seat(Seat seat) {
        this.id = seat.id;
        this.status = seat.status;
        this.position = seat.position;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SeatPosition getPosition() {
        return position;
    }
}
