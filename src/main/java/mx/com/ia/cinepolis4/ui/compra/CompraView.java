/*
 * Declares the callbacks a purchase screen implements so that other code can drive it. They cover
 * showing and hiding a loading state, several error displays, and one result callback for each
 * step or payment route, each receiving that step's response object. Several payment routes take
 * the same CompraResponse type, so the route is told by which method is called, not by the
 * argument's type.
 */
package mx.com.ia.cinepolis4.ui.compra;

import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;

public interface CompraView extends BaseMvpView {

    void showLoading();

    void hideLoading();

    void showError(String title, boolean finish);

    /**
     * The error callbacks each carry only the contact value they need: a title with a finish flag,
     * a phone or an email.
     */
    void showCallCineticketError(String phone);

    void showEmailContacError(String email);

    void onSeatsSelect(SeatsSelectResponse seatsSelectResponse);

    void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse validaTarjetaCCResponse);

    void onPagoConTarjeta(CompraResponse compraResponse);

    void onPagoClubCinepolis(CompraResponse compraResponse);

    void onPagoPaseAnual(CompraResponse compraResponse);

    void onReserva(CompraResponse compraResponse);

    void onPagoCinecash(CompraResponse compraResponse);

    /**
     * Promotions have a paired success and error callback; the error one gets only a message
     * string.
     */
    void onGetPurchasesPromotions(PurchasePromotionsResponse purchasePromotionsResponse);

    void onGetPurchasesPromotionsError(String message);

    void onPagoVoucherCero(CompraResponse compraResponse);

    /**
     * Takes no data; it only signals that the session must be refreshed before the Lorlavan order is
     * requested.
     */
    void onRefreshSessionForLorlavan();

    void onGetLorlavanOrder(LorlavanOrderResponse lorlavanOrderResponse);
}
