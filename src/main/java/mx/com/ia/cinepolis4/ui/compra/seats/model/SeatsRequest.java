/*
 * Gson request body that carries the session, country, cinema and showtime ids, the allocate and
 * add-ticket flags, and the lists of chosen tickets and concessions. Each JSON key comes from
 * @SerializedName where one is given and from the field name otherwise, as with "tickets" and
 * "concessions". The @Expose marks only affect output when Gson is built to honour them.
 */
package mx.com.ia.cinepolis4.ui.compra.seats.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.models.ConcessionsRequest;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;

public class SeatsRequest extends BaseBean {

    @Expose
    @SerializedName("session_id")
    private String sessionID;

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * The Java name cinemaId maps to the key "cinema_vista_id"; showtimeId below does the same
     * with "showtime_vista_id".
     */
    @Expose
    @SerializedName("cinema_vista_id")
    private String cinemaId;

    public String getCinemaId() {
        return cinemaId;
    }

    public void setCinemaId(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    @Expose
    @SerializedName("showtime_vista_id")
    private String showtimeId;

    public String getShowtimeId() {
        return showtimeId;
    }

    public void setShowtimeId(String showtimeId) {
        this.showtimeId = showtimeId;
    }

    /**
     * Serialized as "auto_allocate_seats", which differs from the key SeatsResponse reads for its
     * similar flag.
     */
    @Expose
    @SerializedName("auto_allocate_seats")
    private boolean allocateSeating;

    public boolean isAllocateSeating() {
        return allocateSeating;
    }

    public void setAllocateSeating(boolean allocateSeating) {
        this.allocateSeating = allocateSeating;
    }

    /**
     * addTickets has no getter or setter; only the constructor sets it, and it leaves the object
     * only through serialization.
     */
    @Expose
    @SerializedName("add_tickets")
    private boolean addTickets;

    @Expose
    private List<TicketSelected> tickets;

    public List<TicketSelected> getTickets() {
        return tickets;
    }

    public void setTickets(List<TicketSelected> tickets) {
        this.tickets = tickets;
    }

    @Expose
    private List<ConcessionsRequest> concessions;

    public List<ConcessionsRequest> getConcessions() {
        return concessions;
    }

    public void setConcessions(List<ConcessionsRequest> concessions) {
        this.concessions = concessions;
    }

    /**
     * The lists are stored as passed, not copied, so later changes to them show up in this
     * request.
     */
    public SeatsRequest(String sessionID, String countryCode, String cinemaId, String showtimeId, boolean allocateSeating,
                        boolean addTickets, List<TicketSelected> tickets, List<ConcessionsRequest> concessions) {
        this.sessionID = sessionID;
        this.countryCode = countryCode;
        this.cinemaId = cinemaId;
        this.showtimeId = showtimeId;
        this.allocateSeating = allocateSeating;
        this.addTickets = addTickets;
        this.tickets = tickets;
        this.concessions = concessions;
    }
}
