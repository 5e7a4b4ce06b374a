/*
 * Adapts the purchase service's reactive calls to the CompraEntity contract by unwrapping each
 * response. Every method passes its arguments to one CompraService call and applies the same
 * flatMap. A response whose isSuccessful() is true becomes a single emission of its body. Any
 * other response becomes an error built by ResponseUtils.processErrorResponse. Callers therefore
 * get either the payload or an onError, never the raw response, and the only shared state is the
 * service injected through the constructor.
 */
package com.ia.alimentoscinepolis.connection.data.netentities;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.connection.data.interfaces.CompraService;
import com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils;
import com.ia.alimentoscinepolis.models.request.LorlavanOrderRequest;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

import java.util.List;

import rx.Observable;

public class NetCompraEntity implements CompraEntity {
    /**
     * Every method uses this service and it is set only in the constructor, so a null here fails
     * with a NullPointerException at the first method call, not at construction.
     */
    private CompraService compraService;

    public NetCompraEntity(CompraService compraService) {
        this.compraService = compraService;
    }

    @Override
    public Observable<ValidaTarjetaClubCinepolisResponse> validaTarjeta(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        // An unsuccessful response is not thrown at this point; it is turned into an onError, so
        // subscribers must handle rejection in their error callback.
        return compraService.validaTarjeta(validaTarjetaClubCinepolisRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<GetSchedulesResponse> getSchedules(String countryCode, List<Integer> cinemaIds, String date) {
        // Null and empty lists both pass null to the service, while a non-empty list such as [3,
        // 7] is collapsed into one string by ResponseUtils.implode.
        final String cinemaIdsStr = cinemaIds != null && !cinemaIds.isEmpty() ? ResponseUtils.implode(cinemaIds) : null;
        // The service takes the joined ids before the country code, the reverse of this method's
        // parameter order, and both trailing boolean flags are fixed for every call.
        return compraService.getSchedules(cinemaIdsStr, countryCode, date, false, true)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<Void> refrescarSesion(String sessionId, String countryCode) {
        // On success the emitted item is whatever body() returns for a Void payload, so
        // subscribers should treat emission or completion as the signal rather than read the
        // value.
        return compraService.refreshSession(sessionId, countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<Void> cancelarOrden(String sessionId, String countryCode) {
        return compraService.cancelarOrden(sessionId, countryCode)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<OrderResponse> generarOrden(String countryCode, OrderRequest orderRequest) {
        return compraService.generarOrden(countryCode, orderRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest orderRequest, boolean annualPass) {
        // annualPass picks the endpoint: true sends the request to pagoPaseAnualMix and false
        // sends it to pagoTarjetaBancaria, and both branches unwrap the response the same way.
        return annualPass ?
                compraService.pagoPaseAnualMix(orderRequest).flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response))) :
                compraService.pagoTarjetaBancaria(orderRequest).flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<CompraResponse> pagoPayTpv(CompraConTarjetaRequest orderRequest, boolean annualPass) {
        return compraService.pagoPayTpv(orderRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<LorlavanOrderResponse> compraLorlavan(LorlavanOrderRequest orderRequest) {
        return compraService.createLorlavanOrder(orderRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }

    @Override
    public Observable<LorlavanOrderResponse> compraPayTpv(LorlavanOrderRequest orderRequest) {
        // Shares LorlavanOrderRequest and LorlavanOrderResponse with compraLorlavan and differs
        // only in the service endpoint it calls.
        return compraService.createPayTpvOrder(orderRequest)
                .flatMap(response -> response.isSuccessful() ? Observable.just(response.body()) : Observable.error(ResponseUtils.processErrorResponse(response)));
    }
}
