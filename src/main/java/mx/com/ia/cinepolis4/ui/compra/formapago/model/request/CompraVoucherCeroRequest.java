/*
 * Holds a request body built on BaseBean rather than ReservaRequest. It carries the reservation's
 * country, session, billing and order type fields plus a voucher string, and has no showtime or
 * cinema ids. Gson takes each key from @SerializedName, or from the field name for seats and
 * voucher.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;

public class CompraVoucherCeroRequest extends BaseBean {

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

    @SerializedName("firebase_token")
    protected String firebaseToken;

    protected String seats;

    /**
     * When null, this field is left out of the JSON under Gson's default of skipping null fields.
     */
    protected String voucher;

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }
}
