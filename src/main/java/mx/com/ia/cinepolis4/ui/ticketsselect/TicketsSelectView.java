/*
 * Callbacks through which the presenter drives the ticket-selection screen. They cover three
 * loading indicators (general, seats and a blocking one) and the delivery of ticket, seat-map and
 * seat-selection results. They also report loyalty card validation, voucher errors and full-screen
 * errors.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import java.util.List;

import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;

/**
 * @desc Interfaz de comunicación entre el Presenter y la vista de selección de boletos
 * @see TicketsSelectPresenter
 */
public interface TicketsSelectView extends BaseMvpView {

    /**
     * Three callbacks share the TicketsResponse payload, so the view tells the regular, MovieYelmo
     * and voucher cases apart by which method is called, not by the data type.
     */
    void onTickets(final TicketsResponse ticketsResponse);

    void onTicketsMovieYelmo(final TicketsResponse ticketsResponse);

    void onTicketsVoucher(final TicketsResponse ticketsResponse);

    void showLoading();

    /**
     * Refreshing is driven by its own flag, separate from the showLoading/hideLoading pair, so the
     * two indicators can be toggled independently.
     */
    void setRefreshing(final boolean show);

    void hideLoading();

    void onSeats(final SeatsResponse seats);

    void showLoadingSeats();

    /**
     * The isApiSeats flag is the only input the view gets to decide how the blocking indicator
     * looks.
     */
    void showLoadingBlocked(final boolean isApiSeats);

    void hideLoadingSeats();

    /**
     * The selection result and the seat map arrive together, so the view can match the chosen
     * seats against the layout in a single call.
     */
    void onSeatsSelect(final SeatsSelectResponse selectedResponse, final SeatsResponse seatsResponse);

    void showFullScreenError(final String msg);

    void showFullScreenErrorMY(final String msg);

    /**
     * The total comes with the alert list rather than being derived from it, so it may differ from
     * alerts.size().
     */
    void showTicketAlert(final List<TicketAlert> alerts, final int total);

    void onTarjetaValida(LoyaltyDetailsResponse loyaltyDetails);

    void onTarjetaValidaError(String msg);

    void showVouchersErros(final String msg);

    void onGetDatabase(final boolean alimentos);
}
