/*
 * Holds one showtime's vista_id, screen number and datetime string;
 * FormatShowTimes.containsShowtime compares datetime by exact string equality.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

public class Showtime extends BaseBean {

    @SerializedName("vista_id")
    private String vistaID;
    private int screen;
    private String datetime;

    public String getVistaId() {
        return vistaID;
    }

    public int getScreen() {
        return screen;
    }

    public String getDatetime() {
        return datetime;
    }
}
