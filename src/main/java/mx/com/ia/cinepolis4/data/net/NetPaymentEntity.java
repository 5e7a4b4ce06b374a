/*
 * Wraps each PaymentService call for session refresh, reservation and the purchase flows in one
 * pattern. A successful Retrofit response emits its body as the single item; an unsuccessful one
 * becomes an Observable error built by a ResponseUtils helper. Each method passes its request
 * object on unchanged, and the class keeps no state beyond the injected service. The v2 and PayTpv
 * card purchases build their errors with the ResponseUtils from the alimentoscinepolis connection
 * package instead of the one imported here.
 */
package mx.com.ia.cinepolis4.data.net;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.data.net.retrofit.interfaces.PaymentService;
import mx.com.ia.cinepolis4.data.net.utils.ResponseUtils;
import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;

import retrofit2.Response;

import rx.Observable;

public class NetPaymentEntity implements PaymentEntity {

    /**
     * The only field. Every method delegates to it, so it must be set through the constructor
     * before any call.
     */
    private PaymentService paymentService;

    public NetPaymentEntity(PaymentService paymentService) {
        this.paymentService = paymentService;
    }

    @Override
    public Observable<Void> refrescarSesion(String sessionID, String countryCode) {
        // The body is emitted as the single Void-typed item, so subscribers learn only whether the
        // refresh succeeded or failed.
        return paymentService.refreshSession(sessionID, countryCode).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> reserva(ReservaRequest reservaRequest) {
        // Success and failure are split the same way as in refrescarSesion: the body on success,
        // processErrorResponse on failure.
        return paymentService.reserva(reservaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraTarjetaBancaria(CompraConTarjetaRequest compraConTarjetaRequest) {
        return paymentService.compraTarjetaBancaria(compraConTarjetaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraTarjetaBancariav2(CompraConTarjetaRequestV2 request) {
        // The error here comes from the alimentoscinepolis ResponseUtils, not from the helper used
        // by the other methods.
        return paymentService.compraTarjetaBancariav2(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraTarjetaBancariaPayTpv(CompraConTarjetaRequestV2 request) {
        // Takes the same request type as compraTarjetaBancariav2 but calls the service's PayTpv
        // method. Its error handling matches v2.
        return paymentService.compraTarjetaBancariaPayTpv(request).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(com.ia.alimentoscinepolis.connection.data.utils.ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraClubCinepolis(CompraClubCinepolisRequest compraConTarjetaRequest) {
        // Sends a CompraClubCinepolisRequest and returns the same CompraResponse type as the card
        // purchases.
        return paymentService.compraClubCinepolis(compraConTarjetaRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraPaseAnual(ReservaRequest compraPaseAnualRequest) {
        // Reuses the ReservaRequest type that reserva takes, but goes through a separate service
        // call.
        return paymentService.compraPaseAnual(compraPaseAnualRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<CompraResponse> compraVoucherCero(CompraVoucherCeroRequest voucherRequest) {

        // Forwards the voucher request without changes and applies the same body-or-error split.
        return paymentService.compraVoucherCero(voucherRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

    @Override
    public Observable<LorlavanOrderResponse> compraLorlavan(LorlavanOrderRequest lorlavanOrderRequest) {
        // The one method whose result is a LorlavanOrderResponse rather than a CompraResponse. It
        // delegates to createLorlavanOrder.
        return paymentService.createLorlavanOrder(lorlavanOrderRequest).flatMap(response -> {
            if (response.isSuccessful()) {
                return Observable.just(response.body());
            } else {
                return Observable.error(ResponseUtils.processErrorResponse(response));
            }
        });
    }

}
