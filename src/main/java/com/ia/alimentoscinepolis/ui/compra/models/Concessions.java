package com.ia.alimentoscinepolis.ui.compra.models;

import com.google.gson.annotations.SerializedName;
import com.ia.alimentoscinepolis.base.BaseBean;

/**
 * A concession (glasses, snacks...) offered with the tickets. price is in cents;
 * cantidadSeleccionada is how many the user picked and is not part of the server's data.
 */
public class Concessions extends BaseBean {

    @SerializedName("item_id")
    private String item_id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private int price;

    @SerializedName("description")
    private String description;

    @SerializedName("quantity")
    private int quantity;

    private int cantidadSeleccionada;

    public Concessions() {
    }

    public Concessions(String itemId, String name, int cantidadSeleccionada, int price, String description, int quantity) {
        this.item_id = itemId;
        this.name = name;
        this.cantidadSeleccionada = cantidadSeleccionada;
        this.price = price;
        this.description = description;
        this.quantity = quantity;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getCantidadSeleccionada() {
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(int cantidadSeleccionada) {
        this.cantidadSeleccionada = cantidadSeleccionada;
    }
}
