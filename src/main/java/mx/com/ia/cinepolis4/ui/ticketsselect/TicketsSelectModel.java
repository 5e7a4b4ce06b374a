/*
 * Holds the state of one ticket-selection flow in a single serializable object, with no logic of
 * its own. It stores three request and response pairs for ticket lookups: the plain one, the
 * MovieYelmo one and the voucher one. It also keeps the seat request and response, the
 * seat-selection result, the chosen tickets, the showtime details, purchase-mode flags and an
 * error message. Every member is a plain getter or setter, so object fields stay null and flags
 * stay false until something sets them.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.io.Serializable;
import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

/**
 * Java serialization also writes every non-null field, so each object stored here must itself be
 * serializable, or writing the model throws NotSerializableException.
 */
public class TicketsSelectModel implements Serializable{

    private TicketsResponse ticketsResponse;
    private TicketsRequest ticketsRequest;
    /**
     * Null until a setter fills it; no field is cleared automatically when a new request is
     * stored.
     */
    private String errorMessage;

    /**
     * Uses the same response type as ticketsResponse, but it is paired with the MovieYelmo request
     * type rather than TicketsRequest.
     */
    private TicketsResponse ticketsMovieYelmoReponse;
    private TicketsMovieYelmoRequest ticketsMovieYelmoRequest;


    private TicketsResponse ticketsVoucherResponse;
    /**
     * The voucher lookup reuses the MovieYelmo request type, so the two lookups share a request
     * shape but keep separate slots.
     */
    private TicketsMovieYelmoRequest ticketsVoucherRequest;

    private SeatsResponse seatsResponse;
    private TicketsSettingsResponse ticketsSettings;
    /**
     * These purchase-mode flags are set independently of one another. All of them start false, and
     * nothing in this class ties one flag to another.
     */
    private boolean isBuyWithAnnualPass;
    private boolean isBuyWithMovieYelmo;
    private boolean isBuyWithVoucher;
    private boolean without_tickets_my;
    private SeatsRequest seatsRequest;
    /**
     * The setter stores the caller's list reference as-is, so later changes the caller makes to
     * that list are visible through the getter.
     */
    private List<TicketSelected> ticketsSelected;
    private SeatsSelectResponse seatsSelectResponse;
    private ShowtimeDetails showtimeDetails;

    /**
     * Kept separately from ticketsVoucherRequest; setting one does not update the other.
     */
    private String voucher;

    public TicketsResponse getTicketsMovieYelmoReponse() {
        return ticketsMovieYelmoReponse;
    }

    public void setTicketsMovieYelmoReponse(TicketsResponse ticketsMovieYelmoReponse) {
        this.ticketsMovieYelmoReponse = ticketsMovieYelmoReponse;
    }

    public TicketsResponse getTicketsResponse() {
        return ticketsResponse;
    }

    public void setTicketsResponse(TicketsResponse ticketsResponse) {
        this.ticketsResponse = ticketsResponse;
    }

    public TicketsRequest getTicketsRequest() {
        return ticketsRequest;
    }

    public void setTicketsRequest(TicketsRequest ticketsRequest) {
        this.ticketsRequest = ticketsRequest;
    }

    public TicketsMovieYelmoRequest getTicketsMovieYelmoRequest() {
        return ticketsMovieYelmoRequest;
    }

    public void setTicketsMovieYelmoRequest(TicketsMovieYelmoRequest ticketsMovieYelmoRequest) {
        this.ticketsMovieYelmoRequest = ticketsMovieYelmoRequest;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public SeatsResponse getSeatsResponse() {
        return seatsResponse;
    }

    public void setSeatsResponse(SeatsResponse seatsResponse) {
        this.seatsResponse = seatsResponse;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    public SeatsRequest getSeatsRequest() {
        return seatsRequest;
    }

    public void setSeatsRequest(SeatsRequest seatsRequest) {
        this.seatsRequest = seatsRequest;
    }

    /**
     * Follows the bean convention for booleans: the getter keeps the is prefix and the setter
     * drops it, while both touch the isBuyWithAnnualPass field.
     */
    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public void setTicketsSelected(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public void setSeatsSelectResponse(SeatsSelectResponse seatsSelectResponse){
        this.seatsSelectResponse = seatsSelectResponse;
    }

    public SeatsSelectResponse getSeatsSelectResponse(){
        return seatsSelectResponse;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public boolean isBuyWithMovieYelmo() {
        return isBuyWithMovieYelmo;
    }

    public void setBuyWithMovieYelmo(boolean buyWithMovieYelmo) {
        isBuyWithMovieYelmo = buyWithMovieYelmo;
    }

    /**
     * Accessor names keep the field's underscore spelling, so any code that looks properties up by
     * name must use that exact form.
     */
    public boolean isWithout_tickets_my() {
        return without_tickets_my;
    }

    public void setWithout_tickets_my(boolean without_tickets_my) {
        this.without_tickets_my = without_tickets_my;
    }

    public boolean isBuyWithVoucher() {
        return isBuyWithVoucher;
    }

    public void setBuyWithVoucher(boolean buyWithVoucher) {
        isBuyWithVoucher = buyWithVoucher;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public TicketsResponse getTicketsVoucherResponse() {
        return ticketsVoucherResponse;
    }

    public void setTicketsVoucherResponse(TicketsResponse ticketsVoucherResponse) {
        this.ticketsVoucherResponse = ticketsVoucherResponse;
    }

    public TicketsMovieYelmoRequest getTicketsVoucherRequest() {
        return ticketsVoucherRequest;
    }

    /**
     * The last setter, like every other one here, does no null check or validation, and it
     * overwrites any earlier value.
     */
    public void setTicketsVoucherRequest(TicketsMovieYelmoRequest ticketsVoucherRequest) {
        this.ticketsVoucherRequest = ticketsVoucherRequest;
    }
}
