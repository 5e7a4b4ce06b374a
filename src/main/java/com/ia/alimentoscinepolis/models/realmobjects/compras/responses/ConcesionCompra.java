package com.ia.alimentoscinepolis.models.realmobjects.compras.responses;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * A concession line of a stored purchase; the JSON twin of ConsesionCompraRealm.
 */
public class ConcesionCompra extends BaseBean {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("quantity")
    private int quantity;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
