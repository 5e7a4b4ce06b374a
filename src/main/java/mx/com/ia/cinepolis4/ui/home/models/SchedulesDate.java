/*
 * Gson-read bean pairing one date string with the FormatShowTimesV2 entries listed under it; it
 * exposes getters only.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SchedulesDate extends BaseBean {
    private String date;

    private List<FormatShowTimesV2> formats;

    public List<FormatShowTimesV2> getFormats() {
        return formats;
    }

    public String getDate() {
        return date;
    }
}
