/*
 * Lets a cart component ask its host for the list of bought ticket deliveries.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

import java.util.List;

public interface CarritoListener {
    List<Delivery> getBoletosComprados();
}
