/*
 * Runs the purchase flow's remote calls (card validation, showtimes, session refresh, order
 * creation and cancellation, and several payment routes) and reports each result to a registered
 * listener. Each public call takes an rx Observable from the CompraEntity given at construction,
 * moves delivery to the Android main thread and subscribes. Success goes to one listener callback.
 * Failures are first normalised: an IOException becomes a CinepolisNetworkException, a
 * CinepolisException is passed on, and anything else is wrapped as an unknown CinepolisException.
 * Every call overwrites one shared subscription field, which stop() later unsubscribes.
 */
package com.ia.alimentoscinepolis.connection.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.connection.data.entities.CompraEntity;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.request.LorlavanOrderRequest;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.ValidaTarjetaClubCinepolisRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.GetSchedulesResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;

import java.io.IOException;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompraInteractor {

    /**
     * Error code put on the CinepolisHttpException that getFunciones builds when the schedules
     * response arrives as null; 204 is the HTTP No Content status.
     */
    public static final int SCHEDULES_EMPTY_ERROR = 204;
    /**
     * Holds only the subscription of the most recently started call, because each operation
     * assigns it. stop() therefore cancels just that one; calls started earlier are no longer
     * referenced here.
     */
    private Subscription subscription;
    /**
     * The only data source; every operation starts by asking it for an Observable. The constructor
     * does not check it for null.
     */
    private CompraEntity compraEntity;
    private ClubcinepolisListener clubcinepolisListener;
    private HorariosListener horariosListener;
    private PagoConTarjetaListener pagoConTarjetaListener;
    private RefreshSessionListener refreshSessionListener;
    private OrdenListener ordenListener;
    private PaymentLorlavanListener paymentLorlavanListener;

    /**
     * Receives the outcome of validaTarjeta. The exception handed over is a
     * CinepolisNetworkException, a CinepolisException passed on unchanged, or a CinepolisException
     * wrapping the unknown cause.
     */
    public interface ClubcinepolisListener {
        void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse response);
        void onClubCinepolisException(Exception exception);
    }

    /**
     * Receives the outcome of getFunciones, including the synthetic code 204 error raised for a
     * null response.
     */
    public interface HorariosListener {
        void onGetHorarios(GetSchedulesResponse getSchedulesResponse);
        void onGetHorariosError(Throwable error);
    }

    /**
     * Shared by pagoConTarjeta, pagoConPayTpv and pagoPaseAnualMix, so one listener cannot tell
     * which of the three produced a callback. The code is the HTTP response code for a
     * CinepolisHttpException and -1 for every other failure.
     */
    public interface PagoConTarjetaListener {
        void onPagoExitoso(CompraResponse response);
        void onPagoError(Throwable error, int code);
    }

    /**
     * Shared by two unrelated operations: refrescaSesion reports through onRefresh/onRefreshError
     * and cancelarOrden through onDelete/onDeleteError.
     */
    public interface RefreshSessionListener {
        void onRefresh();
        void onRefreshError(Throwable error);
        void onDelete();
        void onDeleteError(Throwable error);
    }

    /**
     * checkIn echoes the flag of the OrderRequest that generarOrden sent, so the receiver does not
     * have to keep the request itself.
     */
    public interface OrdenListener {
        void onOrdenGenerada(OrderResponse orden, boolean checkIn);
        void onOrdenError(Throwable error);
    }

    /**
     * Shared by pagoLorlavanOrder and pagoPayTpvOrder. The error code is always -1.
     */
    public interface PaymentLorlavanListener {
        void onLorlavanOrder(LorlavanOrderResponse readOrder);
        void onLorlavanOrderError(Throwable error, int code);
    }

    /**
     * Nothing is requested here; no call is made until one of the operation methods runs.
     */
    public CompraInteractor(CompraEntity compraEntity) {
        this.compraEntity = compraEntity;
    }

    /**
     * The setters only store a reference. The callbacks read the listener fields when a result
     * arrives, not when the call starts, so setting or clearing a listener while a call is in
     * flight changes where that result goes. A null listener makes the result be dropped silently.
     */
    public void setClubcinepolisListener(ClubcinepolisListener clubcinepolisListener) {
        this.clubcinepolisListener = clubcinepolisListener;
    }

    public void setHorariosListener(HorariosListener horarios) {
        this.horariosListener = horarios;
    }

    public void setPagoConTarjetaListener(PagoConTarjetaListener pagoConTarjetaListener) {
        this.pagoConTarjetaListener = pagoConTarjetaListener;
    }

    public void setRefreshSessionListener(RefreshSessionListener refreshSessionListener) {
        this.refreshSessionListener = refreshSessionListener;
    }

    public void setOrdenListener(OrdenListener ordenListener) {
        this.ordenListener = ordenListener;
    }

    public void setPaymentLorlavanListener(PaymentLorlavanListener paymentLorlavanListener){
        this.paymentLorlavanListener = paymentLorlavanListener;
    }

    public void validaTarjeta(@NonNull ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        // observeOn makes every callback below run on the Android main thread, so listeners can
        // touch UI directly.
        subscription = compraEntity.validaTarjeta(validaTarjetaClubCinepolisRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(validaTarjetaClubCinepolisResponse -> {
                    if (clubcinepolisListener != null) {
                        clubcinepolisListener.onValidaTarjeta(validaTarjetaClubCinepolisResponse);
                    }
                }, throwable -> {
                    if (clubcinepolisListener != null) {
                        // Test order sets priority: an IOException is always reported as a network
                        // failure, and only then is the exception type checked for
                        // CinepolisException.
                        if (throwable instanceof IOException) {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            clubcinepolisListener.onClubCinepolisException((CinepolisException) throwable);
                        } else {
                            clubcinepolisListener.onClubCinepolisException(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    //Horarios
    public void getFunciones(String country, List<Integer> cines, String fecha) {
        // Loads showtimes for a country, a list of cinema ids and a date string, all passed to the
        // entity unchanged.
        subscription = compraEntity.getSchedules(country, cines, fecha)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schedulesResponse -> {
                    // A non-null response reaches the listener only if one is set. A null response
                    // is turned into an error instead of success, so the UI gets an error with
                    // code SCHEDULES_EMPTY_ERROR rather than an empty result.
                    if (schedulesResponse != null && horariosListener != null){
                        horariosListener.onGetHorarios(schedulesResponse);
                    } else if (schedulesResponse ==  null) {
                        CinepolisHttpException throwable = new CinepolisHttpException("", SCHEDULES_EMPTY_ERROR);
                        horariosListener.onGetHorariosError(throwable);
                    }
                }, throwable -> {
                    if (horariosListener != null) {
                        if (throwable instanceof IOException) {
                            horariosListener.onGetHorariosError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisHttpException) {
                            horariosListener.onGetHorariosError((CinepolisException) throwable);
                        } else {
                            horariosListener.onGetHorariosError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void refrescaSesion(String sesionID, String country) {
        // The response value is ignored: onRefresh takes no arguments, so only the fact that the
        // call succeeded is reported.
        subscription = compraEntity.refrescarSesion(sesionID, country)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refrescarSesionResponse -> {
                    if (refreshSessionListener != null){
                        refreshSessionListener.onRefresh();
                    }
                }, throwable -> {
                    if (refreshSessionListener != null) {
                        if (throwable instanceof IOException) {
                            refreshSessionListener.onRefreshError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            refreshSessionListener.onRefreshError((CinepolisException) throwable);
                        } else {
                            refreshSessionListener.onRefreshError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void generarOrden(String pais, @NonNull OrderRequest generarOrdenRequest) {
        // generarOrdenRequest is captured by the success lambda, so isCheckIn() is read when the
        // response arrives. Any change made to the request in the meantime shows up in the flag
        // passed on.
        subscription = compraEntity.generarOrden(pais, generarOrdenRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(readOrderResponse -> {
                    if (ordenListener != null) {
                        ordenListener.onOrdenGenerada(readOrderResponse, generarOrdenRequest.isCheckIn());
                    }
                }, throwable -> {
                    if (ordenListener != null) {
                        if (throwable instanceof IOException) {
                            ordenListener.onOrdenError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            ordenListener.onOrdenError((CinepolisException) throwable);
                        } else {
                            ordenListener.onOrdenError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }

    public void pagoConTarjeta(@NonNull CompraConTarjetaRequest compraConTarjetaRequest) {
        // Passes false as the second argument; pagoPaseAnualMix calls the same entity method with
        // true. Otherwise the two methods handle results the same way.
        subscription = compraEntity.pagoTarjetaBancaria(compraConTarjetaRequest, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(compraResponse);
                    }
                }, throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException exception = (CinepolisHttpException) throwable;
                            pagoConTarjetaListener.onPagoError(throwable, exception.getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable, -1);
                        } else {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    public void pagoConPayTpv(@NonNull CompraConTarjetaRequest compraConTarjetaRequest) {
        // Same result and error mapping as pagoConTarjeta, but the entity's pagoPayTpv route is
        // used, again with false as the flag.
        subscription = compraEntity.pagoPayTpv(compraConTarjetaRequest, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(compraResponse);
                    }
                }, throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException exception = (CinepolisHttpException) throwable;
                            pagoConTarjetaListener.onPagoError(throwable, exception.getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable, -1);
                        } else {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    public void pagoPaseAnualMix(@NonNull CompraConTarjetaRequest compraConTarjetaRequest) {
        // The only difference from pagoConTarjeta is the true flag passed to pagoTarjetaBancaria;
        // the callbacks go to the same PagoConTarjetaListener.
        subscription = compraEntity.pagoTarjetaBancaria(compraConTarjetaRequest, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compraResponse -> {
                    if (pagoConTarjetaListener != null) {
                        pagoConTarjetaListener.onPagoExitoso(compraResponse);
                    }
                }, throwable -> {
                    if (pagoConTarjetaListener != null) {
                        if (throwable instanceof IOException) {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisHttpException) {
                            CinepolisHttpException exception = (CinepolisHttpException) throwable;
                            pagoConTarjetaListener.onPagoError(throwable, exception.getResponseCode());
                        } else if (throwable instanceof CinepolisException) {
                            pagoConTarjetaListener.onPagoError(throwable, -1);
                        } else {
                            pagoConTarjetaListener.onPagoError(
                                    new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    public void cancelarOrden(String orderID, String pais) {
        // Reports through refreshSessionListener rather than a listener of its own, so the success
        // value is dropped and only onDelete is fired.
        subscription = compraEntity.cancelarOrden(orderID, pais).observeOn(AndroidSchedulers.mainThread())
                .subscribe(cancelarOrden -> {
                    if (refreshSessionListener != null){
                        refreshSessionListener.onDelete();
                    }
                }, throwable -> {
                    if (refreshSessionListener != null) {
                        if (throwable instanceof IOException) {
                            refreshSessionListener.onDeleteError(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            // The throwable is passed on without a cast because onDeleteError
                            // accepts any Throwable.
                            refreshSessionListener.onDeleteError(throwable);
                        } else {
                            refreshSessionListener.onDeleteError(new CinepolisException("Unknown exception", throwable));
                        }
                    }
                });
    }


    public void pagoLorlavanOrder(@NonNull LorlavanOrderRequest lorlavanOrderRequest){
        // No response code is extracted here, even when the error came from an HTTP failure; every
        // error branch passes -1.
        subscription = compraEntity.compraLorlavan(lorlavanOrderRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentTPVresponse -> {
                    if (paymentLorlavanListener != null){
                        paymentLorlavanListener.onLorlavanOrder(paymentTPVresponse);
                    }
                }, throwable -> {
                    if (paymentLorlavanListener != null){
                        if (throwable instanceof IOException){
                            paymentLorlavanListener.onLorlavanOrderError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException){
                            paymentLorlavanListener.onLorlavanOrderError((CinepolisException) throwable, -1);
                        } else {
                            paymentLorlavanListener.onLorlavanOrderError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    public void pagoPayTpvOrder(@NonNull LorlavanOrderRequest lorlavanOrderRequest){
        // Same handling as pagoLorlavanOrder, but through compraPayTpv. It reports to the same
        // PaymentLorlavanListener, so a listener cannot tell which call produced a result.
        subscription = compraEntity.compraPayTpv(lorlavanOrderRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentTPVresponse -> {
                    if (paymentLorlavanListener != null){
                        paymentLorlavanListener.onLorlavanOrder(paymentTPVresponse);
                    }
                }, throwable -> {
                    if (paymentLorlavanListener != null){
                        if (throwable instanceof IOException){
                            paymentLorlavanListener.onLorlavanOrderError(new CinepolisNetworkException("Network error", throwable), -1);
                        } else if (throwable instanceof CinepolisException){
                            paymentLorlavanListener.onLorlavanOrderError((CinepolisException) throwable, -1);
                        } else {
                            paymentLorlavanListener.onLorlavanOrderError(new CinepolisException("Unknown exception", throwable), -1);
                        }
                    }
                });
    }

    /**
     * Safe to call when no operation has started, since subscription is then null. Unsubscribing
     * stops later callbacks for the last call only; the listeners themselves are not cleared.
     */
    public void stop() {
        if (subscription != null){
            subscription.unsubscribe();
        }
    }
}
