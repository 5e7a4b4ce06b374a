/*
 * Lets the user choose ticket types and concessions for one showtime, then asks the presenter for
 * seats and opens CompraActivity with that selection. Ticket lists arrive from the presenter
 * through onTickets, onTicketsMovieYelmo or onTicketsVoucher, depending on the purchase mode flags
 * in the presentation model: regular, stored card, annual pass or voucher. Mode switches clear the
 * selection with borrar and then reload through changeTickets or getTickets. The adapters report
 * each plus or minus tap through changeListener and changeListenerConcessions, which keep running
 * counts and a price total, and through setSelected, which records the chosen items in two maps.
 * The next button turns those maps into request lists, and isClickNext stays set from that tap
 * until onSeats or onSeatsSelect, so a pause in between cancels the order already started.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.CancelOrdenListener;
import com.ia.alimentoscinepolis.models.ConcessionsRequest;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Ticket;
import mx.com.ia.cinepolis4.models.TicketsRequest;
import mx.com.ia.cinepolis4.models.TicketsResponse;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsResponse;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.folio.FolioActivity;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualActivity;
import mx.com.ia.cinepolis4.ui.paseanual.PaseAnualFragment;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.AreaTicketAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.ConcessionsAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.ItemConcessionsAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.adapters.ItemTicketAdapter;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketAlert;
import mx.com.ia.cinepolis4.ui.ticketsselect.models.TicketsArea;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;

/**
 * Vista para seleccionar los tipos de boletos y dulcería.
 */
