/*
 * Runs a ticket purchase on top of CompraModel, which createPresentationModel fills from the
 * intent extras and the presenter then holds. onPostCreate starts the session timer and places the
 * first step without a back-stack entry; later steps are pushed with startNextFragment and call
 * the public methods here to read the model and build one request per payment path. The builders
 * share fillRequest, and every purchase answer from the presenter ends in endSession and a
 * receipt. The purchaseDone flag then makes back, and onCancelCompra, close the flow without
 * cancelling the order.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.database.DBHelper;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.Funcion;
import com.ia.alimentoscinepolis.models.boletos.Pelicula;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.responses.WebViewResponse;
import com.ia.alimentoscinepolis.ui.compra.metododepago.WebViewPaymentFragment;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.notifications.NotificationListener;
import com.ia.alimentoscinepolis.ui.setup.AlimentosFragment;
import com.ia.alimentoscinepolis.ui.setup.interfaces.TitleListener;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.models.Movie;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.request.LorlavanOrderRequest;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.ConfirmacionFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.PaymentMethodFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.ResultFragment;
import mx.com.ia.cinepolis4.ui.compra.formapago.UserDataFragment;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraConTarjetaRequestV2;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraVoucherCeroRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ValidaTarjetaClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.CompraResponse;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.response.ValidaTarjetaClubCinepolisResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.SeatSelectionFragment;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.sugerencia.SugerenciaFragment;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsSettingsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

/**
 * Purchase flow opened by TicketsSelectActivity: seats, food suggestion, buyer data, payment
 * method, confirmation and receipt, one fragment each in R.id.container. It keeps the purchase
 * state in CompraModel and runs CompraPresenter's call for the chosen payment path. The session
 * timer starts with the seats session and stops once a purchase is confirmed.
 */
