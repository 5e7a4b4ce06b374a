/*
 * Declares the callbacks a confirm-purchase screen offers its presenter: show and hide loading, an
 * error path that also flags an invalid session, the finished purchase, the order detail, and the
 * purchase-promotions result or its error message.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.util.List;

interface ConfirmarCompraView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    /**
     * isInvalidSession lets the implementation treat a session failure differently from other
     * errors that carry errorMessage.
     */
    void showError(String errorMessage, boolean isInvalidSession);

    void onCompraFinalizada(CompraResponse response);

    void showDetalle(List<Producto> productos, CompraConTarjetaRequest compraConTarjetaRequest,
                     Boletos boletos, Delivery delivery, List<Concessions> concessions);

    void onGetPurchasesPromotions(PurchasePromotionsResponse purchasePromotionsResponse);

    void onGetPurchasesPromotionsError(String messageError);
}
