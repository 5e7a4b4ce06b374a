/*
 * Turns a selected ExtraAlimentos into a purchase line: it copies the id and name, sets quantity
 * to 1 and truncates precio to an int with intValue.
 */
package com.ia.alimentoscinepolis.ui.compra.models;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;

public class ExtraToBuy extends BaseBean {

    private int id;
    private int quantity;
    private String name;
    private int price;

    public ExtraToBuy(ExtraAlimentos extraAlimentos) {
        this.id = extraAlimentos.getId();
        this.quantity = 1;
        this.name = extraAlimentos.getNombre();
        this.price = extraAlimentos.getPrecio().intValue();
    }
}
