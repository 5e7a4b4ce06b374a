package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * One row of seats of an area, with the name printed on it.
 */
public class SeatsRow extends BaseBean {

    @SerializedName("physical_name")
    private String physicalName;

    @SerializedName("seats")
    private List<Seat> seats;

    public String getPhysicalName() {
        return physicalName;
    }

    public List<Seat> getSeats() {
        return seats;
    }
}
