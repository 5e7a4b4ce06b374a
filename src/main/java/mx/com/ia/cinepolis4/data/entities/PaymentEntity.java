/*
 * Declares the checkout calls: a session refresh, a reservation, and several payment routes (bank
 * card with two request shapes, club card, annual pass, zero voucher), plus a separate order call.
 * Seven of the nine calls answer with CompraResponse, so one result handler can serve every
 * purchase route. The order call instead emits a LorlavanOrderResponse.
 */
package mx.com.ia.cinepolis4.data.entities;

import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;

import rx.Observable;

/**
 * Public API of NetPaymentEntity.
 */
public interface PaymentEntity {
    /**
     * Emits Void, so callers learn only whether the refresh completed or failed, never a payload.
     */
    Observable<Void> refrescarSesion(String sessionID, String countryCode);

    Observable<CompraResponse> reserva(ReservaRequest reservaRequest);

    Observable<CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraConTarjetaRequest);

    /**
     * Takes CompraConTarjetaRequestV2, the same type as compraTarjetaBancariaPayTpv, so one built
     * request object fits either call.
     */
    Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 request);

    Observable<CompraResponse> compraTarjetaBancariaPayTpv(CompraConTarjetaRequestV2 request);

    Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraConTarjetaRequest);

    /**
     * Reuses ReservaRequest, the request type of reserva, rather than a type of its own.
     */
    Observable<CompraResponse> compraPaseAnual(ReservaRequest compraPaseAnualRequest);

    Observable<CompraResponse> compraVoucherCero(CompraVoucherCeroRequest voucherRequest);

    Observable<LorlavanOrderResponse> compraLorlavan(LorlavanOrderRequest lorlavanOrderRequest);
}
