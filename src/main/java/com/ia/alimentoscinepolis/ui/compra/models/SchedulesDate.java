/*
 * Holds one date string and its formats, and returns true as soon as any format contains the given
 * showtime; an empty formats list returns false.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;

import java.util.List;

public class SchedulesDate extends BaseBean {

    private String date;
    private List<FormatShowTimes> formats;

    public List<FormatShowTimes> getFormats() {
        return formats;
    }

    public String getDate() {
        return date;
    }

    public boolean containsShowtime(String stringShowtime) {

        for (FormatShowTimes formatShowTimes : formats)
            if (formatShowTimes.containsShowtime(stringShowtime))
                return true;

        return false;
    }
}
