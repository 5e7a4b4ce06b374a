/*
 * Holds the body of a reservation request, which Gson turns into JSON using the snake_case keys
 * set by @SerializedName. CompraClubCinepolisRequest and CompraConTarjetaRequest extend it. Gson
 * also writes superclass fields, so their JSON carries these keys next to their own. The fields
 * are protected so those subclasses can reach them directly.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;

public class ReservaRequest extends BaseBean {

    @Expose
    @SerializedName("country_code")
    protected String countryCode;

    @Expose
    @SerializedName("session_id")
    protected String sessionID;

    @Expose
    @SerializedName("bill_to")
    protected BillTo billTo;

    @Expose
    @SerializedName("order_type")
    protected String orderType;

    /**
     * The Java names keep underscores to match these keys, and the getters and setters repeat
     * them.
     */
    @Expose
    @SerializedName("showtime_vista_id")
    protected String showtime_vista_id;

    @Expose
    @SerializedName("cinema_vista_id")
    protected String cinema_vista_id;

    @Expose
    @SerializedName("firebase_token")
    protected String fireBaseToken;

    protected String seats;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public BillTo getBillTo() {
        return billTo;
    }

    public void setBillTo(BillTo billTo) {
        this.billTo = billTo;
    }

    public String getShowtime_vista_id() {
        return showtime_vista_id;
    }

    public void setShowtime_vista_id(String showtime_vista_id) {
        this.showtime_vista_id = showtime_vista_id;
    }

    public String getCinema_vista_id() {
        return cinema_vista_id;
    }

    public void setCinema_vista_id(String cinema_vista_id) {
        this.cinema_vista_id = cinema_vista_id;
    }

    public String getFireBaseToken() {
        return fireBaseToken;
    }

    public void setFireBaseToken(String fireBaseToken) {
        this.fireBaseToken = fireBaseToken;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
