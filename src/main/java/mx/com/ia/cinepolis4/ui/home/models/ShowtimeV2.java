/*
 * Holds one showtime read by Gson from the keys named in each annotation. Each field is exposed
 * through a getter only, and nothing here sets a value.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * One showtime of the schedules.
 */
public class ShowtimeV2 extends BaseBean {

    @SerializedName("vista_id")
    private String vistaId;

    /**
     * Kept as the raw response string; it is neither parsed nor checked here.
     */
    @SerializedName("datetime")
    private String datetime;

    @SerializedName("screen")
    private int screen;

    @SerializedName("is_early_morning")
    private boolean earlyMorning;

    public String getVistaId() {
        return vistaId;
    }

    public String getDatetime() {
        return datetime;
    }

    public int getScreen() {
        return screen;
    }

    public boolean isEarlyMorning() {
        return earlyMorning;
    }
}
