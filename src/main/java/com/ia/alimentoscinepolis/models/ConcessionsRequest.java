package com.ia.alimentoscinepolis.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * One concession line (item and quantity) sent with the seat-map request.
 */
public class ConcessionsRequest extends BaseBean {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("quantity")
    private int quantity;

    public ConcessionsRequest(String itemId, int quantity) {
        this.itemId = itemId;
        this.quantity = quantity;
    }
}
