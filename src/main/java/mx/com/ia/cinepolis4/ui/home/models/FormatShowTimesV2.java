/*
 * Gson-mapped bean for one showing format: its numeric id, vista id, language, display name, icon
 * and the ShowtimeV2 entries listed under it.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class FormatShowTimesV2 extends BaseBean {

    /**
     * Gson fills this from the JSON key format_id, and vistaID below from vista_id; fields without
     * an annotation bind by their own names.
     */
    @SerializedName("format_id")
    private int formatID;

    @SerializedName("vista_id")
    private String vistaID;
    private String language;
    private String nameFormat;
    private String icon;
    private List<ShowtimeV2> showtimes;

    /**
     * nameFormat, icon and showtimes have setters, so callers can change them after parsing, while
     * the id and language fields are read-only.
     */
    public void setNameFormat(String nameFormat) {
        this.nameFormat = nameFormat;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFormatID() {
        return formatID;
    }

    public String getVistaID() {
        return vistaID;
    }

    public String getLanguage() {
        return language;
    }

    public String getNameFormat() {
        return nameFormat;
    }

    public String getIcon() {
        return icon;
    }

    public List<ShowtimeV2> getShowtimes() {
        return showtimes;
    }

    public void setShowtimes(List<ShowtimeV2> showtimes) {
        this.showtimes = showtimes;
    }
}
