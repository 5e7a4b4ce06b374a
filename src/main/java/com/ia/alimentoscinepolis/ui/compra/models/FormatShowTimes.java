/*
 * Holds one format's id, vista_id and showtimes, and answers whether one of those showtimes has a
 * given datetime string.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class FormatShowTimes extends BaseBean {

    @SerializedName("format_id")
    private int formatID;
    @SerializedName("vista_id")
    private String vistaID;
    private List<Showtime> showtimes;

    public int getFormatID() {
        return formatID;
    }

    public String getVistaID() {
        return vistaID;
    }

    public List<Showtime> getShowtimes() {
        return showtimes;
    }

    /**
     * Exact, case-sensitive string match on each Showtime datetime; an empty list returns false
     * and a null list throws.
     */
    public boolean containsShowtime(String stringShowtime) {
        for (Showtime showtime : showtimes)
            if(showtime.getDatetime().equals(stringShowtime))
                return true;
        return false;
    }
}
