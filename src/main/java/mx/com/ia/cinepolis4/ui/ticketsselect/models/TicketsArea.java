/*
 * Groups tickets under one area; Gson maps the JSON "code" and "name" fields onto areaCode and
 * areaName, and tickets by its own field name.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.Ticket;

public class TicketsArea extends BaseBean {
    @SerializedName("code")
    public String areaCode;

    @SerializedName("name")
    public String areaName;

    public List<Ticket> tickets;

    /**
     * Leaves areaCode null, so areas built here rather than parsed carry only a name and their
     * tickets.
     */
    public TicketsArea(String areaName, List<Ticket> tickets) {
        this.areaName = areaName;
        this.tickets = tickets;
    }
}
