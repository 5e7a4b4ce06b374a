/*
 * Callback contract through which a chosen Delivery is passed to a listener.
 */
package com.ia.alimentoscinepolis.ui.compra.datosentrega.models;

import com.ia.alimentoscinepolis.ui.compra.models.Delivery;

public interface BoletoSelectedListener {
    void onBoletoSelected(Delivery boleto);
}
