/*
 * One ticket line in a seat request. Only the type code and the quantity are marked @Expose for
 * JSON; the other fields hold display data that is set once by the constructor.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class TicketSelected extends BaseBean {

    @Expose
    @SerializedName("ticket_type_code")
    private String ticketTypeCode;

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public void setTicketTypeCode(String ticketTypeCode) {
        this.ticketTypeCode = ticketTypeCode;
    }

    @Expose
    @SerializedName("quantity")
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    private String typeTicket;
    private int price;
    private String areaName;
    private String formatName;

    public String getTypeTicket() {
        return typeTicket;
    }

    public int getPrice() {
        return price;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getFormatName() {
        return formatName;
    }

    public TicketSelected(String ticketTypeCode, int quantity, String typeTicket, int price, String areaName, String formatName) {
        this.ticketTypeCode = ticketTypeCode;
        this.quantity = quantity;
        this.typeTicket = typeTicket;
        this.price = price;
        this.areaName = areaName;
        this.formatName = formatName;
    }
}
