package com.ia.alimentoscinepolis.ui.compra.models.request;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import java.util.List;

/**
 * Body of the food order call: the session, where to deliver, the loyalty card and the products.
 */
public class OrderRequest extends BaseBean {

    @SerializedName("session_id")
    private String sessionID;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("delivery")
    private Delivery delivery;

    @SerializedName("loyalty_card")
    private String loyaltyCard;

    @SerializedName("products")
    private List<ProductToBuy> products;

    @SerializedName("check_in")
    private boolean checkIn;

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDelivery(Delivery delivery) {
        this.delivery = delivery;
    }

    public void setLoyaltyCard(String loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    public void setProducts(List<ProductToBuy> products) {
        this.products = products;
    }

    public boolean isCheckIn() {
        return checkIn;
    }

    public void setCheckIn(boolean checkIn) {
        this.checkIn = checkIn;
    }
}
