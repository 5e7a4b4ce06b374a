/*
 * Purchase-flow data contract returning RxJava Observables for creating, refreshing and cancelling
 * an order session, validating a loyalty card, fetching schedules, and paying by bank card or
 * through the PayTpv calls. The two payment methods take an isAnnualPass flag alongside the
 * request.
 */
package com.ia.alimentoscinepolis.connection.data.entities;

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

public interface CompraEntity {

    Observable<OrderResponse> generarOrden(String countryCode, OrderRequest orderRequest);

    /**
     * Emits Void, so a subscriber learns only completion or an error, never a payload;
     * refrescarSesion below behaves the same.
     */
    Observable<Void> cancelarOrden(String sessionId, String countryCode);

    Observable<ValidaTarjetaClubCinepolisResponse> validaTarjeta(ValidaTarjetaClubCinepolisRequest validaRequest);

    Observable<LorlavanOrderResponse> compraLorlavan(LorlavanOrderRequest lorlavanOrderRequest);

    /**
     * Takes a list of schedule types and a cinema, unlike CompraService.getSchedules, which takes
     * cinemas, a date and two include flags, so an implementation has to adapt the arguments.
     */
    Observable<GetSchedulesResponse> getSchedules(String sessionId, List<Integer> typeSchedule, String cinema);

    Observable<Void> refrescarSesion(String sessionId, String countryCode);

    Observable<CompraResponse> pagoTarjetaBancaria(CompraConTarjetaRequest pagoConTarjetaBancariaRequest, boolean
            isAnnualPass);

    Observable<LorlavanOrderResponse> compraPayTpv(LorlavanOrderRequest lorlavanOrderRequest);

    Observable<CompraResponse> pagoPayTpv(CompraConTarjetaRequest pagoConTarjetaBancariaRequest, boolean
            isAnnualPass);
}
