/*
 * Keeps one concession line item as a Realm object. It is copied field by field from a
 * ConcesionCompra, or it defaults to empty strings and a quantity of zero.
 */
package com.ia.alimentoscinepolis.models.realmobjects.compras;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ConcesionCompra;

import io.realm.RealmObject;

public class ConsesionCompraRealm extends RealmObject {

    private String itemId;
    private int quantity;
    private String name;
    private String description;

    public ConsesionCompraRealm() {
        itemId = "";
        quantity = 0;
        name = "";
        description = "";
    }

    /**
     * Copies the values as returned, with no null or range check; a negative or zero quantity is
     * stored unchanged.
     */
    public ConsesionCompraRealm(ConcesionCompra consesion) {
        itemId = consesion.getItemId();
        quantity = consesion.getQuantity();
        name = consesion.getName();
        description = consesion.getDescription();
    }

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
