/*
 * Presenter for the purchase flow. The view asks for seat selection, card validation, session
 * refresh, reservation and several kinds of payment through injected interactors. Each result
 * comes back through a listener callback, is stored in the presentation model and is passed to the
 * view only while a view is attached. After a payment, the saveTransaction methods build a Compra
 * from the stored seats, showtime, tickets and concessions, save it through the Realm helper, and
 * may send it for synchronization and subscribe the device's push token to topics. The
 * isPaymentOnProgress flag keeps a second PayTpv request from starting while one is pending.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisException;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.realmobjects.compras.request.AddPurchaseRequest;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ConcesionCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.ClubCinepolosInteractor;
import mx.com.ia.cinepolis4.domain.GetPurchasesPromotionsInteractor;
import mx.com.ia.cinepolis4.domain.PaymentInteractor;
import mx.com.ia.cinepolis4.domain.SelectSeatsInteractor;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.exception.CinepolisHttpException;
import mx.com.ia.cinepolis4.exception.CinepolisNetworkException;
import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;

import rx.Observable;

public class CompraPresenter extends SimpleDroidMVPPresenter<CompraView, CompraModel> implements SelectSeatsInteractor.OnGetSeats,
    PaymentInteractor.PaymentListener, ClubCinepolosInteractor.ClubcinepolisListener,
    GetPurchasesPromotionsInteractor.OnGetPurchasePromotions, YelmoIdInteractor.AddPurchaseListener,
    FirebaseInteractor.SubscribeToken, FirebaseInteractor.AddToken, FirebaseInteractor.DeleteTokenListener {

    private static final String TAG = "CompraPresenter";
    private FacebookAnalytics facebookAnalytics;

    /**
     * Guards pagoPayTpv against double submission. It is set when a PayTpv request starts, and it
     * is cleared by attachView, onReserva and onPaymentError.
     */
    private boolean isPaymentOnProgress;

    private SelectSeatsInteractor selectSeatsInteractor;
    private PaymentInteractor paymentInteractor;
    private ClubCinepolosInteractor clubCinepolosInteractor;
    private GetPurchasesPromotionsInteractor getPurchasesPromotionsInteractor;
    private YelmoIdInteractor yelmoIdInteractor;
    private FirebaseInteractor firebaseInteractor;

    private PreferencesHelper preferencesHelper;

    /**
     * Realm helper from the food module. The saveTransaction methods write every built Compra
     * through it, and saveTransactionMix also clears its stored products.
     */
    private RealmHelper realmAlimentos;

    /**
     * Registers this presenter as the listener on each injected interactor, so every interactor
     * result lands in the callbacks below. The Firebase interactor gets three separate listeners:
     * subscribe, add token and delete token. Preferences and the Realm helper are taken from the
     * application singletons here, so both singletons must exist before the presenter is built.
     */
    @Inject
    public CompraPresenter(SelectSeatsInteractor selectSeatsInteractor, PaymentInteractor paymentInteractor,
        ClubCinepolosInteractor clubCinepolosInteractor,
        GetPurchasesPromotionsInteractor getPurchasesPromotionsInteractor, YelmoIdInteractor yelmoIdInteractor,
        FirebaseInteractor firebaseInteractor) {
        this.selectSeatsInteractor = selectSeatsInteractor;
        this.selectSeatsInteractor.setListener(this);
        this.paymentInteractor = paymentInteractor;
        this.paymentInteractor.setListener(this);
        this.clubCinepolosInteractor = clubCinepolosInteractor;
        this.clubCinepolosInteractor.setListener(this);
        this.getPurchasesPromotionsInteractor = getPurchasesPromotionsInteractor;
        this.getPurchasesPromotionsInteractor.setListener(this);
        this.yelmoIdInteractor = yelmoIdInteractor;
        this.yelmoIdInteractor.setAddPurchaseListener(this);
        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
        this.firebaseInteractor.setAddTokenListener(this);
        this.firebaseInteractor.setDeleteTokenListener(this);
        preferencesHelper = CinepolisApplication.getInstance().getPreferences();

        realmAlimentos = App.getInstance().getRealmHelper();

    }

    @Override
    public void attachView(CompraView mvpView, CompraModel presentationModel) {
        // Resets the guard on every attach, so a PayTpv request still marked pending from a
        // previous view does not block payments on the new one.
        isPaymentOnProgress = false;
        super.attachView(mvpView, presentationModel);
    }

    @Override
    public void detachView() {
        // Stops only the seat, payment and club interactors. The promotions, purchase-sync and
        // Firebase interactors keep running, and their callbacks are guarded by the null-view
        // checks or are empty.
        selectSeatsInteractor.stop();
        paymentInteractor.stop();
        clubCinepolosInteractor.stop();
        super.detachView();
    }

    @Override
    public void onGetSeats(SeatsSelectResponse seats) {
        // The response is stored even when no view is attached. getCompra later reads its session
        // ID, and getTicketCompra reads its ticket list.
        getPresentationModel().setSeatsSelectResponse(seats);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onSeatsSelect(seats);
        }
    }

    @Override
    public void onGetSeatsException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network failures, including DNS failures reported as UnknownHostException, get the
            // generic network message. HTTP errors show the server-side message carried by the
            // exception, and anything else gets the unknown-error text. The false flag means the
            // screen is not closed.
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    @Override
    public void onReserva(CompraResponse compraResponse) {
        // A reservation result ends the pending payment, so pagoPayTpv accepts a new request
        // again.
        isPaymentOnProgress = false;
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onReserva(compraResponse);
        }
    }

    /**
     * The loyalty, annual-pass and zero-voucher callbacks store the response the same way, but
     * they leave isPaymentOnProgress unchanged.
     */
    @Override
    public void onPaymentLoyalty(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoClubCinepolis(compraResponse);
        }
    }

    @Override
    public void onPagoPaseAnual(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoPaseAnual(compraResponse);
        }
    }

    @Override
    public void onPagoVoucherCero(CompraResponse compraResponse) {
        getPresentationModel().setCompraResponse(compraResponse);
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onPagoVoucherCero(compraResponse);
        }
    }

    @Override
    public void onPaymentError(Exception e, int responseCode) {
        if (getMvpView() != null) {
            // The guard is cleared here so the user can retry the payment. Each failure is also
            // logged as a failed-purchase analytics event.
            isPaymentOnProgress = false;

            facebookAnalytics = new FacebookAnalytics(getMvpView().getContext());
            facebookAnalytics.logEVENT_PURCHASE_FAILEDEvent();

            getMvpView().hideLoading();
            boolean finish = false;
            // An HTTP 500 is the only response code that asks showError to close the screen; every
            // other code keeps it open.
            if (responseCode == 500) {
                finish = true;
            }

            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                boolean isTimeout = false;
                if (e.getCause() != null) {
                    // A timeout is detected by comparing the cause's message with the localized
                    // timeout string. For example, if the cause message equals that resource text,
                    // the user gets the email-contact dialog instead of a plain error, and the
                    // finish flag is not used on that path.
                    if (e.getCause().getMessage() != null && e.getCause().getMessage().equals(getMvpView().getContext().getString(R.string.timeout))) {
                        isTimeout = true;
                    }
                }
                String errorNewtworkMessage = getMvpView().getContext().getString(R.string.network_error);

                if (isTimeout) {
                    getMvpView().showEmailContacError(errorNewtworkMessage);
                } else {
                    getMvpView().showError(errorNewtworkMessage, finish);
                }
            } else if (e instanceof CinepolisHttpException || e instanceof CinepolisException) {
                getMvpView().showError(e.getMessage(), finish);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), finish);
            }
        }
    }

    @Override
    public void onValidaTarjeta(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            getMvpView().onTarjetaCCValidada(validaTarjetaClubCinepolisResponse);
        }

    }

    @Override
    public void onClubCinepolisException(Exception e) {
        // Handles failures from card validation with the same three-way split as the seat errors,
        // and never closes the screen.
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            if (e instanceof CinepolisNetworkException || e instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error), false);
            } else if (e instanceof CinepolisHttpException) {
                getMvpView().showError(e.getMessage(), false);
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error), false);
            }
        }
    }

    public void setSessionID(String sessionID) {
        getPresentationModel().setSessionID(sessionID);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        getPresentationModel().setPaymentMethod(paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        return getPresentationModel().getPaymentMethod();
    }

    /**
     * The request is sent first and the loading indicator is shown after it. The matching
     * hideLoading happens in onGetSeats or onGetSeatsException.
     */
    public void selectSeats(SeatsSelectRequest seatsSelectRequest) {
        selectSeatsInteractor.call(seatsSelectRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    public void validaTarjetaCC(ValidaTarjetaClubCinepolisRequest validaTarjetaClubCinepolisRequest) {
        clubCinepolosInteractor.validaTarjeta(validaTarjetaClubCinepolisRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Its result arrives in onRefreshSession, which refreshSessionForLorlavan relies on to
     * continue its flow.
     */
    public void resfrescaSession(String sessionID, String countryCode) {
        paymentInteractor.refrescaSesion(sessionID, countryCode);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    public void reserva(ReservaRequest reservaRequest) {
        paymentInteractor.reserva(reservaRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    public String getSeatsSelected() {
        return getPresentationModel().getSeatsSelected();
    }

    public void setSeatsSelected(String seatsSelected) {
        getPresentationModel().setSeatsSelected(seatsSelected);
    }

    /**
     * Unlike pagoPayTpv, this card payment has no in-progress guard, so repeated calls each send a
     * request.
     */
    public void pagoLorlavanTarjeta(CompraConTarjetaRequestV2 compraConTarjetaRequest) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        paymentInteractor.pagoConTarjeta(compraConTarjetaRequest);
    }

    public void pagoPayTpv(CompraConTarjetaRequestV2 compraConTarjetaRequest) {
        // Both conditions must hold. With no attached view, or with a PayTpv payment still
        // pending, the call is silently dropped and no request is sent.
        if (getMvpView() != null && !isPaymentOnProgress) {
            isPaymentOnProgress = true;
            getMvpView().showLoading();
            paymentInteractor.pagoConPayTpv(compraConTarjetaRequest);
        }
    }

    public void pagoPaseAnual(ReservaRequest reservaRequest) {
        paymentInteractor.pagoPaseAnual(reservaRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    public void pagoVoucher(CompraVoucherCeroRequest reservaRequest) {
        paymentInteractor.pagoVoucher(reservaRequest);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Shows no loading indicator. The response is stored in onLorlavanOrder only while a view is
     * attached.
     */
    public void lorlavanOrder(LorlavanOrderRequest lorlavanOrderRequest) {
        paymentInteractor.pagoLorlavanOrder(lorlavanOrderRequest);
    }

    /**
     * Saves a tickets-only purchase: the transaction number is empty and the product list is
     * empty, so getCompra sets neither a transaction number nor an order. This overload does not
     * subscribe to push topics.
     */
    public void saveTransaction(com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse compraBoletosResponse,
        String paymentMethod) {
        Compra compra = getCompra(
            compraBoletosResponse.getTicketsConfirmation().getBooking_id(), "", new ArrayList<>());
        realmAlimentos.saveCompra(compra);
        if (checkIfSynchronize()) {
            // The country code comes from preferences and falls back to "ES" when none is stored.
            AddPurchaseRequest request = new AddPurchaseRequest(compra, CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
            yelmoIdInteractor.addPurchase(request, true);
        }
    }

    /**
     * Returns true only when three things hold: a non-empty token is stored under
     * "clubcinepolisid.token", a "Settings" configuration is stored, and its feature list contains
     * "synchronize". In every other case, including a null feature list, the purchase stays local.
     */
    private boolean checkIfSynchronize() {
        if (!TextUtils.isEmpty(CinepolisApplication.getInstance().getPreferences().getString("clubcinepolisid.token", "")) &&
            CinepolisApplication.getInstance().getPreferences().getSerializable("Settings") != null) {
            ConfigurationResponse config = (ConfigurationResponse) CinepolisApplication.getInstance().getPreferences().getSerializable("Settings");
            if (config.features != null) {
                if (config.features.contains("synchronize")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void saveTransactionMix(
        com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse compraBoletosResponse,
        String paymentMethod,
        List<Producto> productos) {

        // Stored products are cleared before the combined ticket and food purchase is built and
        // saved.
        realmAlimentos.deleteProducts();

        // Both identifiers are passed, so the saved Compra gets the booking's tickets and
        // concessions, the food transaction number and the product order.
        Compra compra = getCompra(compraBoletosResponse.getTicketsConfirmation().getBooking_id(),
            compraBoletosResponse.getFoodsConfirmation().getTransaction_number(), productos);
        realmAlimentos.saveCompra(compra);
        if (checkIfSynchronize()) {
            AddPurchaseRequest request = new AddPurchaseRequest(compra, CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
            yelmoIdInteractor.addPurchase(request, true);
        }

        // Needs the showtime details in the presentation model; the movie ID and cinema ID become
        // the two topic subscriptions.
        subscribe(getPresentationModel().getShowtimeDetails().getMovie().getId(),
            preferencesHelper.getString("current.country", "ES"),
            getPresentationModel().getShowtimeDetails().getCinema().getId());
    }

    /**
     * Overload for the payment module's response type. Its booking ID is read through getBookingId
     * rather than getBooking_id. Otherwise it saves a tickets-only purchase like the first
     * overload, and then subscribes to the movie and cinema topics.
     */
    public void saveTransaction(CompraResponse compraResponse, String paymentMethod) {
        Compra compra = getCompra(compraResponse.getTicketsConfirmation().getBookingId(), "", new ArrayList<>());
        realmAlimentos.saveCompra(compra);
        if (checkIfSynchronize()) {
            AddPurchaseRequest request = new AddPurchaseRequest(compra, CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES"));
            yelmoIdInteractor.addPurchase(request, true);
        }

        subscribe(getPresentationModel().getShowtimeDetails().getMovie().getId(),
            preferencesHelper.getString("current.country", "ES"),
            getPresentationModel().getShowtimeDetails().getCinema().getId());
    }

    public void pagoConClubCinepolis(CompraClubCinepolisRequest compraRequest) {
        paymentInteractor.pagoConClubCinepolis(compraRequest);
        showLoading();
    }

    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Stops the same three interactors as detachView but keeps the view attached. Loading is
     * hidden only in the branch where the club interactor exists.
     */
    public void pause() {
        if (selectSeatsInteractor != null) {
            selectSeatsInteractor.stop();
        }
        if (paymentInteractor != null) {
            paymentInteractor.stop();
        }
        if (clubCinepolosInteractor != null) {
            clubCinepolosInteractor.stop();
            if (getMvpView() != null) {
                getMvpView().hideLoading();
            }
        }
    }

    /**
     * The result arrives in getPPromotions or getPPromotionsException. Neither callback touches
     * the loading indicator, because none is shown here.
     */
    public void getPurchasePromotions(String country_code, int movie_id, int cinema_id) {
        getPurchasesPromotionsInteractor.getPurchasesPromotions(country_code, movie_id, cinema_id);
    }

    @Override
    public void getPPromotions(PurchasePromotionsResponse response) {
        if (getMvpView() != null) {
            getMvpView().onGetPurchasesPromotions(response);
        }
    }

    @Override
    public void getPPromotionsException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().onGetPurchasesPromotionsError(e.getMessage());
        }
    }


    /**
     * Results of the purchase synchronization are ignored, whether it succeeds or fails.
     */
    @Override
    public void onAddPurchase(boolean synchronize) {

    }

    @Override
    public void onAddPurchaseError(Exception e) {

    }


    /*** Persist PURCHASE ***/
    public Compra getCompra(String boockingID, String transactionNumber, List<Producto> productos) {
        Compra compra = new Compra();
        compra.setPurchaseDate(DateUtil.getTodayServerFormat());
        compra.setSessionID(getPresentationModel().getSeatsSelectResponse().getSessionID());
        if (boockingID != null && !boockingID.isEmpty()) {
            compra.setPurchaseId(boockingID);
            compra.setConcessions(getConcesiones());
            compra.setTickets(getTicketCompra());
        }
        if (transactionNumber != null && !transactionNumber.isEmpty()) {
            compra.setTransactionNumber(transactionNumber);
        }
        // An empty product list leaves the order unset. Callers that buy only tickets pass a new
        // empty list.
        if (!productos.isEmpty()) {
            compra.setOrden(getOrder(productos));
        }

        return compra;
    }

    /**
     * Returns the URL of the route keyed "product_detail", or an empty string when routes are null
     * or when the key matches zero routes or more than one. Observable.from over a list emits
     * synchronously on subscribe, so filterRoutes is filled before its size is checked.
     */
    private String getPathDetail() {
        String url = "";
        List<Route> routes = App.getInstance().getRoutes();
        if (null != routes) {
            final List<Route> filterRoutes = new ArrayList<>();

            Observable<Route> observable = Observable.from(routes)
                .filter(route -> route.getKey().equals("product_detail"));
            observable.subscribe(filterRoutes::add);

            if (filterRoutes.size() == 1) {
                url = filterRoutes.get(0).getUrl();
            }

        }
        return url;
    }

    /**
     * Turns the selected seats and ticket types into two display strings on a TicketCompra. Each
     * seat is located by its area category code, its row is found by the row index of that row's
     * first seat, and the seat within the row by its column index.
     */
    private TicketCompra getTicketCompra() {
        TicketCompra ticketCompra = new TicketCompra();
        SeatsSelectResponse seatsSelectResponse = getPresentationModel().getSeatsSelectResponse();
        ShowtimeDetails showtimeDetails = getPresentationModel().getShowtimeDetails();
        SeatsLayout seatsLayout = getPresentationModel().getSeatsResponse().getSeatsLayout();
        List<TicketSelected> selectedTickets = getPresentationModel().getTicketsSelected();
        ticketCompra.setMovieName(showtimeDetails.getMovie().getName());
        ticketCompra.setCinemaName(showtimeDetails.getCinema().getName());
        ticketCompra.setMovieId(showtimeDetails.getMovie().getId());
        ticketCompra.setScreen(Integer.toString(showtimeDetails.getShowtime().getScreen()));
        ticketCompra.setImageURL(showtimeDetails.getMovie().getPoster());

        String seatsString = "";
        for (SeatSelected seatSelected : seatsSelectResponse.getTickets()) {
            Area area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
            if (area != null) {
                String seatString = "";
                final List<SeatsRow> seatsRows = new ArrayList<>();

                Observable<SeatsRow> observable = Observable.from(area.getRows())
                    .filter(seatsRow -> seatsRow.getSeats().get(0).getPosition().getRowIndex() == seatSelected.getRowIndex());
                observable.subscribe(seatsRows::add);

                if (seatsRows.size() > 0) {
                    SeatsRow seatsRow = seatsRows.get(0);
                    seatString = seatsRow.getPhysicalName();
                    final List<Seat> seats = new ArrayList<>();

                    Observable<Seat> observable2 = Observable.from(seatsRow.getSeats())
                        .filter(seat -> seat.getPosition().getColumnIndex() == seatSelected.getColumnIndex());
                    observable2.subscribe(seats::add);

                    if (seats.size() > 0) {
                        // Numeric row names get a prefix. For row "5" and seat ID 12 the entry is
                        // "F5 - B12, ", while for row "A" and seat 12 it is "A12, ". Every entry
                        // ends with ", ".
                        if (ViewUtils.isNumber(seatString)) {
                            String seatStringAux = "F".concat(seatString);
                            seatString = seatStringAux.concat(" - B" + seats.get(0).getId() + ", ");
                        } else {
                            seatString = seatString + seats.get(0).getId() + ", ";
                        }
                    }
                }
                // When the area is found but no row or seat matches, the entry is just the row
                // name or an empty string, with no trailing separator.
                seatsString = seatsString.concat(seatString);
            }
        }
        // Drops the last two characters, the trailing ", ". For example, "F5 - B12, F5 - B13, "
        // becomes "F5 - B12, F5 - B13".
        seatsString = seatsString.substring(0, seatsString.length() - 2);
        ticketCompra.setSeats(seatsString);
        ticketCompra.setShowtime(showtimeDetails.getShowtime().getDatetime());
        String ticketsString = "";
        for (TicketSelected ticketSelected : selectedTickets) {
            // Ticket types with a quantity of zero are left out. Each listed type becomes a line
            // such as "Adult (2) \n".
            if (ticketSelected.getQuantity() > 0) {
                ticketsString = ticketsString.concat(ticketSelected.getTypeTicket() + " (" + Integer.toString(ticketSelected.getQuantity()) + ") \n");
            }
        }
        // Removes the final space and newline. For example, "Adult (2) \nChild (1) \n" becomes
        // "Adult (2) \nChild (1)".
        ticketsString = ticketsString.substring(0, ticketsString.length() - 2);
        ticketCompra.setTickets(ticketsString);
        return ticketCompra;
    }

    /**
     * Copies each concession selected in the presentation model into a ConcesionCompra, keeping
     * its item ID, name, description and selected quantity.
     */
    private List<ConcesionCompra> getConcesiones() {
        List<ConcesionCompra> concesiones = new ArrayList<>();
        for (Concessions concession : getPresentationModel().getConcessionSelected()) {
            ConcesionCompra concesionCompra = new ConcesionCompra();
            concesionCompra.setItemId(concession.getItem_id());
            concesionCompra.setName(concession.getName());
            concesionCompra.setDescription(concession.getDescription());
            concesionCompra.setQuantity(concession.getCantidadSeleccionada());
            concesiones.add(concesionCompra);
        }
        return concesiones;
    }

    private List<ProductoCompra> getOrder(List<Producto> productos) {
        List<ProductoCompra> order = new ArrayList<>();
        for (Producto prod : productos) {
            ProductoCompra product = new ProductoCompra(prod);
            // A non-empty image name is rewritten to the product-detail route plus "/642x357/"
            // plus the name. When no single route matches, getPathDetail returns "" and the result
            // starts with "/642x357/".
            if (product.getImageURL() != null && !product.getImageURL().isEmpty()) {
                String url = getPathDetail().concat("/642x357/" + product.getImageURL());
                product.setImageURL(url);
            }
            order.add(product);
        }

        return order;
    }

    @Override
    public void onLorlavanOrder(LorlavanOrderResponse lorlavanResponse) {
        if (getMvpView() != null) {
            getPresentationModel().setLorlavanOrderResponse(lorlavanResponse);
            getMvpView().onGetLorlavanOrder(lorlavanResponse);
        }
    }

    /**
     * Sends two topic subscriptions with the same push token, one of type "purchase" keyed by the
     * movie ID and one of type "cinema" keyed by the cinema ID. The results reach OnSubscribeToken
     * and OnSubscribeTokenError, which ignore them.
     */
    public void subscribe(int movie_id, String countryCode, int idCinema) {
        AddFirebaseTopicRequest request = new AddFirebaseTopicRequest();
        request.setCountryCode(countryCode);
        request.setTopicType("purchase");
        request.setToken(FirebaseInstanceId.getInstance().getToken());
        request.setId(movie_id);
        firebaseInteractor.subscribeToken(request);
        AddFirebaseTopicRequest requestTopicCinema = new AddFirebaseTopicRequest();
        requestTopicCinema.setCountryCode(countryCode);
        requestTopicCinema.setTopicType("cinema");
        requestTopicCinema.setToken(FirebaseInstanceId.getInstance().getToken());
        requestTopicCinema.setId(idCinema);
        firebaseInteractor.subscribeToken(requestTopicCinema);
    }

    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse response) {

    }

    @Override
    public void OnSubscribeTokenError(Throwable throwable) {

    }

    /**
     * Refreshes the session stored in the presentation model for the current country, with "ES" as
     * the default. The interactor then calls onRefreshSession, which hands control back to the
     * view.
     */
    public void refreshSessionForLorlavan() {
        String country =
            CinepolisApplication.getInstance().getPreferences().getString("current.country", "ES");
        String session = getPresentationModel().getSessionID();
        resfrescaSession(session, country);
    }

    @Override
    public void onRefreshSession() {
        // Unlike the other callbacks, this one does not check whether a view is attached before
        // calling it.
        getMvpView().onRefreshSessionForLorlavan();
    }

    /**
     * Registers the device token together with the platform name, country and the given movie
     * value. deleteTokenMovieYelmo builds the same request and sends it for removal instead, and
     * both results are ignored by the empty callbacks below.
     */
    public void addTokenMovieYelmo(String movieYelmo) {

        AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
        request.setPlataform(App.getInstance().getString(R.string.android_plataform));
        request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        String token = FirebaseInstanceId.getInstance().getToken();
        request.setToken(token);
        request.setMovieYelmo(movieYelmo);
        firebaseInteractor.addToken(request);
    }

    public void deleteTokenMovieYelmo(String movieYelmo) {

        AddFirebaseTokenRequest request = new AddFirebaseTokenRequest();
        request.setPlataform(App.getInstance().getString(R.string.android_plataform));
        request.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        String token = FirebaseInstanceId.getInstance().getToken();
        request.setToken(token);
        request.setMovieYelmo(movieYelmo);
        firebaseInteractor.deleteToken(request);
    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse response) {

    }

    @Override
    public void OnAddTokenError(Throwable throwable) {
    }

    @Override
    public void onDelete(AddFirebaseTokenResponse response) {

    }

    @Override
    public void onDeleteError(Throwable throwable) {

    }

}
