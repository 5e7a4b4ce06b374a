/*
 * Holds the state of one purchase in plain fields with getters and setters. It keeps the requests
 * to be sent (card purchase, reservation, club card purchase), the responses received (seats, seat
 * selection, purchase, Lorlavan order, ticket settings) and the user's choices (showtime, payment
 * method, tickets, concessions, voucher, billing and user data). No method checks or computes
 * anything. Every setter stores what it is given, null included, and every getter returns the
 * field unchanged, so lists are shared with whoever set them. Callers decide the order in which
 * fields are filled. An object field that was never set reads as null, and a flag reads as false.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import java.util.List;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;

/**
 * Extends BaseBean, so whatever that base adds comes along. Every field declared here is private
 * and reached only through the accessors below.
 */
public class CompraModel	extends BaseBean {
    /**
     * Its accessors are getCompraConTarjetaRequest and setCompraConTarjetaRequest, not names built
     * from this field.
     */
    private CompraConTarjetaRequest compraRequest;
    private ReservaRequest reservaRequest;
    /**
     * Its getter is getCompraClubCinepolis, without the Request suffix that the setter has.
     */
    private CompraClubCinepolisRequest compraClubCinepolisRequest;

    /**
     * Null until setCompraResponse is called; nothing in this class fills it.
     */
    private CompraResponse compraResponse;

    private String sessionID;
    private BillTo billTo;
    private ShowtimeDetails showtimeDetails;
    private PaymentMethod paymentMethod;
    private String tcc;
    private SeatsResponse seatsResponse;
    private SeatsSelectResponse	seatsSelectResponse;
    /**
     * Set through setTicketsDetails and read through getTicketsSelected. The list is stored as
     * passed, so later changes by the caller show up here.
     */
    private List<TicketSelected> ticketsSelected;
    /**
     * Set through setConcessions and read through getConcessionSelected, again without a copy.
     */
    private List<Concessions> concessionSelected;
    /**
     * The annual-pass and voucher flags are separate booleans that both start false. Nothing here
     * stops both from being true at once, so any rule between them lives with the callers.
     */
    private boolean isBuyWithAnnualPass;
    private boolean isBuyWithVoucher;
    /**
     * Set apart from isBuyWithVoucher; storing a voucher does not turn that flag on.
     */
    private String voucher;
    private DatosUsuario userData;
    /**
     * Stays false unless setSaveData(true) is called; isSaveData just reports it.
     */
    private boolean saveData;
    private String	cybersourceFingerprint;
    private TicketsSettingsResponse ticketsSettings;
    private LorlavanOrderResponse lorlavanOrderResponse;
    /**
     * A plain string separate from seatsSelectResponse; setting one never changes the other.
     */
    private String seatsSelected;


    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        return compraRequest;
    }

    public void setCompraConTarjetaRequest(CompraConTarjetaRequest compraConTarjetaRequest) {
        this.compraRequest = compraConTarjetaRequest;
    }

    public ReservaRequest getReservaRequest() {
        return reservaRequest;
    }

    public void setReservaRequest(ReservaRequest reservaRequest) {
        this.reservaRequest = reservaRequest;
    }

    public void setCompraClubCinepolisRequest(CompraClubCinepolisRequest compraClubCinepolisRequest) {
        this.compraClubCinepolisRequest = compraClubCinepolisRequest;
    }

    public CompraClubCinepolisRequest getCompraClubCinepolis() {
        return compraClubCinepolisRequest;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public SeatsResponse getSeatsResponse() {
        return seatsResponse;
    }

    public void setSeatsResponse(SeatsResponse seatsResponse) {
        this.seatsResponse = seatsResponse;
    }

    public SeatsSelectResponse getSeatsSelectResponse() {
        return seatsSelectResponse;
    }

    public void setSeatsSelectResponse(SeatsSelectResponse seatsSelectResponse) {
        this.seatsSelectResponse = seatsSelectResponse;
    }

    public BillTo getBillTo() {
        return billTo;
    }

    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    public String getTcc() {
        return tcc;
    }

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public ShowtimeDetails getShowtimeDetails() {
        return showtimeDetails;
    }

    public void setShowtimeDetails(ShowtimeDetails showtimeDetails) {
        this.showtimeDetails = showtimeDetails;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTicketsDetails(List<TicketSelected> ticketsSelected) {
        this.ticketsSelected = ticketsSelected;
    }

    public List<TicketSelected> getTicketsSelected() {
        return ticketsSelected;
    }

    public void setConcessions(List<Concessions> concessionSelected) {
        this.concessionSelected = concessionSelected;
    }

    public List<Concessions> getConcessionSelected() {
        return concessionSelected;
    }

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public boolean isBuyWithAnnualPass() {
        return isBuyWithAnnualPass;
    }

    public void setBuyWithAnnualPass(boolean buyWithAnnualPass) {
        isBuyWithAnnualPass = buyWithAnnualPass;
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

    public DatosUsuario getUserData() {
        return userData;
    }

    public void setUserData(DatosUsuario userData) {
        this.userData = userData;
    }

    public void setSaveData(boolean saveData) {
        this.saveData = saveData;
    }

    public boolean isSaveData() {
        return saveData;
    }

    public String getCybersourceFingerprint() {
        return cybersourceFingerprint;
    }

    public void setCybersourceFingerprint(String cybersourceFingerprint) {
        this.cybersourceFingerprint = cybersourceFingerprint;
    }

    public TicketsSettingsResponse getTicketsSettings() {
        return ticketsSettings;
    }

    public void setTicketsSettings(TicketsSettingsResponse ticketsSettings) {
        this.ticketsSettings = ticketsSettings;
    }

    public LorlavanOrderResponse getLorlavanOrderResponse() {
        return lorlavanOrderResponse;
    }

    public void setLorlavanOrderResponse(LorlavanOrderResponse lorlavanOrderResponse) {
        this.lorlavanOrderResponse = lorlavanOrderResponse;
    }

    public String getSeatsSelected() {
        return seatsSelected;
    }

    public void setSeatsSelected(String seatsSelected) {
        this.seatsSelected = seatsSelected;
    }

}
