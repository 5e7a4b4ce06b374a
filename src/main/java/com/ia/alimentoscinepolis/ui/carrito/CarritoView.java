/*
 * Lists the callbacks the cart presenter makes on its screen: the order result, the product list,
 * errors and the loading state.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.List;

/**
 * Vista del carrito
 */

public interface CarritoView extends BaseMvpView {

    /**
     * Called only after the presenter has checked that the response's session matches the app's
     * current one.
     */
    void onOrdenGenerada(OrderResponse response);

    /**
     * Tickets and concessions come from the presentation model and may be null.
     */
    void showProductos(List<Producto> productos, Boletos boletos, List<Concessions> concessionses);

    /**
     * Receives either a resource string or an HTTP exception's raw message.
     */
    void showError(String message);

    /**
     * Shown when generarOrden starts; hidden by either order callback.
     */
    void showLoading();

    void hideLoading();

}
