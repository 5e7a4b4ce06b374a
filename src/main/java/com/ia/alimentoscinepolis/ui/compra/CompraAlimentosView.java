package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

/**
 * Interfaz para la vista de compra de alimentos.
 */
public interface CompraAlimentosView extends BaseMvpView {

    /**
     * Muestra un mensaje de error.
     * @param message Mensaje de error.
     */
    void showError(String message);

    /**
     * Evento lanzado cuando se genera una orden.
     *
     * @param orderResponse OrderResponse
     * @param isCheckIn CheckIn
     */
    void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn);

    /**
     * Paired calls: every showLoading should be followed by hideLoading.
     */
    void showLoading();
    void hideLoading();

    /**
     * Receives both Lorlavan and PayTPV order responses.
     */
    void onGetLorlavanOrder(LorlavanOrderResponse lorlavanResponse);

    /**
     * Called after a session refresh, whether it succeeded or failed.
     */
    void onRefreshSessionForLorlavan();
}
