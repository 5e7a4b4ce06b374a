/*
 * Subclass whose own field takes the JSON "voucher" key; its overridden accessors make that parsed
 * voucher what any TicketsResponse reference returns.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.ui.ticketsselect.models.Voucher;

public class TicketsMovieYelmoReponse extends TicketsResponse {

    @SerializedName("voucher")
    @Expose
    private Voucher voucher;

    @Override
    public Voucher getVoucher() {
        return voucher;
    }

    @Override
    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }
}
