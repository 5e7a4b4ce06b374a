/*
 * Callback contract through which the presenter hands the mapped payment-method list to the
 * screen.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;

import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

public interface MetodoPagoView extends DroidMVPView {
    void onGetMetodosPago(List<MetodoPago> mediosPago);
}
