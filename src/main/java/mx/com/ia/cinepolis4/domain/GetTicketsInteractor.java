/*
 * Runs ticket-related requests through a TicketsEntity: regular tickets, annual-pass tickets,
 * Yelmo movie tickets, voucher tickets, ticket settings and annual-pass validation. Each request
 * becomes an RxJava subscription whose results are observed on the Android main thread and handed
 * to one of two listeners set beforehand. Every method stores its Subscription in one shared
 * field, so stop() can cancel only the most recently started request. Errors are normalized the
 * same way everywhere: an IOException is wrapped as a network exception, a CinepolisException is
 * passed through unchanged, and anything else is wrapped as a generic CinepolisException. If the
 * matching listener is null, both results and errors are dropped without notice.
 */
package mx.com.ia.cinepolis4.domain;

import android.support.annotation.NonNull;

import com.ia.alimentoscinepolis.App;

import java.io.IOException;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.data.entities.TicketsEntity;
import mx.com.ia.cinepolis4.exception.CinepolisException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.paseanual.models.ValidaPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsMovieYelmoRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsPaseAnualRequest;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GetTicketsInteractor {
    private OnGetTickets listener;
    private ValidaPaseAnualListener validaPaseAnualListener;
    private TicketsEntity ticketsEntity;
    /**
     * Each request method overwrites this field, so after two overlapping requests only the second
     * can be unsubscribed through stop().
     */
    private Subscription subscription;
    private PreferencesHelper preferencesHelper;

    public GetTicketsInteractor(TicketsEntity ticketsEntity) {
        this.ticketsEntity = ticketsEntity;
        // The preferences helper is fetched once from the application singleton, so the
        // application instance must already exist when this interactor is constructed.
        this.preferencesHelper = CinepolisApplication.getInstance().getPreferences();
    }

    public void setListener(OnGetTickets listener) {
        this.listener = listener;
    }

    public void setValidaPaseAnualListener(ValidaPaseAnualListener validaPaseAnualListener) {
        this.validaPaseAnualListener = validaPaseAnualListener;
    }

    /**
     * Results arrive through onGetTickets and failures through onGetTicketsException on the
     * OnGetTickets listener.
     */
    public void call(@NonNull TicketsRequest ticketsRequest) {

        //Se asigna el tipo de contenido que se esta solicitando
        App.getInstance().getPrefs().saveBoolean("content.type",true);

        // observeOn moves only the callbacks onto the main thread so the listener can update UI.
        // Nothing here sets subscribeOn, so the thread the request itself runs on depends on the
        // Observable returned by the entity.
        subscription = ticketsEntity.getTickets(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickets -> {
                    if (listener != null)
                        listener.onGetTickets(tickets);
                }, throwable -> {
                    // Example: a SocketTimeoutException, being an IOException, reaches the
                    // listener as a CinepolisNetworkException with message "Network error" and the
                    // timeout as its cause. A CinepolisException raised by the entity is forwarded
                    // as the same object.
                    if (listener != null)
                        if (throwable instanceof IOException) {
                            listener.onGetTicketsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetTicketsException((CinepolisException) throwable);
                        } else {
                            listener.onGetTicketsException(new CinepolisException("Unknown exception", throwable));
                        }
                });
    }

    public void getSettings(String showtimeVistaId, String cinemaVistaId) {
        // The country code comes from the "current.country" preference, with an empty string as
        // the default when none is stored. The settings response goes to onGetTicketsSettings.
        subscription = ticketsEntity.getTicketsSettings(preferencesHelper.getString("current.country", ""), showtimeVistaId, cinemaVistaId).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(ticketsSettings -> {
                    if (listener != null)
                        listener.onGetTicketsSettings(ticketsSettings);
                }, throwable -> {
                    if (listener != null)
                        if (throwable instanceof IOException)
                            listener.onGetTicketsSettingsError(new CinepolisNetworkException("Network error", throwable));
                        else if (throwable instanceof CinepolisException)
                            listener.onGetTicketsSettingsError(((CinepolisException) throwable));
                        else
                            listener.onGetTicketsSettingsError(new CinepolisException("Unknown exception", throwable));
                });
    }

    /**
     * Wraps the pass number and PIN in a PaseAnual, attaches the stored country code and sends the
     * validation. On success the response body is ignored and only onPaseValido is fired. Both
     * outcomes go to validaPaseAnualListener rather than the tickets listener.
     */
    public void validaPaseAnual(String numeroPase, String pin) {
        ValidaPaseAnualRequest validaPaseAnualRequest = new ValidaPaseAnualRequest();
        PaseAnual paseAnual = new PaseAnual();
        paseAnual.setNumber(numeroPase);
        paseAnual.setPin(pin);
        validaPaseAnualRequest.setPass(paseAnual);
        validaPaseAnualRequest.setCountryCode(preferencesHelper.getString("current.country", ""));
        subscription = ticketsEntity.validaPaseAnual(validaPaseAnualRequest).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(validaPaseAnualResponse -> {
                    if (validaPaseAnualListener != null)
                        validaPaseAnualListener.onPaseValido();
                }, throwable -> {
                    if (validaPaseAnualListener != null)
                        if (throwable instanceof IOException)
                            validaPaseAnualListener.onValidaPaseError(new CinepolisNetworkException("Network error", throwable));
                        else if (throwable instanceof CinepolisException)
                            validaPaseAnualListener.onValidaPaseError(((CinepolisException) throwable));
                        else
                            validaPaseAnualListener.onValidaPaseError(new CinepolisException("Unknown exception", throwable));
                });

    }

    /**
     * Reports through the same onGetTickets and onGetTicketsException callbacks as call(), so the
     * listener cannot tell which of the two requests produced a result. Unlike call(), it does not
     * write the "content.type" preference.
     */
    public void getTicketsPaseAnual(@NonNull TicketsPaseAnualRequest ticketsRequest) {

        subscription = ticketsEntity.getTicketsPaseAnual(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickets -> {
                    if (listener != null)
                        listener.onGetTickets(tickets);
                }, throwable -> {
                    if (listener != null)
                        if (throwable instanceof IOException) {
                            listener.onGetTicketsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetTicketsException((CinepolisException) throwable);
                        } else {
                            listener.onGetTicketsException(new CinepolisException("Unknown exception", throwable));
                        }
                });
    }

    /**
     * Uses dedicated Yelmo callbacks, so its results stay separate from those of call() and
     * getTicketsPaseAnual().
     */
    public void getTicketsMovieYelmo(@NonNull TicketsMovieYelmoRequest ticketsRequest) {

        subscription = ticketsEntity.getTicketsMovieYelmo(ticketsRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tickets -> {
                    if (listener != null)
                        listener.onGetTicketsMovieYelmo(tickets);
                }, throwable -> {
                    if (listener != null)
                        if (throwable instanceof IOException) {
                            listener.onGetTicketsMovieYelmoException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetTicketsMovieYelmoException((CinepolisException) throwable);
                        } else {
                            listener.onGetTicketsMovieYelmoException(new CinepolisException("Unknown exception", throwable));
                        }
                });
    }

    /**
     * Takes the same request type as the Yelmo method but calls getVoucherTickets and reports
     * through the voucher callbacks.
     */
    public void getTicketsVoucher(@NonNull TicketsMovieYelmoRequest folioRequest) {

        subscription = ticketsEntity.getVoucherTickets(folioRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voucherTickets -> {
                    if (listener != null)
                        listener.onGetVoucherTickets(voucherTickets);
                }, throwable -> {
                    if (listener != null)
                        if (throwable instanceof IOException) {
                            listener.onGetVoucherTicketsException(new CinepolisNetworkException("Network error", throwable));
                        } else if (throwable instanceof CinepolisException) {
                            listener.onGetVoucherTicketsException((CinepolisException) throwable);
                        } else {
                            listener.onGetVoucherTicketsException(new CinepolisException("Unknown exception", throwable));
                        }
                });
    }


    /**
     * Does nothing if no request has started yet. It does not clear the listeners, so a request
     * started after stop() still reports to them.
     */
    public void stop() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Each request kind has a success callback and an error callback. Error parameters are typed
     * as Exception, but this class only ever passes CinepolisException instances or the network
     * exceptions it creates.
     */
    public interface OnGetTickets {
        void onGetTickets(TicketsResponse tickets);

        void onGetTicketsException(Exception e);

        void onGetVoucherTickets(TicketsResponse voucherTickets);

        void onGetVoucherTicketsException(Exception e);

        void onGetTicketsMovieYelmo(TicketsResponse ticketsMovieYelmo);

        void onGetTicketsMovieYelmoException(Exception e);

        void onGetTicketsSettings(TicketsSettingsResponse ticketsSettingsResponse);

        void onGetTicketsSettingsError(Exception e);
    }

    /**
     * Validation success carries no data, only the fact that the service call completed without
     * error.
     */
    public interface ValidaPaseAnualListener {
        void onPaseValido();

        void onValidaPaseError(Exception e);
    }
}
