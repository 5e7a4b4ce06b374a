/*
 * Holds a card-purchase request body that extends BaseBean directly instead of ReservaRequest. It
 * repeats the reservation fields and adds merchant_order_id and loyalty_card. No field here has
 * @Expose, so a Gson that writes only exposed fields sends none of these keys. A default Gson
 * writes all ten, except those that are null.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;

public class CompraConTarjetaRequestV2 extends BaseBean {
    @SerializedName("country_code")
    protected String countryCode;

    @SerializedName("session_id")
    protected String sessionID;

    @SerializedName("bill_to")
    protected BillTo billTo;

    /**
     * ReservaRequest has no such field. Apart from loyalty_card, which elsewhere only its
     * subclasses carry, this is the one key the V2 body adds.
     */
    @SerializedName("merchant_order_id")
    protected String merchantOrderId;

    /**
     * Has a setter but no getter, so callers can fill the loyalty card but cannot read it back
     * through this class.
     */
    @SerializedName("loyalty_card")
    protected String tcc;

    @SerializedName("order_type")
    protected String orderType;

    @SerializedName("showtime_vista_id")
    protected String showtime_vista_id;

    @SerializedName("cinema_vista_id")
    protected String cinema_vista_id;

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

    public void setTcc(String tcc) {
        this.tcc = tcc;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    public String getMerchantOrderId() {
        return merchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        this.merchantOrderId = merchantOrderId;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }
}
