package mx.com.ia.cinepolis4.ui.ticketsselect.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.TicketsRequest;

/**
 * A tickets request that carries a number: the club card for its prices, or the folio of a
 * voucher.
 */
public class TicketsMovieYelmoRequest extends TicketsRequest {

    @Expose
    @SerializedName("number")
    private String number;

    public void setNumber(String number) {
        this.number = number;
    }
}
