/*
 * Holds one movie's schedule as a list of dates, and starts a nested search that passes through
 * SchedulesDate and FormatShowTimes down to each Showtime.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class ScheduleCinemaMovie extends BaseBean {

    @SerializedName("movie_id")
    private int movieID;
    private List<SchedulesDate> dates;

    public int getMovieID() {
        return movieID;
    }

    public List<SchedulesDate> getDates() {
        return dates;
    }

    public boolean containsShowtime(String stringShowtime, int movieID) {

        // If the movie id does not match, the method returns false without scanning any dates.
        if (this.movieID == movieID) {
            for (SchedulesDate schedulesDate : dates)
                if (schedulesDate.containsShowtime(stringShowtime))
                    return true;
        }
        return false;
    }
}