public class TicketsSelectActivity extends BaseActivity<TicketsSelectModel,
        TicketsSelectView, TicketsSelectPresenter> implements TicketsSelectView
        , ItemTicketAdapter.TicketsListener, CancelOrdenListener,
        ItemConcessionsAdapter.ConcessionsListener, PaseAnualFragment.AnnualPass,
        TicketsSelectPresenter.onVoucherLoading {

    private static final String TAG = "TicketsSelectActiviy";
    /**
     * Request codes that onActivityResult uses to tell which started screen is returning; any
     * other code is passed to the superclass.
     */
    private static final int COMPRA_REQUEST_CODE = 1;
    private static final int PASE_ANUAL_REQUEST_CODE = 2;
    private static final int MOVIE_YELMO_REQUEST_CODE = 3;
    private static final int VOUCHER_REQUEST_CODE = 4;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.card_my)
    CardView cvMovieYelmo;
    @BindView(R.id.select_ticketss_txt)
    TextView tvInstructions;
    @BindView(R.id.movie_yelmo)
    LinearLayout ly_movie_yelmo;
    @BindView(R.id.for_you_txt)
    TextView tvForYou;
    @BindView(R.id.tickets)
    RecyclerView tickets;
    @BindView(R.id.layout_tickets_type)
    HorizontalScrollView llTicketsType;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.progress)
    ProgressBar pbLoading;
    @BindView(R.id.horizontal_loading_text)
    TextView tvLoadingMessage;
    @BindView(R.id.tickets_select_total)
    LinearLayout llTotal;
    @BindView(R.id.lbl_total)
    TextView tvLabelTotal;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.movie_yelmo_icon_red)
    ImageView ivMovieYelmo;
    @BindView(R.id.movie_yelmo_txt)
    TextView tvMovieYelmo;
    @BindView(R.id.delete_movie_yelmo)
    CircleImageView deleteMY;
    @BindView(R.id.card_annual_pass)
    CardView cvAnnualPass;
    @BindView(R.id.annual_pass_icon_red)
    ImageView ivAnnualPass;
    @BindView(R.id.annual_pass_text)
    TextView tvAnnualPass;
    @BindView(R.id.pase_anual)
    LinearLayout llPaseAnual;
    @BindView(R.id.tickets_select_anual_pass_container)
    LinearLayout llAnualPassContainer;
    @BindView(R.id.delete_annual_pass)
    CircleImageView deletePaseAnual;
    @BindView(R.id.ticketsConcessions)
    RecyclerView ticketsConcessions;
    @BindView(R.id.tv_maximo_tickets)
    TextView tvMaximoTickets;
    @BindView(R.id.folio_text)
    TextView tvFolio;
    @BindView(R.id.folio_icon_red)
    ImageView ivFolio;
    @BindView(R.id.card_folio)
    CardView cvFolio;
    @BindView(R.id.folio)
    LinearLayout llFolio;
    @BindView(R.id.delete_folio)
    ImageView ivDeleteFolio;
    @BindView(R.id.tickets_select_folio_container)
    LinearLayout llFolioContainer;

    /**
     * Both adapters get this activity as their listener in onCreate, so their taps come back
     * through the change listeners and the setSelected overloads.
     */
    private AreaTicketAdapter areaTicketAdapter;
    private ConcessionsAdapter concessionsAdapter;
    private List<TicketsArea> ticketsAreas = new ArrayList<>();
    /**
     * The list the concessions adapter is constructed with; borrar clears it, while each refresh
     * passes conceccionsList instead.
     */
    private List<List<Concessions>> concessionsList = new ArrayList<>();

    /**
     * Latest Ticket object for each ticket code, filled by setSelected(Ticket). Only entries whose
     * selected count is above zero become TicketSelected items when next is tapped.
     */
    private HashMap<String, Ticket> ticketsSelectedMap = new HashMap<>();
    /**
     * Latest Concessions object for each item id, filled by setSelected(Concessions) and read the
     * same way as ticketsSelectedMap.
     */
    private HashMap<String, Concessions> concessionsSelectedHashMap = new HashMap<>();
    /**
     * Rebuilt from ticketsSelectedMap on each next tap, handed to the ticket adapter and put into
     * the checkout intent; the cast to ArrayList in onSeats relies on the ArrayList created here.
     */
    private List<TicketSelected> ticketsSelected = new ArrayList<>();
    /**
     * Id-and-count pairs for the seats request, rebuilt on each next tap.
     */
    private List<ConcessionsRequest> concessionsSelected = new ArrayList<>();
    /**
     * Full Concessions copies of the chosen items, used by the concessions adapter and sent to the
     * checkout screen. concessionsSelected holds only ids and counts.
     */
    private List<Concessions> concessionsSelectedAux = new ArrayList<>();
    /**
     * Outer list given to concessionsAdapter.refresh; each ticket response clears it and adds a
     * single inner list holding that response's concessions.
     */
    List<List<Concessions>> conceccionsList = new ArrayList<>();
    /**
     * Running counts kept by the two change listeners. Each stays within 0 to 10 and is reset to
     * zero by borrar.
     */
    private int totalBoletos = 0;
    private int totalConcesiones = 0;
    private boolean isBuyWithAnnualPass;
    /**
     * Sum of the ticket and concession prices added and removed by the change listeners. It is
     * divided by 100 before display, so 1250 is shown as the amount 12.5.
     */
    private int precioTotal = 0;
    private String showtimeId;
    private String cinemaId;
    private String formatName;
    private ShowtimeDetails showtimeDetails;
    private ProgressDialog progressDialogSeats;
    /**
     * Set by the next tap and cleared by onSeats or onSeatsSelect; onPause cancels the order while
     * it is still set.
     */
    private boolean isClickNext;
    /**
     * Value last reported through onGetDatabase; while it is true, onTickets does not call
     * downloadDatabase.
     */
    private boolean justOnce;
    /**
     * Whether the last ticket response carried at least one concession; hideLoading shows the
     * concessions list only when this is set.
     */
    private boolean isWithConcessions;
    /**
     * Set by showDeleteAnnualPass and cleared by the annual pass delete button. It is one of the
     * two conditions under which showPaseAnual shows the delete icon.
     */
    private boolean showDeletePass = false;
    /**
     * While true, both the toolbar up button and the back key do nothing. It is set only through
     * showLoadingBlocked and showVoucherLoading.
     */
    private boolean blockView =false;
    private ConfigurationResponse configurationResponse;
    /**
     * Highest per-ticket maximum in the last response, computed by setMaximoTickets and copied
     * into every concession's quantity.
     */
    private int numeroMaximoTickets = 0;
    /**
     * Makes the next button request routes at most once for this activity instance.
     */
    private boolean justOnceRoutes;
    /**
     * True while the resume-time load runs with a stored card; onTickets and onTicketsMovieYelmo
     * clear it. showFullScreenErrorMY reads it to choose between a silent fallback and a dialog.
     */
    private boolean isFirstViewOfTickets;

    /**
     * One listener shared by every tappable view registered in onCreate, dispatching on the view
     * id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.movie_yelmo: //Validar si existe o no la tarjeta movie yelmo
                    // Borrar el pase anual en caso que lo tenga
                    String tarjeta_my = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
                    getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                    // With a stored card, the selection is cleared and tickets reload in card mode
                    // right away. Without one, SaveCardActivity is started, and its result arrives
                    // under MOVIE_YELMO_REQUEST_CODE.
                    if(!TextUtils.isEmpty(tarjeta_my)) {
                        borrar();
                        getPresenter().changeTickets(2);
                    }else{
                        Intent intent = new Intent(getContext(), SaveCardActivity.class);
                        intent.putExtra("justSave", true);
                        startActivityForResult(intent, MOVIE_YELMO_REQUEST_CODE);
                    }
                    // The annual pass and voucher delete icons are hidden whichever branch ran.
                    deletePaseAnual.setVisibility(View.INVISIBLE);
                    ivDeleteFolio.setVisibility(View.INVISIBLE);
                    break;
                // Leaves card mode: clears the selection, reloads with changeTickets(1) and hides
                // the card's own delete icon.
                case R.id.delete_movie_yelmo:
                    getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                    borrar();
                    getPresenter().changeTickets(1);
                    deleteMY.setVisibility(View.INVISIBLE);
                    break;
                case R.id.pase_anual:
                    takeMeToAnnualPass();
                    break;
                case R.id.delete_annual_pass:
                    // Resetting showDeletePass first stops showPaseAnual from showing the icon
                    // again after the reload.
                    showDeletePass = false;
                    deletePaseAnual.setVisibility(View.INVISIBLE);
                    getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                    borrar();
                    getPresenter().changeTickets(1);
                    llAnualPassContainer.setVisibility(View.INVISIBLE);
                    break;
                // Opens the voucher entry screen; its result is handled under
                // VOUCHER_REQUEST_CODE.
                case R.id.folio:
                    Intent goToFolio = new Intent(TicketsSelectActivity.this, FolioActivity.class);
                    startActivityForResult(goToFolio, VOUCHER_REQUEST_CODE);
                    break;
                case R.id.delete_folio:
                    // Both voucher fields are cleared before borrar and the reload, so onResume
                    // and the next button no longer take the voucher path.
                    getPresenter().getPresentationModel().setBuyWithVoucher(false);
                    getPresenter().getPresentationModel().setVoucher(null);
                    ivDeleteFolio.setVisibility(View.INVISIBLE);
                    borrar();
                    getPresenter().changeTickets(1);
                    break;
                case R.id.btn_next: //Ir a siguiente pagina
                    // With no tickets counted, only the empty-selection dialog is shown.
                    if (totalBoletos > 0) {
                        // The flag is set before any request so that a pause before onSeats or
                        // onSeatsSelect cancels the order. The three lists are emptied so they
                        // hold only this tap's selection.
                        isClickNext = true;
                        ticketsSelected.clear();
                        concessionsSelected.clear();
                        concessionsSelectedAux.clear();
                        int cantidadSeleccionadaTickets = 0;
                        int cantidadSeleccionadaConcesiones = 0;

                        // A ticket decremented back to zero stays in the map but is skipped here.
                        // The counts of the kept entries add up to cantidadSeleccionadaTickets.
                        for(Map.Entry<String, Ticket> entry: ticketsSelectedMap.entrySet()){
                            if (entry.getValue().getCantidadSeleccionada() > 0){
                                ticketsSelected.add(new TicketSelected(
                                        entry.getKey()
                                        ,entry.getValue().getCantidadSeleccionada()
                                        ,entry.getValue().getTypeTicket()
                                        ,entry.getValue().getPrice()
                                        ,entry.getValue().getAreaName(), formatName));
                                cantidadSeleccionadaTickets += entry.getValue().getCantidadSeleccionada();
                            }

                        }//for

                        if (concessionsSelectedHashMap.size() > 0){
                            for (Map.Entry<String, Concessions> entry: concessionsSelectedHashMap.entrySet()) {
                                if (entry.getValue().getCantidadSeleccionada() > 0) {
                                    // Each chosen concession goes into two lists: a full copy for
                                    // the checkout screen and the adapter, and an id-and-count
                                    // request for the seats call.
                                    concessionsSelectedAux.add(new Concessions(entry.getKey()
                                            , entry.getValue().getName()
                                            , entry.getValue().getCantidadSeleccionada()
                                            , entry.getValue().getPrice()
                                            , entry.getValue().getDescription()
                                    ,entry.getValue().getQuantity()));

                                    concessionsSelected.add(new ConcessionsRequest(entry.getKey()
                                            , entry.getValue().getCantidadSeleccionada()));

                                    cantidadSeleccionadaConcesiones += entry.getValue().getCantidadSeleccionada();
                                }//if
                            }//for
                        }//if
                        
                        // Having more concessions than tickets stops the flow with a dialog. For
                        // example, 2 tickets with 3 concessions is refused, while 2 with 2 goes on
                        // to the seats request.
                        if (cantidadSeleccionadaConcesiones > cantidadSeleccionadaTickets) {
                            DialogBuilder.showAlertDialog(getString(R.string.tickets_number),getString(R.string.accept) ,getContext(),true);
                        }else {
                            // The session id comes from the ticket response that matches the mode,
                            // testing voucher first, then card, and otherwise using the regular
                            // response. The country defaults to ES.
                            if (getPresenter().getPresentationModel().isBuyWithVoucher()) {
                                SeatsRequest request = new SeatsRequest(getPresenter().getPresentationModel().getTicketsVoucherResponse().getSessionId(),
                                        preferencesHelper.getString("current.country", "ES"), cinemaId, showtimeId, false, true, ticketsSelected, concessionsSelected);
                                getPresenter().getSeats(request);
                            }else if (getPresenter().getPresentationModel().isBuyWithMovieYelmo()) {
                                SeatsRequest request = new SeatsRequest(getPresenter().getPresentationModel().getTicketsMovieYelmoReponse().getSessionId(),
                                        preferencesHelper.getString("current.country", "ES"), cinemaId, showtimeId, false, true, ticketsSelected, concessionsSelected);
                                getPresenter().getSeats(request);
                            }
                            else {
                                SeatsRequest request = new SeatsRequest(getPresenter().getPresentationModel().getTicketsResponse().getSessionId(),
                                        preferencesHelper.getString("current.country", "ES"), cinemaId, showtimeId, false, true, ticketsSelected, concessionsSelected);
                                getPresenter().getSeats(request);
                            }

                            // Routes are requested only when the cinema settings are present and
                            // the food sales type is not none.
                            if (showtimeDetails!=null && showtimeDetails.getCinema()!=null &&
                                    showtimeDetails.getCinema().getSettings()!=null &&
                                    (!showtimeDetails.getCinema().getSettings().getTypeFoodSales().equals("none"))) {
                                if (!justOnceRoutes) {
                                    getPresenter().getRoutes(preferencesHelper.getString("current.country", "ES"));
                                    justOnceRoutes = true;
                                }
                            }
                        }
                    }else{
                        DialogBuilder.showAlertDialog(getString(R.string.tickets_select_empty), getString(R.string.accept), getContext(), true);
                    }
                    break;
        }
        }
    };

    /**
     * Inicializar la vista
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 24 and above, the saved state is read from the application's own store, matching
        // what onSaveInstanceState writes there. It must be read before super.onCreate receives
        // the bundle.
        if (Build.VERSION.SDK_INT >= 24)
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil().restoreState(getClass().getName());    //Custom method
        // The annual pass fragment instance gets this activity as its listener before the base
        // class builds the view.
        PaseAnualFragment  paseAnualFragment = PaseAnualFragment.getInstance();
        paseAnualFragment.setListener(this);

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        
        setSupportActionBar(mToolbar);
        setUpToolBar();
        // Missing extras leave showtimeId, cinemaId and formatName null, and those values go into
        // every tickets and seats request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            showtimeId = extras.getString("showtime_id");
            cinemaId = extras.getString("cinema_id");
            formatName = extras.getString("formatName");
        }

        // The adapters share the field lists by reference, so clearing those lists in borrar also
        // empties what the adapters hold.
        areaTicketAdapter = new AreaTicketAdapter(this, ticketsAreas, this);
        concessionsAdapter = new ConcessionsAdapter(this, concessionsList, this);
        tickets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tickets.setAdapter(areaTicketAdapter);
        ticketsConcessions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ticketsConcessions.setAdapter(concessionsAdapter);

        btnAdelante.setOnClickListener(clickListener);
        ly_movie_yelmo.setOnClickListener(clickListener);
        llPaseAnual.setOnClickListener(clickListener);
        deletePaseAnual.setOnClickListener(clickListener);
        deleteMY.setOnClickListener(clickListener);
        llFolio.setOnClickListener(clickListener);
        ivDeleteFolio.setOnClickListener(clickListener);


        // Initial state: no delete icons, a zero total with the decimal point replaced by a comma,
        // and a disabled next button until changeListener counts a ticket.
        ivDeleteFolio.setVisibility(View.INVISIBLE);
        deleteMY.setVisibility(View.INVISIBLE);
        total.setText(String.format(getString(R.string.currency_es), 0f).replace(".", ","));
        disableNextButton();

        App.getInstance().getGaController().sendPage(getString(R.string.seleccionar_entradas));

        pbLoading.getIndeterminateDrawable().setColorFilter(
                pbLoading.getContext().getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);

        // Settings stored under the Settings key decide whether the voucher container appears; a
        // null value leaves the layout as inflated.
        configurationResponse = (ConfigurationResponse)preferencesHelper.getSerializable("Settings");
        checkForAnnualPassVisibility();
        // Registers this activity for the presenter's voucher loading callback,
        // showVoucherLoading.
        getPresenter().setVoucherLoadingListener(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Se hacen las peticiones de boletos
     */

    @Override
    protected void onResume() {

        super.onResume();
        preferencesHelper.saveBoolean("back.from.movie",true);
        // Passes the cinema and movie names to the analytics controller on each resume, once
        // showtimeDetails has been read from the intent.
        if (showtimeDetails!=null) {
            CinepolisApplication.getInstance().getGaController().initEcommerce(showtimeDetails.getCinema().getName());
            CinepolisApplication.getInstance().getGaController().setMovieName(showtimeDetails.getMovie().getName());
        }

        // Tickets reload on every resume except in voucher mode, since onPause has already cleared
        // the selection. isFirstViewOfTickets records whether a card was stored when this load
        // started.
        if(!getPresenter().getPresentationModel().isBuyWithVoucher()) {
            if (!TextUtils.isEmpty(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"))) {
                isFirstViewOfTickets = true;
                getPresenter().getTickets(getTicketsRequest(), true);
            } else {
                isFirstViewOfTickets = false;
                getPresenter().getTickets(getTicketsRequest(), false);
            }
        }

        // A regresar value containing return closes this screen too. The key is cleared first so
        // the next instance does not close at once.
        if(preferencesHelper.getString("regresar","none").contains("return")){
            preferencesHelper.clear("regresar");
            finish();
        }

        tvLabelTotal.setText(CurrencyUtils.typeTaxWithTotal(this));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // On API 24 and above, the bundle goes to the application store and super is not called,
        // so the framework bundle receives nothing from this activity; below 24 the normal path
        // runs.
        if (Build.VERSION.SDK_INT >= 24)
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);    //Custom method
        else
            super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A pause after "next" was pressed, but before onSeats or onSeatsSelect cleared the flag,
        // cancels the order already started.
        if(isClickNext){
            isClickNext = false;
            App.getInstance().cancelOrden();
        }
        // The selection is cleared on every pause, so each resume starts from an empty selection
        // and a fresh ticket request.
        borrar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A cancelled checkout with data finishes this screen unless EndSession is false, and a
        // missing EndSession counts as true. A cancel without data resets the total, cancels the
        // order and reloads tickets.
        if (requestCode == COMPRA_REQUEST_CODE){
            if (resultCode == RESULT_CANCELED){
                if (data != null) {
                    boolean endSession = data.getBooleanExtra("EndSession", true);
                    if (endSession) {
                        finish();
                    }
                } else {
                    borrar();
                    total.setText(String.format(getString(R.string.tickets_total), Utils.pointToComma(CurrencyUtils.foatToMoney(getContext(), 0f))));
                    App.getInstance().cancelOrden();
                    showLoading();
                    getPresenter().getTickets(getTicketsRequest(), false);
                }
            }

        }else if(requestCode == PASE_ANUAL_REQUEST_CODE){

            // Annual pass mode is entered when the screen reports it or the KEY_USE_ANNUAL_PASS
            // preference is set. Any result other than OK clears the selection and reloads with
            // changeTickets(1), while OK with no data changes nothing.
            if (resultCode == RESULT_OK) {
                if(data != null){
                    boolean pase_anual = data.getBooleanExtra("PaseAnual", false);
                    if (pase_anual || preferencesHelper.getBoolean("KEY_USE_ANNUAL_PASS", false)) {
                        getPresenter().getPresentationModel().setBuyWithAnnualPass(true);
                        getPresenter().getTickets(getTicketsRequest(), false);

                    }
                }

            }else {
                borrar();
                getPresenter().changeTickets(1);
            }

        }else if(requestCode == MOVIE_YELMO_REQUEST_CODE){
            // A saved card switches off annual pass mode, clears the selection and reloads with
            // changeTickets(2).
            if (resultCode == RESULT_OK) {
                if(data != null){
                    boolean movieYelmo = data.getBooleanExtra("movieYelmo", false);
                    if (movieYelmo) {
                        getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                        borrar();
                        getPresenter().changeTickets(2);
                    }
                }
            }
        }else if(requestCode == VOUCHER_REQUEST_CODE) {
            // A confirmed voucher turns off annual pass and card modes before turning on voucher
            // mode and storing the number, then reloads with changeTickets(3).
            if (resultCode == RESULT_OK){
                if(data != null){
                    boolean voucher = data.getBooleanExtra("is_with_voucher", false);
                    String voucherNumber = data.getStringExtra("voucher_number");
                    if(voucher){
                        getPresenter().getPresentationModel().setBuyWithAnnualPass(false);
                        getPresenter().getPresentationModel().setBuyWithMovieYelmo(false);
                        getPresenter().getPresentationModel().setBuyWithVoucher(true);
                        getPresenter().getPresentationModel().setVoucher(voucherNumber);
                        borrar();
                        getPresenter().changeTickets(3);
                    }
                }
            }
        }else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow is consumed even while blockView is set, but it closes the screen
                // only when not blocked.
                if(!blockView){
                    finish();
                }
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public Context getContext(){ return this; }

    /**
     * Helper method para obtener el objeto TicketsRequest necesario para la petición de boletos
     * @return
     */
    private TicketsRequest getTicketsRequest(){
        // Built fresh on each call from the ids read in onCreate and the current country, which
        // defaults to ES.
        TicketsRequest ticketsRequest = new TicketsRequest();
        ticketsRequest.setCinemaId(cinemaId);
        ticketsRequest.setShowtimeId(showtimeId);
        ticketsRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        return ticketsRequest;
    }

    private void setUpToolBar(){
        // The title, up arrow and its icon are set only when an action bar exists after
        // setSupportActionBar.
        if (getSupportActionBar() != null)  {
            getSupportActionBar().setTitle(getString(R.string.tickets_select_title_toolbar));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    @Override
    protected void performFieldInjection(){
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected TicketsSelectModel createPresentationModel() {
        // Reads the annual pass flag and showtime details from the intent extras and stores them
        // in both this activity and the new model. showtimeDetails is set only here, so every
        // later null check on it depends on that extra.
        TicketsSelectModel ticketsSelectModel = new TicketsSelectModel();
        isBuyWithAnnualPass = getIntent().getExtras().getBoolean("isBuyWithAnnualPass");
        showtimeDetails = (ShowtimeDetails) getIntent().getExtras().getSerializable("showtime_details");
        ticketsSelectModel.setBuyWithAnnualPass(isBuyWithAnnualPass);
        ticketsSelectModel.setShowtimeDetails(showtimeDetails);
        return ticketsSelectModel;
    }

    @Override
    protected int getLayout(){ return R.layout.activity_tickets_select; }

    @Override
    public void onTickets(TicketsResponse ticketsResponse) {
        // Clearing isFirstViewOfTickets makes later card errors show a dialog instead of falling
        // back silently.
        isFirstViewOfTickets = false;
        // In card mode the adapters and the annual pass row are left untouched by this callback.
        if(!getPresenter().getPresentationModel().isBuyWithMovieYelmo()){
            areaTicketAdapter.setTicketsSelected(ticketsSelected);
            areaTicketAdapter.refresh(ticketsResponse.getTicketAreas());
            concessionsAdapter.setConcessionsSelected(concessionsSelectedAux);
            conceccionsList.clear();

            // setMaximoTickets must run before editConcessionsNumber, because it sets the cap that
            // each concession receives.
            setMaximoTickets(ticketsResponse);
            conceccionsList.add(editConcessionsNumber(ticketsResponse.getConcessions()));
            concessionsAdapter.refresh(conceccionsList);
            if(ticketsResponse.getConcessions() != null) {
                if (ticketsResponse.getConcessions().size() > 0) {
                    isWithConcessions = true;
                } else {
                    isWithConcessions = false;
                }
            }else {
                isWithConcessions = false;
            }


            showPaseAnual();
            deleteMY.setVisibility(View.INVISIBLE);
        }

        // The concessions database is downloaded only while justOnce is false and the cinema's
        // food sales type is not none.
        if (showtimeDetails!=null && showtimeDetails.getCinema()!=null &&
                showtimeDetails.getCinema().getSettings()!=null &&
                !showtimeDetails.getCinema().getSettings().getTypeFoodSales().equals("none")) {
            if(!justOnce) {
                getPresenter().downloadDatabase();
            }
        }
    }

    /**
     * Sets every concession's quantity to numeroMaximoTickets on the objects passed in and
     * collects them into a new list; null gives an empty list. With a cap of 8, three concessions
     * each get quantity 8.
     */
    private List<Concessions> editConcessionsNumber(List<Concessions>concessions){
        List<Concessions> c = new ArrayList<>();
        if(concessions != null) {
            for (Concessions concession : concessions
                    ) {
                concession.setQuantity(numeroMaximoTickets);
                c.add(concession);
            }
        }
        return c;
    }


    @Override
    public void onTicketsMovieYelmo(TicketsResponse ticketsMovieYelmoReponse) {
        // Same refresh as onTickets, but with no mode check and no database download, and it shows
        // only the card's delete icon.
        isFirstViewOfTickets = false;
        areaTicketAdapter.setTicketsSelected(ticketsSelected);
        areaTicketAdapter.refresh(ticketsMovieYelmoReponse.getTicketAreas());
        setMaximoTickets(ticketsMovieYelmoReponse);
        concessionsAdapter.setConcessionsSelected(concessionsSelectedAux);
        conceccionsList.clear();
        conceccionsList.add(editConcessionsNumber(ticketsMovieYelmoReponse.getConcessions()));
        concessionsAdapter.refresh(conceccionsList);
        if(ticketsMovieYelmoReponse.getConcessions() != null) {
            if (ticketsMovieYelmoReponse.getConcessions().size() > 0) {
                isWithConcessions = true;
            } else {
                isWithConcessions = false;
            }
        }else {
            isWithConcessions = false;
        }
        ivDeleteFolio.setVisibility(View.INVISIBLE);
        deletePaseAnual.setVisibility(View.INVISIBLE);
        deleteMY.setVisibility(View.VISIBLE);
        showPaseAnual();
    }

    private void showPaseAnual(){
        // Without a stored annual pass, the container and icon collapse with GONE and the card
        // text is set to size 14. With a pass, the delete icon appears only when showDeletePass or
        // annual pass mode is on.
        String paseAnual = getPaseAnual();
        if(!paseAnual.isEmpty()){
            llAnualPassContainer.setVisibility(View.VISIBLE);
            if(showDeletePass || getPresenter().getPresentationModel().isBuyWithAnnualPass()){
                deletePaseAnual.setVisibility(View.VISIBLE);
            }else {
                deletePaseAnual.setVisibility(View.INVISIBLE);
            }
        }else {
            llAnualPassContainer.setVisibility(View.GONE);
            deletePaseAnual.setVisibility(View.GONE);
            tvMovieYelmo.setTextSize(14);

        }
    }

    @Override
    public void onTicketsVoucher(TicketsResponse ticketsVoucher) {
        // The voucher counterpart of onTicketsMovieYelmo: it leaves isFirstViewOfTickets
        // unchanged, skips showPaseAnual and shows only the voucher delete icon.
        areaTicketAdapter.setTicketsSelected(ticketsSelected);
        areaTicketAdapter.refresh(ticketsVoucher.getTicketAreas());
        setMaximoTickets(ticketsVoucher);
        concessionsAdapter.setConcessionsSelected(concessionsSelectedAux);
        conceccionsList.clear();
        conceccionsList.add(editConcessionsNumber(ticketsVoucher.getConcessions()));
        concessionsAdapter.refresh(conceccionsList);
        if(ticketsVoucher.getConcessions() != null) {
            if (ticketsVoucher.getConcessions().size() > 0) {
                isWithConcessions = true;
            } else {
                isWithConcessions = false;
            }
        }else {
            isWithConcessions = false;
        }
        ivDeleteFolio.setVisibility(View.VISIBLE);
        deleteMY.setVisibility(View.INVISIBLE);
        deletePaseAnual.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSeats(SeatsResponse seatsResponse) {
        // Clearing isClickNext first stops the pause caused by opening CompraActivity from
        // cancelling the order.
        isClickNext = false;
        getPresenter().sendEcommerceStep();
        Intent intent = new Intent(this, CompraActivity.class);
        intent.putExtra("seats_response", seatsResponse);
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("tickets_details", (ArrayList<TicketSelected>) ticketsSelected);
        intent.putExtra("concessions", (ArrayList<Concessions>) concessionsSelectedAux);
        intent.putExtra("tickets_settings", getPresenter().getPresentationModel().getTicketsSettings());
        // The tickets_response extra follows only the card flag, so voucher and annual pass modes
        // send the regular response together with their own flags.
        if (getPresenter().getPresentationModel().isBuyWithMovieYelmo()){
            intent.putExtra("tickets_response", getPresenter().getPresentationModel().getTicketsMovieYelmoReponse());
        }else{
            intent.putExtra("tickets_response", getPresenter().getPresentationModel().getTicketsResponse());
        }
        intent.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());
        intent.putExtra("isBuyWithVoucher", getPresenter().getPresentationModel().isBuyWithVoucher());
        intent.putExtra("voucher", getPresenter().getPresentationModel().getVoucher());
        intent.putExtra("isAllocateSeating",seatsResponse.isAllocateSeating());
        intent.putExtra("addFoods", false);
        startActivityForResult(intent, COMPRA_REQUEST_CODE);
    }

    @Override
    public void onSeatsSelect(SeatsSelectResponse seats, SeatsResponse seatsResponse) {
        // Unlike onSeats, this sends SeatsSelectResponse without tickets_settings or
        // tickets_response, and it asks about food only when showAlertaAlimentos is true.
        getPresenter().sendEcommerceStep();
        Intent intent = new Intent(this, CompraActivity.class);
        intent.putExtra("seats_response", seatsResponse);
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("tickets_details", (ArrayList<TicketSelected>) ticketsSelected);
        intent.putExtra("concessions", (ArrayList<Concessions>) concessionsSelectedAux);
        intent.putExtra("isBuyWithAnnualPass", getPresenter().getPresentationModel().isBuyWithAnnualPass());
        intent.putExtra("isBuyWithVoucher", getPresenter().getPresentationModel().isBuyWithVoucher());
        intent.putExtra("voucher", getPresenter().getPresentationModel().getVoucher());
        intent.putExtra("isAllocateSeating",seatsResponse.isAllocateSeating());
        intent.putExtra("SeatsSelectResponse",seats);
        if (showAlertaAlimentos()) {
            // Both answers clear isClickNext right before starting checkout and differ only in
            // addFoods. Cancelling the dialog starts nothing and leaves isClickNext set, so the
            // next pause cancels the order.
            DialogBuilder.showQuestionDialog(getString(R.string.dialog_question_food_selection),getString(R.string.si),getString(R.string.no), this, false, new DialogBuilder.AlertAction() {
                @Override
                public void PositiveMethod(DialogInterface dialog, int id) {
                    intent.putExtra("addFoods", true);
                    isClickNext = false;
                    startActivityForResult(intent, COMPRA_REQUEST_CODE);
                }

                @Override
                public void NegativeMethod(DialogInterface dialog, int id) {
                    intent.putExtra("addFoods", false);
                    isClickNext = false;
                    startActivityForResult(intent, COMPRA_REQUEST_CODE);
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            intent.putExtra("addFoods",false);
            isClickNext = false;
            startActivityForResult(intent, COMPRA_REQUEST_CODE);
        }

    }

    @Override
    public void onTarjetaValida(LoyaltyDetailsResponse response) {
        // A validated card loads the card-mode tickets; a null response does nothing.
        if(response != null){
            getPresenter().getTicketsMY(getTicketsRequest());
        }
    }

    @Override
    public void onTarjetaValidaError(String error) {
        // Accepting the error dialog drops the selection and reloads with changeTickets(1); a null
        // error shows nothing.
        if(error != null){
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), getContext(), false, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int id) {
                    borrar();
                    getPresenter().changeTickets(1);
                }
            });
        }
    }

    @Override
    public void onGetDatabase(boolean justOnce) {
        // Stores the presenter's flag that onTickets checks before downloading the database again.
        this.justOnce = justOnce;
    }


    @Override
    public void setRefreshing(boolean active) {

    }

    @Override
    public void showFullScreenError(String error) {
        // Any seats progress dialog is cancelled first. The error dialog is skipped while
        // finishing, and accepting it closes the screen.
        if(progressDialogSeats != null) {
            progressDialogSeats.cancel();
        }
        if (!isFinishing()){
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), getContext(), false, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int id) {
                    finish();
                }
            });
        }

    }

    @Override
    public void showFullScreenErrorMY(String error) {
        if(progressDialogSeats != null) {
            progressDialogSeats.cancel();
        }
        // Nothing happens when the presenter already reported an error or when error is null.
        // During the first automatic load with a stored card the fallback to changeTickets(1) is
        // silent; otherwise a dialog comes first.
        if(!getPresenter().wasError() && error != null){
            if(isFirstViewOfTickets) {
                borrar();
                getPresenter().changeTickets(1);
            }else {
                DialogBuilder.showAlertDialog(error, getString(R.string.accept), getContext(), false, new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        borrar();
                        getPresenter().changeTickets(1);
                    }
                });
            }
        }
    }

    @Override
    public void showVouchersErros(String error) {
        if(progressDialogSeats != null) {
            progressDialogSeats.cancel();
        }
            // Shown whether or not the screen is finishing; accepting it drops the selection and
            // reloads with changeTickets(1).
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), getContext(), false, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int id) {
                    borrar();
                    getPresenter().changeTickets(1);
                }
            });
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
        loading.setGravity(Gravity.CENTER);
        tickets.setVisibility(View.VISIBLE);
        // The concessions list reappears only when the last response had concessions, while
        // hideResources hides it regardless.
        if(isWithConcessions) {
            ticketsConcessions.setVisibility(View.VISIBLE);
        }
        llTotal.setVisibility(View.VISIBLE);
        llTicketsType.setVisibility(View.VISIBLE);
        tvForYou.setVisibility(View.VISIBLE);
        tvInstructions.setVisibility(View.VISIBLE);
        tvMaximoTickets.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Shows the ticket loading message and hides the selection views.
        tvLoadingMessage.setText(getString(R.string.boletos_mensaje_cargando));
        hideResources();
    }

    @Override
    public void showLoadingBlocked(boolean blockView) {
        // blockView keeps this value until the next call of this method or showVoucherLoading;
        // hideLoading does not reset it.
        this.blockView = blockView;
        showLoading();

    }

    @Override
    public void hideLoadingSeats() {
        // Only cancels a dialog that already exists.
        if(progressDialogSeats !=null){
            progressDialogSeats.cancel();
        }
    }

    @Override
    public void showLoadingSeats() {
        // Same hidden layout as showLoading, but with the seats message.
        tvLoadingMessage.setText(getString(R.string.tickets_get_seats));
        hideResources();
    }

    private void hideResources(){
        // Shows only the loading row; hideLoading undoes each of these except the concessions
        // list, which it restores conditionally.
        loading.setVisibility(View.VISIBLE);
        tickets.setVisibility(View.GONE);
        llTotal.setVisibility(View.GONE);
        llTicketsType.setVisibility(View.GONE);
        ticketsConcessions.setVisibility(View.GONE);
        tvForYou.setVisibility(View.GONE);
        tvInstructions.setVisibility(View.GONE);
        tvMaximoTickets.setVisibility(View.GONE);
    }

    @Override
    public void showTicketAlert(final List<TicketAlert> alerts, final int position) {
        // Shows alerts one at a time, and dismissing one opens the next. With three alerts
        // starting at position 0 the dialogs appear in order 0, 1, 2 and the chain stops after the
        // last. position must be inside the list.
        TicketAlert alert = alerts.get(position);
        DialogBuilder.showAlertDialog(alert.getTitle(), alert.getMessage(), getString(R.string.accept), this, true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        int pos = position + 1;
                        if(pos < alerts.size()) {
                            showTicketAlert(alerts, pos);
                        }
                    }
                });
    }

    /**
     * Obtenes un callback cuando el se le da click en mas o menos a boletos
     * @param cantidadTickets
     * @param price
     * @param isDisminucion
     * @return
     */
    @Override
    public boolean changeListener(int cantidadTickets, int price, boolean isDisminucion) {
        // Accepts a change only if the count stays within 0 to 10. With 8 tickets, adding 3 gives
        // 11 and returns false without changing anything, while adding 2 gives 10 and is accepted.
        // price moves precioTotal in the same direction.
        boolean result = false;
        if((totalBoletos + cantidadTickets <= 10 && !isDisminucion) ||
                (totalBoletos - cantidadTickets >= 0  && isDisminucion) ){
            if (!isDisminucion){
                totalBoletos = totalBoletos + cantidadTickets;
                precioTotal = precioTotal + price;
            }else {
                totalBoletos = totalBoletos - cantidadTickets;
                precioTotal = precioTotal - price;
            }
            // The next button is enabled exactly when at least one ticket is counted.
            if (totalBoletos == 0){
                disableNextButton();
            }else{
                enableNextButton();
            }
            // The total shown is precioTotal divided by 100, converted to money and then passed
            // through pointToComma.
            total.setText(String.format(getString(R.string.tickets_total), Utils.pointToComma(CurrencyUtils.foatToMoney(getContext(), precioTotal / 100f))));
            result = true;
        }//if
        return result;
    }


    @Override
    public boolean changeListenerConcessions(int concessionsQuantity, int price, boolean isDisminucion) {
        // Concessions keep their own 0 to 10 count but share precioTotal with tickets, so the
        // total shows both.
        boolean result = false;
        if((totalConcesiones + concessionsQuantity <= 10 && !isDisminucion) ||
                (totalConcesiones - concessionsQuantity >= 0 && isDisminucion )){
            if(!isDisminucion){
                totalConcesiones = totalConcesiones + concessionsQuantity;
                precioTotal = precioTotal + price;
            }else{
                totalConcesiones = totalConcesiones - concessionsQuantity;
                precioTotal = precioTotal - price;
            }

            // El botón depende de los boletos seleccionados
            if(totalBoletos == 0){
                disableNextButton();
            }else{
                enableNextButton();
            }

            total.setText(String.format(getString(R.string.tickets_total), Utils.pointToComma(CurrencyUtils.foatToMoney(getContext(), precioTotal / 100f ))));
            result = true;
        }
        return result;
    }

    /**
     * Obtiene el objeto concession que ha sido seleccionado
     * @param concessions
     */
    @Override
    public void setSelected(Concessions concessions) {
        // A later call with the same item id replaces the earlier object. Entries are removed only
        // by borrar, and the next button skips those whose count is zero.
        concessionsSelectedHashMap.put(concessions.getItem_id(), concessions);
    }

    /**
     * Obtesnes un objeto selecionado
     * @param ticket
     */
    @Override
    public void setSelected(Ticket ticket) {
        // Keyed by ticket code in the same way, so repeated taps on one ticket keep a single
        // entry.
        ticketsSelectedMap.put(ticket.getCodeTicket(), ticket);
    }

    private void enableNextButton(){

        // Alpha and clickability change together, with 0.5 alpha marking the disabled state.
        btnAdelante.setAlpha(1f);
        btnAdelante.setClickable(true);
    }

    private void disableNextButton(){
        btnAdelante.setAlpha(0.5f);
        btnAdelante.setClickable(false);
    }

    /**
     * Llevar a pantalla pase anual.
     */
    private void takeMeToAnnualPass(){
        Intent intent;
        // Leaves card mode before opening the annual pass screen. A stored pass JSON passes its
        // number along; otherwise the screen gets only the showtime. The result returns under
        // PASE_ANUAL_REQUEST_CODE.
        if(getPresenter().getPresentationModel() != null){
            getPresenter().getPresentationModel().setBuyWithMovieYelmo(false);
            String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
            PaseAnual pase_anual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
            if (!TextUtils.isEmpty(jsonPaseAnual)){
                intent = new Intent(getContext(), PaseAnualActivity.class);
                intent.putExtra("showtime_details", showtimeDetails);
                intent.putExtra("pase_anual", pase_anual.getNumber());
                startActivityForResult(intent, PASE_ANUAL_REQUEST_CODE);
            }else {
                intent = new Intent(getContext(), PaseAnualActivity.class);
                intent.putExtra("showtime_details", showtimeDetails);
                startActivityForResult(intent, PASE_ANUAL_REQUEST_CODE);
            }//else
            deleteMY.setVisibility(View.INVISIBLE);
        }
    }

    private boolean showAlertaAlimentos() {
        // True when food sales are not turned off and the showtime is today, with missing settings
        // or a missing datetime counting toward asking. A food sales type of none gives false
        // whatever the date.
        return (showtimeDetails==null || showtimeDetails.getCinema()==null || showtimeDetails.getCinema().getSettings()==null ||
                (!showtimeDetails.getCinema().getSettings().getTypeFoodSales().equals("none"))) && (showtimeDetails==null ||
                showtimeDetails.getShowtime()==null || showtimeDetails.getShowtime().getDatetime()==null ||
                DateUtil.isShowtimeToday(showtimeDetails.getShowtime().getDatetime()));
    }


    private void setMaximoTickets(TicketsResponse ticketsResponse) {
        // Resets to 0 and then keeps the highest getCantidadMaxima across all areas. Areas with
        // maxima 4 and 8 give 8, and a response with no tickets leaves 0.
        numeroMaximoTickets = 0;
        for (TicketsArea ticketArea : ticketsResponse.getTicketAreas()) {
            for (Ticket ticket : ticketArea.tickets) {
                numeroMaximoTickets = Math.max(numeroMaximoTickets, ticket.getCantidadMaxima());
            }
        }
        tvMaximoTickets.setText(String.format(getString(R.string.format_tickets_select_text), numeroMaximoTickets));
    }

    @Override
    public void onDelete() {
        // Both outcomes of the order cancellation reload tickets in the same way.
        getPresenter().getTickets(getTicketsRequest(), false);
    }

    @Override
    public void onDeleteError(Throwable e) {
        getPresenter().getTickets(getTicketsRequest(), false);
    }

    public void borrar(){

        // Resets every selection list, both maps, both counts and the price, so the total shows
        // zero. The ticket adapter gets an empty area list, so nothing is listed until the next
        // ticket response; most callers follow with changeTickets or getTickets.
        ticketsSelected.clear();
        ticketsSelectedMap.clear();
        concessionsSelected.clear();
        concessionsSelectedAux.clear();
        concessionsSelectedHashMap.clear();
        conceccionsList.clear();
        concessionsList.clear();


        // Passing the same list references again keeps the adapters pointing at the lists this
        // class keeps clearing.
        areaTicketAdapter.setTicketsSelected(ticketsSelected);
        concessionsAdapter.setConcessionsSelected(concessionsSelectedAux);
        concessionsAdapter.refresh(conceccionsList);
        areaTicketAdapter.refresh(new ArrayList<TicketsArea>());
        precioTotal = 0;
        totalBoletos = 0;
        totalConcesiones = 0;
        total.setText(String.format(getString(R.string.tickets_total), Utils.pointToComma(CurrencyUtils.foatToMoney(getContext(),precioTotal/100f))));
    }

    @Override
    public void showDeleteAnnualPass(boolean show) {
        // Read by showPaseAnual on the next ticket refresh; it does not change any icon by itself.
        showDeletePass = show;
    }

    @Override
    public void onBackPressed(){
        // The back key is ignored while blockView is set; otherwise the screen finishes without
        // calling super.
        if(!blockView) {
            finish();
            return;
        }
    }

    private void checkForAnnualPassVisibility() {
        // Shows the folio container when any configured feature string contains voucher; with no
        // match, the layout's visibility is left as it is.
        if(configurationResponse!=null && configurationResponse.features!=null) {
            for (String feature : configurationResponse.features){
                if(feature.contains("voucher")){
                    llFolioContainer.setVisibility(View.VISIBLE);
                }
            }//for
        }//if
    }

    @Override
    public void showVoucherLoading(boolean blockView) {
        // Same effect as showLoadingBlocked, reached through the presenter's voucher loading
        // listener.
        this.blockView = blockView;
        showLoading();
    }

    private String getPaseAnual() {
        // Returns the stored annual pass number, or an empty string when the key is absent or the
        // JSON does not parse to an object. showPaseAnual treats empty as no pass.
        String pase_anual = "";
        if(preferencesHelper.contains("KEY_ANNUAL_PASS")){
            String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
            PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
            if (paseAnual != null) {
                pase_anual = paseAnual.getNumber();
            }
        }
        return pase_anual;
    }
}
