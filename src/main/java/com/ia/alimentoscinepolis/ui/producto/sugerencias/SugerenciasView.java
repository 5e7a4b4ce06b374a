/*
 * The presenter uses this contract to pass the list of suggested products to its screen.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import com.ia.alimentoscinepolis.models.Producto;

import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

public interface SugerenciasView extends DroidMVPView {
    void showSugerencias(List<Producto> sugerencias);
}
