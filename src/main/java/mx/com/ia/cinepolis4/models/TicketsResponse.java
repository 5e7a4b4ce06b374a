/*
 * Gson-mapped response carrying ticket areas, a session id and concession items, plus a voucher
 * that this base class only holds in memory. A subclass supplies the voucher read from JSON
 * through overridden accessors.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;

import java.util.List;

import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.Voucher;

public class TicketsResponse extends BaseBean {

    @SerializedName("areas")
    @Expose
    private List<TicketsArea> areas;

    @SerializedName("session_id")
    @Expose
    private String sessionId;

    // The "voucher" key is read by TicketsMovieYelmoReponse's own field; Gson refuses two fields
    // under one key.
    private transient Voucher voucher;

    private List<Concessions> concessions;

    public List<TicketsArea> getTicketAreas() {
        return areas;
    }

    /**
     * Replaces a null id with "" and stores it back, so after the first call the field itself is
     * "" rather than null.
     */
    public String getSessionId() {
        sessionId = sessionId == null ? "" : sessionId;
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Returns only what setVoucher stored here, and null before any such call.
     */
    public Voucher getVoucher() {
        return voucher;
    }

    public void setVoucher(Voucher voucher) {
        this.voucher = voucher;
    }

    public List<Concessions> getConcessions() {
        return concessions;
    }

    public void setConcessions(List<Concessions> concessions) {
        this.concessions = concessions;
    }

}
