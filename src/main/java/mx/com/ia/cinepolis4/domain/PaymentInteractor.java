/*
 * Runs each payment, reservation and session-refresh request through PaymentEntity and reports the
 * outcome to a single PaymentListener. Every public request method subscribes to one PaymentEntity
 * call, switches delivery to the Android main thread, and sends the success value to a
 * method-specific callback. Every failure goes to onPaymentError after being sorted into a
 * network, domain or unknown exception, with a response code. The last started subscription is
 * kept in a shared field so that stop() can cancel it. A listener must be set before a result
 * arrives, or that result is dropped.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import java.io.IOException;

import mx.com.ia.cinepolis4.data.entities.PaymentEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PaymentInteractor {

    /**
     * Source of every observable this class subscribes to; injected once and never replaced.
     */
    private PaymentEntity paymentEntity;
    /**
     * Overwritten by each request method, so it only ever references the most recently started
     * request, and stop() cancels just that one.
     */
    private Subscription subscription;

    /**
     * Read when a result is delivered rather than when the request starts, so a listener set or
     * cleared after the call still decides whether the result is seen.
     */
    private PaymentListener listener;

    public PaymentInteractor(PaymentEntity paymentEntity) {
        this.paymentEntity = paymentEntity;
    }

    public void setListener(PaymentListener listener) {
        this.listener = listener;
    }

    /**
     * The refresh result value is ignored; success only triggers onRefreshSession, while failures
     * follow the same mapping as the reservation flow.
     */
    public void refrescaSesion(String sessionID, String countryCode) {
        // observeOn moves both success and error callbacks onto the main thread, so listener code
        // may touch UI; the thread doing the work is left to PaymentEntity.
        subscription = paymentEntity.refrescarSesion(sessionID, countryCode)
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe(aVoid -> {
                           if(listener != null) {
                               listener.onRefreshSession();
                           }
                       }, throwable -> {
                           if(listener != null) {

                               // IOException is checked first and wrapped as a network error, so a
                               // dropped connection is reported as CinepolisNetworkException;
                               // domain exceptions pass through unchanged, and anything else is
                               // wrapped as an unknown exception. None of these branches has an
                               // HTTP status, so the code is -1.
                               if(throwable instanceof IOException) {
                                   listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                               } else if(throwable instanceof CinepolisException) {
                                   listener.onPaymentError((CinepolisException) throwable, -1);

                               } else {
                                   listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                               }
                           }
                       });
    }

    /**
     * Success is delivered through onReserva, the same callback the two card-payment flows use, so
     * the listener cannot tell from the callback alone which of these requests produced it.
     */
    public void reserva(@NonNull ReservaRequest reservaRequest) {

        subscription = paymentEntity.reserva(reservaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservaResponse -> {
                    if(listener != null) {
                        listener.onReserva(reservaResponse);
                    }
                }, throwable -> {
                    if(listener != null) {

                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Bank-card purchase; unlike the other flows, its error mapping tests the alimentoscinepolis
     * exception types and can forward a real HTTP status to the listener.
     */
    public void pagoConTarjeta(@NonNull CompraConTarjetaRequestV2 request) {

        subscription = paymentEntity.compraTarjetaBancariav2(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservaResponse -> {
                    if(listener != null) {
                        listener.onReserva(reservaResponse);
                    }
                }, throwable -> {
                    if(listener != null) {

                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisHttpException) {
                            // The HTTP exception is tested before the general CinepolisException
                            // type, so its status is kept. For example, a CinepolisHttpException
                            // whose getResponseCode() returns 402 reaches onPaymentError(e, 402),
                            // while a socket timeout, which is an IOException, reaches
                            // onPaymentError(networkException, -1).
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisHttpException) throwable,
                                    ((com.ia.alimentoscinepolis.exceptions.CinepolisHttpException)throwable).getResponseCode());

                        } else if(throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Same request type, success callback and error mapping as pagoConTarjeta; only the
     * PaymentEntity call differs.
     */
    public void pagoConPayTpv(@NonNull CompraConTarjetaRequestV2 request) {

        subscription = paymentEntity.compraTarjetaBancariaPayTpv(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reservaResponse -> {
                    if(listener != null) {
                        listener.onReserva(reservaResponse);
                    }
                }, throwable -> {
                    if(listener != null) {

                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisHttpException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisHttpException) throwable,
                                    ((com.ia.alimentoscinepolis.exceptions.CinepolisHttpException)throwable).getResponseCode());

                        } else if(throwable instanceof com.ia.alimentoscinepolis.exceptions.CinepolisException) {
                            listener.onPaymentError((com.ia.alimentoscinepolis.exceptions.CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Loyalty-club purchase; its result goes to onPaymentLoyalty instead of onReserva, and its
     * errors never carry a status code.
     */
    public void pagoConClubCinepolis(@NonNull CompraClubCinepolisRequest compraConTarjetaRequest) {

        subscription = paymentEntity.compraClubCinepolis(compraConTarjetaRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if(listener != null) {
                        listener.onPaymentLoyalty(compraResponse);
                    }
                }, throwable -> {
                    if(listener != null) {

                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Takes a ReservaRequest, like reserva, but calls the annual-pass purchase and reports through
     * onPagoPaseAnual.
     */
    public void pagoPaseAnual(@NonNull ReservaRequest compraPaseAnualRequest) {

        subscription = paymentEntity.compraPaseAnual(compraPaseAnualRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if(listener != null) {
                        listener.onPagoPaseAnual(compraResponse);
                    }
                }, throwable -> {
                    if(listener != null) {

                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Voucher purchase whose result is delivered through onPagoVoucherCero.
     */
    public void pagoVoucher(@NonNull CompraVoucherCeroRequest compraVoucher) {

        subscription = paymentEntity.compraVoucherCero(compraVoucher)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if(listener != null) {
                        listener.onPagoVoucherCero(compraResponse);
                    }

                }, throwable -> {

                    if(listener != null) {

                        // Here an IOException is wrapped as a plain CinepolisException, not
                        // CinepolisNetworkException, so a listener that branches on the network
                        // type will not recognise network failures from this flow.
                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisException("Network error", throwable), -1);

                        } else if(throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);

                        } else {
                            listener.onPaymentError(new CinepolisException("Unkown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * The only flow that returns a LorlavanOrderResponse, delivered through onLorlavanOrder.
     */
    public void pagoLorlavanOrder(@NonNull LorlavanOrderRequest lorlavanOrderRequest) {

        // Errors use the same three-way mapping with code -1 as reserva.
        subscription = paymentEntity.compraLorlavan(lorlavanOrderRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lorlavanOrderResponse -> {

                   if(listener != null) {
                        listener.onLorlavanOrder(lorlavanOrderResponse);
                   }

                }, throwable -> {
                    if(listener != null) {
                        if(throwable instanceof IOException) {
                            listener.onPaymentError(new CinepolisNetworkException("Network error", throwable), -1);

                        } else if(throwable instanceof CinepolisException) {
                            listener.onPaymentError((CinepolisException) throwable, -1);

                        } else {

                            listener.onPaymentError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Safe to call before any request has started, because subscription is then null. After
     * unsubscribe, neither callback of that request runs, so the listener hears nothing about it.
     */
    public void stop() {

        if(subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Implemented by the caller. Each success callback matches one or more request methods above,
     * and onPaymentError is shared by all of them.
     */
    public interface PaymentListener {

        void onReserva(CompraResponse compraResponse);

        void onLorlavanOrder(LorlavanOrderResponse lorlavanOrderResponse);

        void onPaymentLoyalty(CompraResponse compraResponse);

        /**
         * responseCode is -1 unless a CinepolisHttpException came from one of the two card-payment
         * flows; error is always non-null and is either the original exception or a wrapper
         * holding it as cause.
         */
        void onPaymentError(Exception error, int responseCode);

        void onPagoVoucherCero(CompraResponse compraResponse);

        void onPagoPaseAnual(CompraResponse compraResponse);

        /**
         * Called with no data; the refresh response value is discarded before this point.
         */
        void onRefreshSession();
    }
}