public class CompraActivity extends BaseActivity<CompraModel, CompraView, CompraPresenter>
        implements CompraView, SessionTimerListener, NotificationListener, App.SaveTransactionListener,
        WebViewPaymentFragment.WebViewListeners, TitleListener {

    /**
     * Preference key of the country code sent with every request; getCountry falls back to "ES"
     * when nothing is stored under it.
     */
    private static final String COUNTRY_KEY = "current.country";

    /** Set once UserDataFragment has shown the confirmation; later it goes to payment first. */
    public boolean corfirmationViewed;

    /**
     * Loading overlay: while it is visible onBackPressed returns at once, and showLoading,
     * hideLoading and the web view callbacks switch it.
     */
    private View loading;
    /**
     * Written by setLoadingMessage and never cleared here, so a message stays until it is
     * replaced.
     */
    private TextView tvLoadingMessage;
    /**
     * Only one step waits for a loyalty check at a time: setCinepolisActivityPurchaseService
     * replaces the previous one, and it is null until a step sets it.
     */
    private CinepolisActivityPurchaseService purchaseService;
    /**
     * Read once from the extras and handed only to the seat selection step; null when the intent
     * has no extras or no such key.
     */
    private TicketsResponse ticketsResponse;
    /**
     * Chooses the step after seats: true opens the food suggestion, false goes straight to the
     * buyer data.
     */
    private boolean addFoods;
    /**
     * Banner URL for the receipt; it stays "" until a promotion answer names a resource and is
     * reset to "" on error.
     */
    private String purchasePromotions = "";
    /**
     * Built in onGetLorlavanOrder and sent in onWebViewSuccess, so it holds the state captured
     * when the gateway order arrived; null before the first order.
     */
    private CompraConTarjetaRequestV2 cardRequest;
    /**
     * Set only by endSession; from then on back closes the flow and onCancelCompra no longer
     * cancels the order.
     */
    private boolean purchaseDone;
    /**
     * Written by onTarjetaCCValidada when the answer has a points entry; otherwise it keeps its
     * previous value.
     */
    private float loyaltyBalance;

    /** Steps waiting for the loyalty card check that the activity runs for them. */
    public interface CinepolisActivityPurchaseService {
        /**
         * Called after a loyalty check answers with a non-null response; the step reads the result
         * through getLoyaltyBalance.
         */
        void onLoyaltyResponse();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be the action bar before showBackArrow, which does nothing while
        // getSupportActionBar is null.
        setSupportActionBar(toolbar);
        showBackArrow();
        if (getSupportActionBar() != null) {
            // Only the icon changes; Up still goes to onBackPressed through onOptionsItemSelected.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
        loading = findViewById(R.id.loading);
        tvLoadingMessage = (TextView) findViewById(R.id.loading_message);

        Bundle extras = getIntent().getExtras();
        ticketsResponse = extras != null ? (TicketsResponse) extras.getSerializable("tickets_response") : null;
        addFoods = extras != null && extras.getBoolean("addFoods", false);

        // Registers this activity with the shared App instance for saved transactions,
        // notifications and session events; onResume registers the session listener again.
        App.getInstance().setSaveTransactionListener(this);
        App.getInstance().setNotificationListener(this);
        App.getInstance().setSessionListener(this, this);
    }

    // The presenter holds the model from onStart on, so the first step is shown after it.
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Only on a fresh start: after re-creation the fragment manager restores the current step,
        // and the timer is not started again here.
        if (savedInstanceState == null) {
            // The session ID is read from the seats response in the model, so the seats_response
            // extra has to be present.
            String sessionID = getPresenter().getPresentationModel().getSeatsResponse().getSessionID();
            getPresenter().setSessionID(sessionID);
            // The minutes come from the stored settings; with none stored, getSessionMinutes gives
            // 0.
            App.getInstance().startSessionTimer(sessionID, getSessionMinutes());

            SeatsSelectResponse seatsSelected = extras != null ? (SeatsSelectResponse) extras.getSerializable("SeatsSelectResponse") : null;
            // Seats already reserved elsewhere: the seat step is skipped and the flow opens on the
            // food suggestion or the buyer data.
            if (seatsSelected != null) {
                getPresenter().getPresentationModel().setSeatsSelectResponse(seatsSelected);
                showFirstFragment(getStepAfterSeats());
            } else {
                // Otherwise the seat step opens with the room layout, showtime, tickets and annual
                // pass flag as arguments.
                Bundle args = new Bundle();
                args.putSerializable("seats_response", getPresenter().getPresentationModel().getSeatsResponse());
                args.putSerializable("showtime_details", getShowtimeDetails());
                args.putSerializable("tickets_response", ticketsResponse);
                args.putBoolean("annual_pass", isBuyWithAnnualPass());
                Fragment seats = new SeatSelectionFragment();
                seats.setArguments(args);
                showFirstFragment(seats);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setSessionListener(this, this);
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected CompraModel createPresentationModel() {
        // Every value the steps read starts here: a missing key leaves its field null and the
        // flags false, and with no extras at all the model starts empty.
        CompraModel model = new CompraModel();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            model.setSeatsResponse((SeatsResponse) extras.getSerializable("seats_response"));
            model.setShowtimeDetails((ShowtimeDetails) extras.getSerializable("showtime_details"));
            model.setTicketsDetails((List<TicketSelected>) extras.getSerializable("tickets_details"));
            model.setConcessions((List<Concessions>) extras.getSerializable("concessions"));
            model.setTicketsSettings((TicketsSettingsResponse) extras.getSerializable("tickets_settings"));
            model.setBuyWithAnnualPass(extras.getBoolean("isBuyWithAnnualPass"));
            model.setBuyWithVoucher(extras.getBoolean("isBuyWithVoucher"));
            model.setVoucher(extras.getString("voucher"));
        }
        return model;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_compra;
    }

    @Override
    public android.content.Context getContext() {
        return this;
    }

    // ---- navigation between steps ----

    private void showFirstFragment(Fragment fragment) {
        // No back-stack entry, so on the first step the count is 0 and onBackPressed cancels the
        // order and finishes instead of popping.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void startNextFragment(Fragment fragment) {
        // Each step gets an entry named after its class, so back pops one step;
        // commitAllowingStateLoss lets steps pushed from network answers go through after the
        // state is saved, at the cost of losing that change if the activity is re-created.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    /** Takes the current step away: the last pushed one, or the first step if none was pushed. */
    public void removeFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // After the payment page answers, that page is the last pushed step, so popping it returns
        // to the step below.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            Fragment current = fm.findFragmentById(R.id.container);
            if (current != null) {
                fm.beginTransaction().remove(current).commitAllowingStateLoss();
            }
        }
    }

    /** Puts the payment-method list under the next step, so going back from there reaches it. */
    public void insertPaymentFragment() {
        startNextFragment(new PaymentMethodFragment());
    }

    private Fragment getStepAfterSeats() {
        // For example, addFoods false gives UserDataFragment, and true gives the suggestion with
        // the tickets, showtime and featured products as arguments.
        if (!addFoods) {
            return new UserDataFragment();
        }
        Bundle args = new Bundle();
        args.putSerializable("InfoTicket", getBoletos());
        args.putSerializable("ShowTime", getShowtimeDetails());
        args.putSerializable("Productos", getSuggestedProducts());
        Fragment sugerencia = SugerenciaFragment.newInstance();
        sugerencia.setArguments(args);
        return sugerencia;
    }

    private ArrayList<Producto> getSuggestedProducts() {
        ArrayList<Producto> productos = new ArrayList<>();
        // Any failure while reading the food database leaves the list empty instead of stopping
        // the flow.
        try {
            DBHelper dbHelper = new DBHelper(getApplicationContext());
            productos.addAll(dbHelper.getProductosDestacados());
            dbHelper.close();
        } catch (Exception e) {
            // Without the food database the suggestion shows no products.
        }
        return productos;
    }

    /** Opens the food menu for this ticket purchase; tickets and food are paid together there. */
    public void startAlimentos() {
        Bundle args = new Bundle();
        // Requires showtime details with a cinema; the food screen gets the same Boletos that the
        // suggestion step is built with.
        args.putString("CinemaVistaId", getShowtimeDetails().getCinema().getVistaId());
        args.putSerializable("Boletos", getBoletos());
        args.putSerializable("TipoCompra", TipoCompra.BOLETOS_ALIMENTOS);
        // Concessions already chosen go along only when the list has items; a null or empty list
        // sends none.
        if (getConcessionsSelected() != null && !getConcessionsSelected().isEmpty()) {
            args.putSerializable("Concessions", (Serializable) getConcessionsSelected());
        }
        AlimentosFragment alimentos = new AlimentosFragment();
        alimentos.setArguments(args);
        // The menu calls updateTitleAlimentos through this listener.
        alimentos.setTitleListener(this);
        startNextFragment(alimentos);
    }

    /** The food menu of the ticket order is the cinema's: its name is the title. */
    @Override
    public void updateTitleAlimentos() {
        setTitle(getShowtimeDetails().getCinema().getName());
    }

    private Boletos getBoletos() {
        ShowtimeDetails details = getShowtimeDetails();
        Boletos boletos = new Boletos();
        // Session and cinema come from the seat reservation and the showtime; the seat text is
        // stored twice, as the current and the unmodified seats.
        boletos.setIdSesion(getSeatSelectRespose().getSessionID());
        boletos.setComplejo(details.getCinema().getName());
        boletos.setIdVistaComplejo(details.getCinema().getVistaId());
        boletos.setAnnualPass(isBuyWithAnnualPass());
        String seats = getSeatsString();
        boletos.setAsientos(seats);
        boletos.setAsientosSinModificar(seats);

        Funcion funcion = new Funcion();
        funcion.setIdFuncion(details.getShowtime().getVistaId());
        funcion.setFechaHora(details.getShowtime().getDatetime());
        funcion.setSala(details.getShowtime().getScreen());
        boletos.setDetalleFuncion(funcion);

        Pelicula pelicula = new Pelicula();
        pelicula.setId(details.getMovie().getId());
        pelicula.setNombrePelicula(details.getMovie().getName());
        pelicula.setPoster(details.getMovie().getPoster());
        pelicula.setDuracion(details.getMovie().getLength());
        boletos.setPelicula(pelicula);

        // The tickets alone: the products of the tickets screen and the food are added by each screen.
        List<TipoBoleto> tipos = new ArrayList<>();
        // Prices arrive in cents: a line of 2 tickets at 850 gives 2 * 850 / 100 = 17.0, which is
        // added to total and shown as formatted money.
        float total = 0f;
        for (TicketSelected ticket : getTicketsSelected()) {
            // Ticket types with quantity 0 are left out of both the list and the total.
            if (ticket.getQuantity() > 0) {
                float amount = ticket.getQuantity() * ticket.getPrice() / 100f;
                total += amount;
                TipoBoleto tipo = new TipoBoleto();
                tipo.setTipo(ticket.getTypeTicket());
                tipo.setCantidad(ticket.getQuantity());
                // The amount is formatted by the currency helper and then passed through
                // pointToComma.
                tipo.setPrecio(ViewUtils.pointToComma(CurrencyUtils.foatToMoney(this, amount)));
                tipo.setFormatName(ticket.getFormatName());
                tipos.add(tipo);
            }
        }
        boletos.setTiposBoletos(tipos);
        boletos.setTotal(total);
        return boletos;
    }

    /** Seats as "row+seat" joined by ", ", e.g. "F5 - B12, A3"; numeric rows get the F/B form. */
    private String getSeatsString() {
        String result = "";
        SeatsLayout layout = getSeatsLayout();
        // Each reserved ticket is found by its area code, then by the row whose first seat has its
        // row index, then by the column index; a ticket whose area is not found adds nothing.
        for (SeatSelected selected : getSeatSelectRespose().getTickets()) {
            Area area = layout.findArea(selected.getAreaCategoryCode());
            if (area == null) {
                continue;
            }
            for (SeatsRow row : area.getRows()) {
                // Rows without seats are skipped, since the row index is read from the first seat.
                if (row.getSeats().isEmpty() || row.getSeats().get(0).getPosition().getRowIndex() != selected.getRowIndex()) {
                    continue;
                }
                for (Seat seat : row.getSeats()) {
                    if (seat.getPosition().getColumnIndex() == selected.getColumnIndex()) {
                        String name = row.getPhysicalName();
                        // Row name "7" with seat "4" gives "F7 - B4", and name "C" with seat "10"
                        // gives "C10"; an empty name does not match the digit pattern, so only the
                        // seat id is written.
                        String text = name.matches("\\d+") ? "F" + name + " - B" + seat.getId() : name + seat.getId();
                        // The first text starts the result, and each later one is appended after
                        // ", ".
                        result = result.isEmpty() ? text : result + ", " + text;
                    }
                }
            }
        }
        return result;
    }

    public void startConfirmationAnnualPass() {
        // The method is set before the request is built, so onPurchaseConfirmed later saves the
        // transaction under ANNUAL_PASS; the bill-to is the one already stored, so it must have
        // been set before.
        setPaymentMethod(PaymentMethod.ANNUAL_PASS);
        generarReservaRequest(getBillTo());
        startNextFragment(new ConfirmacionFragment());
    }

    public void startConfirmationVoucher() {
        // Same as the annual pass path but with VOUCHER; voucherRedention later copies its fields
        // from this reservation request.
        setPaymentMethod(PaymentMethod.VOUCHER);
        generarReservaRequest(getBillTo());
        startNextFragment(new ConfirmacionFragment());
    }

    public void showBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideBackArrow() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    public void setLoadingMessage(String message) {
        tvLoadingMessage.setText(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes through onBackPressed, so it follows the same loading and finished-purchase
        // rules as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the overlay shows, so a request in flight cannot be left by
        // going back.
        if (loading.getVisibility() == View.VISIBLE) {
            return;
        }
        // After a confirmed purchase or booking, back closes the whole flow instead of returning
        // to a step.
        if (purchaseDone) {
            finishPurchase();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Otherwise one step is popped; only the first step has no entry.
            getSupportFragmentManager().popBackStack();
        } else {
            // Back from the first step cancels the order; the tickets screen then reloads.
            App.getInstance().cancelOrden();
            finish();
        }
    }

    /** Closes the flow and the tickets screen behind it. */
    private void finishPurchase() {
        Intent data = new Intent();
        // The result is RESULT_CANCELED with EndSession true in every case, after a completed
        // purchase as well as after a cancelled one.
        data.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }

    // ---- data the steps read ----

    public ShowtimeDetails getShowtimeDetails() {
        return getPresenter().getPresentationModel().getShowtimeDetails();
    }

    public Movie getMovieInfo() {
        // null when the model has no showtime details.
        return getShowtimeDetails() != null ? getShowtimeDetails().getMovie() : null;
    }

    public List<TicketSelected> getTicketsSelected() {
        return getPresenter().getPresentationModel().getTicketsSelected();
    }

    public List<Concessions> getConcessionsSelected() {
        return getPresenter().getPresentationModel().getConcessionSelected();
    }

    public SeatsSelectResponse getSeatSelectRespose() {
        return getPresenter().getPresentationModel().getSeatsSelectResponse();
    }

    public SeatsLayout getSeatsLayout() {
        return getPresenter().getPresentationModel().getSeatsResponse().getSeatsLayout();
    }

    public TicketsSettingsResponse getTicketSettings() {
        return getPresenter().getPresentationModel().getTicketsSettings();
    }

    public CompraResponse getCompraResponse() {
        return getPresenter().getPresentationModel().getCompraResponse();
    }

    public String getPurchasePromotions() {
        return purchasePromotions;
    }

    /** Total of the selected seats in currency units (the response gives cents). */
    public float getCurrentPurchaseValue() {
        SeatsSelectResponse response = getSeatSelectRespose();
        // For example, a total of 1750 gives 17.5, and a missing response or total gives 0.
        return response == null || response.getTotalValue() == null ? 0f : response.getTotalValue().intValue() / 100f;
    }

    public boolean isBuyWithAnnualPass() {
        return getPresenter().getPresentationModel().isBuyWithAnnualPass();
    }

    public boolean isBuyWithVoucher() {
        return getPresenter().getPresentationModel().isBuyWithVoucher();
    }

    /** The buyer's loyalty card: the one entered in this purchase, else the saved one, else "". */
    public String getLoyaltyCard() {
        String tcc = getPresenter().getPresentationModel().getTcc();
        if (tcc == null || tcc.isEmpty()) {
            tcc = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        }
        return tcc != null ? tcc : "";
    }

    public BillTo getBillTo() {
        return getPresenter().getPresentationModel().getBillTo();
    }

    public void setBillTo(BillTo billTo) {
        getPresenter().getPresentationModel().setBillTo(billTo);
    }

    public PaymentMethod getPaymentMethod() {
        return getPresenter().getPaymentMethod();
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // The presenter keeps the method; onReserva and onPurchaseConfirmed read it back to choose
        // the receipt and to label the saved transaction.
        getPresenter().setPaymentMethod(paymentMethod);
    }

    /** The points balance of the card last validated (0 before any). */
    public float getLoyaltyBalance() {
        return loyaltyBalance;
    }

    public void setCinepolisActivityPurchaseService(CinepolisActivityPurchaseService service) {
        this.purchaseService = service;
    }

    /** Keeps the buyer data; with saveData it is also stored for the next purchase. */
    public void setUserData(BillTo billTo, String tcc, boolean saveData) {
        CompraModel model = getPresenter().getPresentationModel();
        model.setBillTo(billTo);
        model.setTcc(tcc);
        model.setSaveData(saveData);
        // billTo must not be null when saveData is true, since its name, email and phone are read
        // here.
        if (saveData) {
            App.getInstance().setDatosUsuario(billTo.getFullName(), billTo.getEmail(), billTo.getPhone(), tcc);
        }
    }

    public void setSeatsSelected(String seats) {
        // The presenter keeps this text, and fillRequest and addSeatsToReservaRequest copy it into
        // the requests.
        getPresenter().setSeatsSelected(seats);
    }

    // ---- requests for each payment path ----

    private String getCountry() {
        return preferencesHelper.getString(COUNTRY_KEY, "ES");
    }

    private void fillRequest(ReservaRequest request, BillTo billTo) {
        // Sets the fields shared by every ReservaRequest subtype; it needs showtime details and a
        // seat reservation in the model, and it takes the seats text the presenter holds at call
        // time.
        ShowtimeDetails details = getShowtimeDetails();
        request.setCountryCode(getCountry());
        request.setSessionID(getSeatSelectRespose().getSessionID());
        request.setBillTo(billTo);
        request.setOrderType(getString(R.string.order_type_tickets));
        request.setShowtime_vista_id(details.getShowtime().getVistaId());
        request.setCinema_vista_id(details.getCinema().getVistaId());
        request.setFireBaseToken(FirebaseInstanceId.getInstance().getToken());
        request.setSeats(getPresenter().getSeatsSelected());
    }

    public void generarReservaRequest(BillTo billTo) {
        // Stores the bill-to in the model and the new request beside it; reserva, compraPaseAnual
        // and voucherRedention all read this stored request.
        setBillTo(billTo);
        ReservaRequest request = new ReservaRequest();
        fillRequest(request, billTo);
        getPresenter().getPresentationModel().setReservaRequest(request);
    }

    public ReservaRequest getReservaRequest() {
        return getPresenter().getPresentationModel().getReservaRequest();
    }

    public void createLoyaltyRequest(BillTo billTo, String tcc) {
        // Unlike generarReservaRequest, the bill-to goes only into the request, not into the
        // model.
        CompraClubCinepolisRequest request = new CompraClubCinepolisRequest();
        fillRequest(request, billTo);
        request.setTcc(tcc);
        getPresenter().getPresentationModel().setCompraClubCinepolisRequest(request);
    }

    public CompraClubCinepolisRequest getClubCinepolisRequest() {
        return getPresenter().getPresentationModel().getCompraClubCinepolis();
    }

    public void generarCompraConTarjetaRequest() {
        CompraConTarjetaRequest request = new CompraConTarjetaRequest();
        // Uses the stored bill-to, which must have been set first, and getLoyaltyCard, which
        // prefers the card entered in this purchase.
        fillRequest(request, getBillTo());
        request.setTcc(getLoyaltyCard());
        // The fingerprint is whatever the model holds, null if nothing set it.
        request.setCyberSourceFingerprint(getPresenter().getPresentationModel().getCybersourceFingerprint());
        getPresenter().getPresentationModel().setCompraConTarjetaRequest(request);
    }

    /** The seats text is built by the confirmation step; the pending requests take it from there. */
    public void addSeatsToReservaRequest() {
        String seats = getPresenter().getSeatsSelected();
        // Each pending request is updated only if it has been built; one built later gets the
        // seats from fillRequest instead.
        if (getReservaRequest() != null) {
            getReservaRequest().setSeats(seats);
        }
        if (getClubCinepolisRequest() != null) {
            getClubCinepolisRequest().setSeats(seats);
        }
    }

    public void selectSeats(SeatsSelectRequest request) {
        getPresenter().selectSeats(request);
    }

    public void validaTarjetaClubCinepolis(BillTo billTo, String tcc, boolean saveData) {
        // The user data is stored first, so getLoyaltyCard already returns this card while the
        // check runs.
        setUserData(billTo, tcc, saveData);
        ValidaTarjetaClubCinepolisRequest request = new ValidaTarjetaClubCinepolisRequest();
        request.setCardNumber(tcc);
        request.setConuntryCode(getCountry());
        // onTarjetaCCValidada reads only the balance list, so the transaction history is not asked
        // for.
        request.setIncludeTransactions(false);
        getPresenter().validaTarjetaCC(request);
    }

    public void getPromotion() {
        ShowtimeDetails details = getShowtimeDetails();
        // Requires showtime details with a movie and a cinema, whose ids go with the country.
        getPresenter().getPurchasePromotions(getCountry(), details.getMovie().getId(), details.getCinema().getId());
    }

    public void reserva() {
        // Sends the request stored by generarReservaRequest, or null if it was never built.
        getPresenter().reserva(getReservaRequest());
    }

    public void pagoConClubCinepolis() {
        // Sends the request stored by createLoyaltyRequest.
        getPresenter().pagoConClubCinepolis(getClubCinepolisRequest());
    }

    public void compraPaseAnual() {
        // The annual pass path reuses the plain reservation request.
        getPresenter().pagoPaseAnual(getReservaRequest());
    }

    public void voucherRedention() {
        // Requires generarReservaRequest to have run: six of its fields are copied, and the
        // voucher comes from the model, set from the extras or by startClearOneTransaction.
        ReservaRequest base = getReservaRequest();
        CompraVoucherCeroRequest request = new CompraVoucherCeroRequest();
        request.setCountryCode(base.getCountryCode());
        request.setSessionID(base.getSessionID());
        request.setBillTo(base.getBillTo());
        request.setOrderType(base.getOrderType());
        request.setFirebaseToken(base.getFireBaseToken());
        request.setSeats(base.getSeats());
        request.setVoucher(getPresenter().getPresentationModel().getVoucher());
        getPresenter().pagoVoucher(request);
    }

    /**
     * A zero-value purchase paid with the given folio. The voucher path has already sent its
     * redemption and passes "", so nothing more is sent.
     */
    public void startClearOneTransaction(String folio) {
        // null or "" sends nothing; any other folio replaces the voucher in the model before the
        // redemption is sent.
        if (folio != null && !folio.isEmpty()) {
            getPresenter().getPresentationModel().setVoucher(folio);
            voucherRedention();
        }
    }

    /** Card payment: the session is refreshed, then the gateway order is asked for. */
    public void refreshSessionForInitLorlavanTransaction() {
        String sessionID = getSeatSelectRespose().getSessionID();
        // The presenter gets the current session ID before the refresh, and the timer is stopped
        // and started again with the full session time.
        getPresenter().setSessionID(sessionID);
        App.getInstance().interruptSessionTimer();
        App.getInstance().startSessionTimer(sessionID, getSessionMinutes());
        getPresenter().refreshSessionForLorlavan();
    }

    private int getSessionMinutes() {
        ConfigurationResponse config = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");
        // Settings is read as a serialized ConfigurationResponse; without it the timer gets 0
        // minutes.
        return config != null ? config.purchase_session_time : 0;
    }

    // ---- CompraView ----

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void showError(String title, boolean finish) {
        // The overlay is hidden first so back works again; an activity that is already finishing
        // gets no dialog.
        hideLoading();
        if (isFinishing()) {
            return;
        }
        DialogBuilder.showAlertDialog(title, getString(R.string.accept), this, false, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                // With finish true, accepting cancels the order and closes the flow; with false
                // the dialog only closes, leaving the buyer on the current step.
                if (finish) {
                    App.getInstance().cancelOrden();
                    finishPurchase();
                }
            }
        });
    }

    @Override
    public void showCallCineticketError(String phone) {
        // Always terminal: the message carries the phone number, and accepting it cancels the
        // order.
        showError(getString(R.string.compra_error_telefono, phone), true);
    }

    /** The payment may have gone through: the buyer is told to check the mail before retrying. */
    @Override
    public void showEmailContacError(String email) {
        hideLoading();
        DialogBuilder.showAlertDialog(getString(R.string.compra_error_sin_respuesta, email), getString(R.string.accept), this, false,
                new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        // Only the timer stops: unlike the closing path of showError, the order is
                        // not cancelled here.
                        App.getInstance().interruptSessionTimer();
                        finishPurchase();
                    }
                });
    }

    @Override
    public void onSeatsSelect(SeatsSelectResponse seatsSelectResponse) {
        // The next step reads the seat reservation from the model, not from this argument.
        startNextFragment(getStepAfterSeats());
    }

    @Override
    public void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse response) {
        // The points entry is the one whose key equals the points string, and the last match wins;
        // balance "125.5" gives 125.5, and a balance that is not a number throws
        // NumberFormatException.
        if (response != null && response.getBalanceList() != null) {
            for (LoyaltyDetailsResponse.balanceList item : response.getBalanceList()) {
                if (getString(R.string.points).equals(item.getKey())) {
                    loyaltyBalance = Float.parseFloat(item.getBalance());
                }
            }
        }
        // A null response leaves the waiting step without a callback.
        if (response != null && purchaseService != null) {
            purchaseService.onLoyaltyResponse();
        }
    }

    /**
     * This and the other payment answers below all go to onPurchaseConfirmed.
     */
    @Override
    public void onPagoConTarjeta(CompraResponse compraResponse) {
        onPurchaseConfirmed(compraResponse);
    }

    @Override
    public void onPagoClubCinepolis(CompraResponse compraResponse) {
        onPurchaseConfirmed(compraResponse);
    }

    @Override
    public void onPagoPaseAnual(CompraResponse compraResponse) {
        onPurchaseConfirmed(compraResponse);
    }

    @Override
    public void onPagoCinecash(CompraResponse compraResponse) {
        onPurchaseConfirmed(compraResponse);
    }

    @Override
    public void onPagoVoucherCero(CompraResponse compraResponse) {
        onPurchaseConfirmed(compraResponse);
    }

    /** Reservations and card payments both answer here; an unpaid booking gets its own receipt. */
    @Override
    public void onReserva(CompraResponse compraResponse) {
        // RESERVE books seats without paying: the session ends and the booking receipt shows, but
        // no transaction is saved and no response is stored in the model.
        if (getPaymentMethod() == PaymentMethod.RESERVE) {
            endSession();
            showReceipt(new ResultFragment());
        } else {
            onPurchaseConfirmed(compraResponse);
        }
    }

    private void onPurchaseConfirmed(CompraResponse compraResponse) {
        // The response is stored before the receipt shows, since receipt steps read it through
        // getCompraResponse; the transaction is saved under the payment method's name, or "" when
        // none was set.
        getPresenter().getPresentationModel().setCompraResponse(compraResponse);
        endSession();
        getPresenter().saveTransaction(compraResponse, getPaymentMethod() != null ? getPaymentMethod().name() : "");
        showReceipt(new CompraFinalizadaFragment());
    }

    private void endSession() {
        // Stops the timer and clears the session ID in App; purchaseDone then makes back close the
        // flow.
        App.getInstance().interruptSessionTimer();
        App.getInstance().clearSessionID();
        purchaseDone = true;
    }

    /** Back from the receipt closes the flow, so the steps stay: popping them would re-create the first one's view. */
    private void showReceipt(Fragment receipt) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, receipt).commitAllowingStateLoss();
        // With the arrow hidden the toolbar offers no Up, but the back button still closes the
        // flow through onBackPressed.
        hideBackArrow();
    }

    /** The banner is the after-purchase promotion's resource under the promotion route's path. */
    @Override
    public void onGetPurchasesPromotions(PurchasePromotionsResponse response) {
        if (response == null) {
            return;
        }
        // Both loops keep the last match: the resource comes from the promotion with that exact
        // name, and the path from the xlarge size of the promotion_purchases route.
        String resourceName = "";
        String path = "";
        if (response.getPromotions() != null) {
            for (PurchasePromotionsResponse.Promotions item : response.getPromotions()) {
                if ("Promoci\u00f3n despues de la compra".equals(item.getName())) {
                    resourceName = item.getResource_name();
                }
            }
        }
        if (response.getRoutes() != null) {
            for (PurchasePromotionsResponse.Routes item : response.getRoutes()) {
                if ("promotion_purchases".equals(item.getCode())) {
                    path = item.getSizes().getXlarge();
                }
            }
        }
        // No matching promotion gives "" even when a path was found, and a resource with no
        // matching route gives the bare resource name; path "p/" and resource "b.jpg" give
        // "p/b.jpg".
        purchasePromotions = resourceName.isEmpty() ? "" : path.concat(resourceName);
    }

    @Override
    public void onGetPurchasesPromotionsError(String message) {
        purchasePromotions = "";
    }

    @Override
    public void onRefreshSessionForLorlavan() {
        ShowtimeDetails details = getShowtimeDetails();
        LorlavanOrderRequest request = new LorlavanOrderRequest();
        // The order carries session, country, cinema, showtime and the seats total in cents, e.g.
        // 1750 for 17.50.
        request.setSessionId(getSeatSelectRespose().getSessionID());
        request.setCountryCode(getCountry());
        request.setCinemaVistaId(details.getCinema().getVistaId());
        request.setShowtimeVistaId(details.getShowtime().getVistaId());
        request.setTotalInCents(getSeatSelectRespose().getTotalValue().intValue());
        getPresenter().lorlavanOrder(request);
    }

    /**
     * The gateway's payment page opens with the order; only its success answer lets the purchase
     * be sent (onWebViewSuccess). A refusal or a page error ends the attempt.
     */
    @Override
    public void onGetLorlavanOrder(LorlavanOrderResponse response) {
        // The card purchase request is filled now, with the bill-to, card and seats as they are at
        // this moment, and is tied to the gateway order through its merchant order id.
        cardRequest = new CompraConTarjetaRequestV2();
        cardRequest.setCountryCode(getCountry());
        cardRequest.setSessionID(getSeatSelectRespose().getSessionID());
        cardRequest.setBillTo(getBillTo());
        cardRequest.setMerchantOrderId(response.getMerchantOrderId());
        cardRequest.setTcc(getLoyaltyCard());
        cardRequest.setOrderType(getString(R.string.order_type_tickets));
        cardRequest.setShowtime_vista_id(getShowtimeDetails().getShowtime().getVistaId());
        cardRequest.setCinema_vista_id(getShowtimeDetails().getCinema().getVistaId());
        cardRequest.setFireBaseToken(FirebaseInstanceId.getInstance().getToken());
        cardRequest.setSeats(getPresenter().getSeatsSelected());

        // The payment page is pushed as a step, so removeFragment can pop it when it answers.
        WebViewPaymentFragment payment = WebViewPaymentFragment.newInstance(response.getMerchantUrl());
        payment.setWebViewListener(this);
        startNextFragment(payment);
    }

    @Override
    public void onInitWebView() {
        // The overlay also blocks back while the page loads.
        showLoading();
    }

    @Override
    public void onFinishWebView() {
        hideLoading();
    }

    @Override
    public void onWebViewSuccess(WebViewResponse response) {
        // The payment page is popped first, returning to the step below it.
        removeFragment();
        // PAYMENT_TYPE "paytpv" picks that purchase call; any other value, including the "none"
        // default, uses the Lorlavan card call.
        if ("paytpv".equals(preferencesHelper.getString("PAYMENT_TYPE", "none"))) {
            getPresenter().pagoPayTpv(cardRequest);
        } else {
            getPresenter().pagoLorlavanTarjeta(cardRequest);
        }
    }

    @Override
    public void onWebViewError(WebViewResponse response) {
        removeFragment();
        // Not terminal: the buyer sees the refusal and stays on the step below the payment page.
        showError(getString(R.string.compra_pago_rechazado), false);
    }

    // ---- session timer and outside events ----

    @Override
    public void onSessionEnd() {
        // Timer expiry cancels the order and closes the flow with the EndSession result.
        App.getInstance().cancelOrden();
        finishPurchase();
    }

    @Override
    public void cancelSession() {
        // Same as expiry: the order is cancelled and the flow closed.
        App.getInstance().cancelOrden();
        finishPurchase();
    }

    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    @Override
    public void onCancelCompra() {
        // After a confirmed purchase the order is kept; the flow closes either way.
        if (!purchaseDone) {
            App.getInstance().cancelOrden();
        }
        finishPurchase();
    }

    /** A food checkout started from this flow reports here; the tickets of the order are kept. */
    @Override
    public void saveTransaction(com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse compraResponse) {
        // Food saves from this flow pass "" as the payment method name.
        getPresenter().saveTransaction(compraResponse, "");
    }

    @Override
    public void saveTransactionMix(com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse compraResponse,
                                   List<Producto> productos) {
        // The mixed save also passes "" as the method, together with the food products bought.
        getPresenter().saveTransactionMix(compraResponse, "", productos);
    }
}
