/*
 * Shows the final purchase summary before payment: the payment method and buyer, tickets and
 * concessions with their prices, the movie, cinema, date, time, screen and seats, and the total.
 * It then sends the chosen payment path to the host CompraActivity. The inputs are the showtime,
 * the payment method and the seat response. They come from the activity on first creation or from
 * saved state, and each view is filled once in onViewCreated. The pay button only proceeds after
 * the terms switch is on. The switch is pre-checked and hidden when the configuration has no
 * purchase terms.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.CompraClubCinepolisRequest;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.request.ReservaRequest;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Area;
import mx.com.ia.cinepolis4.ui.compra.seats.model.Seat;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsLayout;
import mx.com.ia.cinepolis4.ui.compra.seats.model.SeatsRow;
import mx.com.ia.cinepolis4.ui.compra.seats.model.TicketSelected;
import mx.com.ia.cinepolis4.ui.compra.seats.model.request.SeatsSelectResponse;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DateUtil;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;

import rx.Observable;

public class ConfirmacionFragment extends BaseFragmentNoVMP {

    @BindView(R.id.item_entradas)
    LinearLayout ly_entradas;

    @BindView(R.id.item_gafas)
    LinearLayout ly_gafas;

    @BindView(R.id.gafas_expand)
    ImageView gafas_expand;

    @BindView(R.id.gafas_separator)
    View gafas_separator;

    @BindView(R.id.tickets_expand)
    ImageView tickets_expand;


    @BindView(R.id.tickets_separator)
    View tickets_separator;

    @BindView(R.id.tickets_detail)
    LinearLayout tickets_detail;

    @BindView(R.id.gafas_detail)
    LinearLayout gafas_detail;

    @BindView(R.id.tickets_description)
    TextView tickets_description;

    @BindView(R.id.tickets_price)
    TextView tickets_price;

    @BindView(R.id.gafas_description)
    TextView gafas_description;

    @BindView(R.id.gafas_price)
    TextView gafas_price;

    @BindView(R.id.tv_fecha)
    TextView tvFecha;

    @BindView(R.id.tv_movie_name)
    TextView tvMovieName;

    @BindView(R.id.tv_cinema_name)
    TextView tvCinemaName;

    @BindView(R.id.tv_boletos_asientos)
    TextView tvAsientos;

    @BindView(R.id.tv_boletos_funcion)
    TextView tvFuncion;

    @BindView(R.id.tv_boletos_sala)
    TextView tvSala;

    @BindView(R.id.tv_detalle_pago)
    TextView tvDetallePago;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.tv_total_entradas)
    TextView tvTotaEntradas;

    @BindView(R.id.tv_total_gafas)
    TextView tvTotalGafas;

    @BindView(R.id.tv_metodo_pago)
    TextView tvMetodoPago;

    @BindView(R.id.btn_realizar_compra)
    Button btnPagar;

    @BindView(R.id.tv_name)
    TextView tvNameUser;

    @BindView(R.id.poster)
    ImageView poster;

    @BindView(R.id.tv_label_tyc)
    TextView tvTYC;

    @BindView(R.id.switchTerminos)
    SwitchCompat checkBoxTYC;

    @BindView(R.id.tv_foods_message)
    TextView tvFoodsMessage;

    @BindView(R.id.confirmacion_tax_label)
    TextView tvTaxLabel;

    /**
     * Kept from onCreate, because onViewCreated and onResume read the configuration and the
     * back-pressed flag from the same helper.
     */
    private PreferencesHelper preferencesHelper;

    /**
     * Every switch in this class runs on this value, so it must be non-null before onViewCreated;
     * switching on a null enum throws NullPointerException.
     */
    private PaymentMethod paymentMethod;
    private ShowtimeDetails showtimeDetails;
    private SeatsSelectResponse seatsSelectResponse;
    /**
     * The reserve and loyalty request fields are only set by the matching setup method during
     * onViewCreated, and they are not written to saved state.
     */
    private ReservaRequest reservaRequest;
    private CompraClubCinepolisRequest clubCinepolisRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // On API 24 and later, the bundle passed in is replaced by whatever the app's save-state
        // utility holds under this class name. This pairs with onSaveInstanceState, which stores
        // there instead of in the framework bundle on those versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            savedInstanceState = CinepolisApplication.getInstance().getSaveStateUtil()
                    .restoreState(getClass().getName());
        }



        super.onCreate(savedInstanceState);
        // A non-null bundle means a restore, so the three inputs come from it; otherwise they are
        // read from the host activity, which must be a CompraActivity.
        if (savedInstanceState != null) {
            showtimeDetails = (ShowtimeDetails) savedInstanceState.getSerializable("showtimeDetails");
            paymentMethod = (PaymentMethod) savedInstanceState.getSerializable("paymentMethod");
            seatsSelectResponse = (SeatsSelectResponse) savedInstanceState.getSerializable("seatsSelectResponse");
        } else {
            showtimeDetails = ((CompraActivity) context).getShowtimeDetails();
            paymentMethod = ((CompraActivity) context).getPaymentMethod();
            seatsSelectResponse = ((CompraActivity) context).getSeatSelectRespose();
        }

        preferencesHelper = CinepolisApplication.getInstance().getPreferences();
        // Resets the flag that onResume reads, so the retry loading message only appears if
        // something sets the flag to true after this fragment is created.
        preferencesHelper.saveBoolean("is.purchase.backpressed", false);
        // Reports checkout step 4, labelled with the text for the current payment method from
        // getOptionGA; an unknown method gives an empty label.
        App.getInstance().getGaController().sendEcommerceStep(4, getOptionGA(), getString(R.string.ecommerce_step_4));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_confirmar_compra_new, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setup calls below, since they write straight into the bound
        // views.
        ButterKnife.bind(this, view);

        setupRequestDetails();
        setupSeatSelection();

        btnPagar.setOnClickListener(clickListener);
        ly_gafas.setOnClickListener(clickListener);
        ly_entradas.setOnClickListener(clickListener);

        // Assumes the "Settings" entry exists; a missing entry would make the purchases check
        // throw.
        ConfigurationResponse configuration = (ConfigurationResponse) preferencesHelper.getSerializable("Settings");

        // Each document URL is prefixed with a viewer address and placed into the checkbox text
        // format. makeLinkClickable later strips the same prefix before opening the page, so both
        // places must use the same prefix string.
        if (configuration.purchases != null) {
            String term = "http://drive.google.com/viewerng/viewer?embedded=true&url=".concat(configuration.purchases.terms);
            String policy = "http://drive.google.com/viewerng/viewer?embedded=true&url=".concat(configuration.purchases.privacyPolicy);
            String textCheckbox = String.format(getString(R.string.format_checkbox_tyc), term, policy);
            setTextViewHTML(tvTYC, textCheckbox, term, policy);
            tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // With no purchase terms, the label and switch are hidden, and the switch is checked
            // so the pay button's terms check passes.
            tvTYC.setVisibility(View.GONE);
            checkBoxTYC.setVisibility(View.GONE);
            checkBoxTYC.setChecked(true);
        }

        // getString can return null for a missing key, so both null and empty hide the message
        // view.
        String foodsMessageTxt= "";
        if (getArguments() != null){
           foodsMessageTxt = getArguments().getString("foods_message");
        }

        tvFoodsMessage.setVisibility(foodsMessageTxt == null || foodsMessageTxt.isEmpty() ?  View.GONE: View.VISIBLE);
        tvFoodsMessage.setText(foodsMessageTxt);

        App.getInstance().getGaController().sendPage(getString(R.string.resumen_compra));

    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.title_confirmar));

        // Picks the retry message when the back-pressed flag is true, otherwise the normal payment
        // message; CompraActivity shows it while the payment is in progress.
        String loadingMessage = preferencesHelper.getBoolean("is.purchase.backpressed", false) ?
                getString(R.string.trying_purchase_loading_message) : getString(R.string.payment_loading_message);

        ((CompraActivity) context).setLoadingMessage(loadingMessage);
        tvTaxLabel.setText(CurrencyUtils.typeTax(getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {


        outState.putSerializable("showtimeDetails", showtimeDetails);
        outState.putSerializable("paymentMethod", paymentMethod);
        outState.putSerializable("seatsSelectResponse", seatsSelectResponse);

        // On API 24 and later the state goes only to the app utility, and the framework call is
        // skipped; onCreate reads it back from there. Older versions use the normal framework
        // bundle.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CinepolisApplication.getInstance().getSaveStateUtil().saveState(getClass().getName(), outState);
        }else {
            super.onSaveInstanceState(outState);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Shared by the pay button and the two expandable rows; the view id picks the action.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_realizar_compra:

                    // Payment only starts once the terms switch is on; otherwise an alert asks the
                    // user to accept the terms.
                    if (checkBoxTYC.isChecked()) {

                        ((CompraActivity) context).getPromotion();

                        // Each payment method calls its own CompraActivity entry point after
                        // getPromotion; RESERVE, for example, calls reserva. Methods not listed do
                        // nothing.
                        switch (paymentMethod) {

                            case RESERVE:
                                ((CompraActivity) context).reserva();
                                break;
                            case CREDIT_CARD:
                                ((CompraActivity) context).refreshSessionForInitLorlavanTransaction();
                                break;
                            case CLUB_CINEPOLIS:
                                ((CompraActivity) context).pagoConClubCinepolis();
                                break;
                            case ANNUAL_PASS:
                                ((CompraActivity) context).compraPaseAnual();
                                break;
                            case VOUCHER:
                                ((CompraActivity) context).voucherRedention();
                                // falls through to CLEAR_ONE
                            case CLEAR_ONE:
                                ((CompraActivity) context).startClearOneTransaction("");
                                break;
                            default:
                                break;

                        }


                    } else {
                        DialogBuilder.showAlertDialog(getString(R.string.alert_tyc)
                                , getString(R.string.accept), getActivity(), true);
                    }

                    break;
                case R.id.btn_cancel:
                    Intent data = new Intent();
                    data.putExtra("EndSession", true);
                    context.setResult(Activity.RESULT_CANCELED, data);
                    context.finish();
                    break;

                case R.id.item_entradas:

                    // The arrow icon holds the expanded state: if it currently shows ic_expand,
                    // the detail is shown and the icon becomes ic_colapse, and the reverse
                    // otherwise. Drawables are compared by constant state, since each getDrawable
                    // call makes a new object.
                    if (tickets_expand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand).getConstantState())) {
                        tickets_detail.setVisibility(View.VISIBLE);
                        tickets_expand.setImageResource(R.drawable.ic_colapse);

                    } else {
                        tickets_expand.setImageResource(R.drawable.ic_expand);
                        tickets_detail.setVisibility(View.GONE);

                    }
                    break;

                case R.id.item_gafas:
                // Same icon-driven toggle as the tickets row, applied to the concessions detail.
                if (gafas_expand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand).getConstantState())) {
                    gafas_detail.setVisibility(View.VISIBLE);
                    gafas_expand.setImageResource(R.drawable.ic_colapse);

                } else {
                    gafas_expand.setImageResource(R.drawable.ic_expand);
                    gafas_detail.setVisibility(View.GONE);

                }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Parses the HTML text into spans and turns its links into ClickableSpans that open in the app
     * instead of an outside browser. The two link arguments are only used for their lengths, which
     * split the text into two ranges for span lookup.
     */
    protected void setTextViewHTML(TextView text, String cadena, String link1, String link2) {
        ArrayList<URLSpan[]> urls = new ArrayList<>();
        CharSequence sequence = Html.fromHtml(cadena);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // The first range runs from 0 to the first link's length, and the second from there to the
        // end of the raw string. Offsets are counted on the raw HTML string but applied to the
        // parsed text.
        URLSpan[] url1 = strBuilder.getSpans(0, link1.length(), URLSpan.class);
        urls.add(url1);
        URLSpan[] url2 = strBuilder.getSpans(link1.length(), cadena.length(), URLSpan.class);
        urls.add(url2);

        // Every URLSpan found is swapped in place for a clickable span by makeLinkClickable.
        for (URLSpan[] url : urls) {
            for (URLSpan span : url) {
                makeLinkClickable(strBuilder, span);
            }
        }

        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts a ClickableSpan on the same start, end and flags as the URLSpan and then removes the
     * URLSpan, so taps go to the handler below.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {

                // Matching is by substring: a URL containing "aviso" opens with the terms title,
                // and otherwise one containing "politica" opens with the privacy title. The viewer
                // prefix is removed, so WebViewActivity gets the bare document URL. Other URLs do
                // nothing when tapped.
                if (span.getURL().contains("aviso")) {
                    Log.v("URL: ", span.getURL());
                    Intent intentAp = WebViewActivity.getIntent(getActivity(), span.getURL().replace("http://drive.google.com/viewerng/viewer?embedded=true&url=", ""), getString(R.string.web_title_tyc));
                    startActivity(intentAp);
                } else if (span.getURL().contains("politica")) {
                    Log.v("URL: ", span.getURL());
                    Intent intentAp = WebViewActivity.getIntent(getActivity(), span.getURL().replace("http://drive.google.com/viewerng/viewer?embedded=true&url=", ""), getString(R.string.web_title_aviso_privacidad));
                    startActivity(intentAp);
                }

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }


    /**
     * Builds the ticket, concession and seat summaries from CompraActivity data, then fills the
     * movie header. It also hands the seat text back to the activity for the reservation request,
     * and sets the total.
     */
    private void setupSeatSelection() {
        List<TicketSelected> ticketSelecteds = ((CompraActivity) context).getTicketsSelected();
        List<Concessions> concessionsSelected = ((CompraActivity) context).getConcessionsSelected();
        int quantity = 0;
        int quantityConcessions = 0;
        String ticketsString = "";
        String preciosString = "";
        String concessions = "";
        String concessionsPrice = "";

        // Only ticket types with a quantity above zero are listed. Prices are in hundredths: a
        // price of 7500 with quantity 2 gives 15000 / 100 = 150.0, which is passed to foatToMoney
        // and then has its point turned into a comma.
        for (TicketSelected ticketSelected : ticketSelecteds) {
            if (ticketSelected.getQuantity() > 0) {
                quantity += ticketSelected.getQuantity();
                ticketsString += ticketSelected.getTypeTicket() + " (" + Integer.toString(ticketSelected.getQuantity()) + ") \n";
                preciosString +=  Utils.pointToComma( CurrencyUtils.foatToMoney( getContext(), (float)ticketSelected.getPrice() * ticketSelected.getQuantity() / 100f ) + " \n");
            }
        }



        String quantityString = quantity + "";

        // The concessions row is shown only for a non-empty list. Lines and prices are built the
        // same way as tickets but end with a bare newline, which is not trimmed.
        if(concessionsSelected != null && concessionsSelected.size()>0) {
            ly_gafas.setVisibility(View.VISIBLE);
            gafas_separator.setVisibility(View.VISIBLE);
            for (Concessions concession : concessionsSelected) {
                if (concession.getCantidadSeleccionada() > 0) {
                    quantityConcessions += concession.getCantidadSeleccionada();
                    concessions += concession.getDescription() + " (" + concession.getCantidadSeleccionada() + ")\n";
                    concessionsPrice += Utils.pointToComma(CurrencyUtils.foatToMoney(getContext(), (float) concession.getPrice() * concession.getCantidadSeleccionada() / 100f) + "\n");
                }
            }
        }else{
            ly_gafas.setVisibility(View.GONE);
        }

        String quantityGafasString = quantityConcessions + "";


        tvTotalGafas.setText(quantityGafasString);
        // Removes the trailing space and newline from the last ticket line. This needs at least
        // one ticket with a quantity above zero; on an empty string, substring(0, -2) throws
        // StringIndexOutOfBoundsException.
        ticketsString = ticketsString.substring(0, ticketsString.length() - 2);
        preciosString = preciosString.substring(0, preciosString.length() - 2);
        gafas_description.setText(concessions);
        gafas_price.setText(concessionsPrice);

        Glide.with(getActivity()).load(showtimeDetails.getMovie().getPoster()).placeholder(R.drawable.vertical_small).error(R.drawable.vertical_small).into(poster);
        tvTotaEntradas.setText(quantityString);
        tickets_description.setText(ticketsString);
        tickets_price.setText(preciosString + " ");
        tvMovieName.setText(showtimeDetails.getMovie().getName());
        tvCinemaName.setText(showtimeDetails.getCinema().getName());
        tvFecha.setText(DateUtil.getDateComingSoonComplete(showtimeDetails.getShowtime().getDatetime()));
        tvFuncion.setText(DateUtil.getShowTime24format(showtimeDetails.getShowtime().getDatetime(), context));
        SeatsLayout seatsLayout = ((CompraActivity) context).getSeatsLayout();
        String seatsString = "";


        // Each reserved seat is turned into text by finding its area from the category code, then
        // the row whose first seat has the same row index, then the seat with the same column
        // index.
        for (SeatSelected seatSelected : seatsSelectResponse.getTickets()) {
            Area area = seatsLayout.findArea(seatSelected.getAreaCategoryCode());
            if (area != null) {
                String seatString = "";
                List<SeatsRow> seatsRows = new ArrayList<>();
                // Observable.from with no scheduler emits synchronously, so subscribe fills the
                // list before its size is checked on the next lines.
                Observable obs = Observable.from(area.getRows())
                        .filter(seatsRow -> seatsRow.getSeats()
                                .get(0).getPosition().getRowIndex() == seatSelected.getRowIndex());

                obs.subscribe(seatRow -> seatsRows.add((SeatsRow) seatRow));
                if (seatsRows.size() > 0) {
                    SeatsRow seatsRow = seatsRows.get(0);
                    seatString = seatsRow.getPhysicalName();
                    List<Seat> seats = new ArrayList<>();
                    Observable obsSeats = Observable.from(seatsRow.getSeats())
                            .filter(seat -> seat.getPosition().getColumnIndex() == seatSelected.getColumnIndex());
                    obsSeats.subscribe(seat -> seats.add((Seat) seat));
                    if (seats.size() > 0) {
                        // A numeric row name gets an F prefix and a B-prefixed seat id: row "7"
                        // with seat id 12 gives "F7 - B12, ". A non-numeric row just joins name
                        // and id: row "C" with id 5 gives "C5, ".
                        if (ViewUtils.isNumber(seatString))
                            seatString = ("F".concat(seatString)).concat(" - B" + (seats.get(0).getId()) + ", ");
                        else
                            seatString = seatString + seats.get(0).getId() + ", ";
                    }
                }
                seatsString = seatsString.concat(seatString);
            }
        }

        // Strips the final ", " separator; the length check leaves an empty or very short string
        // unchanged.
        if (seatsString.length() > 2)
            seatsString = seatsString.substring(0, seatsString.length() - 2);

        // The seat text must reach the activity before addSeatsToReservaRequest is called, because
        // that call adds the seats to the reservation request.
        tvAsientos.setText(seatsString);
        ((CompraActivity) context).setSeatsSelected(seatsString);
        ((CompraActivity) context).addSeatsToReservaRequest();

        tvSala.setText(Integer.toString(showtimeDetails.getShowtime().getScreen()));

        // The total is also in hundredths: 23050 becomes 230.5 for display, and the same value as
        // a double goes to the Ga controller.
        tvTotal.setText(Utils.pointToComma( CurrencyUtils.foatToMoney(getContext(),seatsSelectResponse.getTotalValue().intValue() / 100f)));
        App.getInstance().getGaController().setTotal(  seatsSelectResponse.getTotalValue().intValue() / 100d);

    }

    /**
     * Fills the buyer name, method label and detail text for the current payment method. CLEAR_ONE
     * and other unlisted methods leave these views as they are in the layout.
     */
    private void setupRequestDetails() {
        switch (paymentMethod) {
            case RESERVE:
                setupReserva();
                break;
            case CREDIT_CARD:
                setupCardBank();
                break;
            case CLUB_CINEPOLIS:
                setupLoyalty();
                break;
            case ANNUAL_PASS:
                setupAnnualPass();
                break;
            case VOUCHER:
                setupVoucher();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the label for the payment method reported with the checkout step, or an empty string
     * for unlisted methods. It runs from onCreate, so the fragment must already be attached for
     * getString.
     */
    private String getOptionGA() {
        String label = "";
        switch (paymentMethod) {

            case RESERVE:
                label = getString(R.string.payment_method_label_unpaid_booking);
                break;
            case CREDIT_CARD:
                label = getString(R.string.payment_method_label_bank_card);
                break;
            case CLUB_CINEPOLIS:
                label = getString(R.string.payment_method_label_loyalty_points);
                break;
            case ANNUAL_PASS:
                label = getString(R.string.payment_method_label_annual_pass);
                break;
            case VOUCHER:
                label = getString(R.string.payment_method_label_folio);
                break;
            default:
                break;
        }

        return label;
    }

    /**
     * Reads the loyalty request from the activity; its billing data must be present for the name
     * and the detail.
     */
    private void setupLoyalty() {
        clubCinepolisRequest = ((CompraActivity) context).getClubCinepolisRequest();

        tvNameUser.setText(clubCinepolisRequest.getBillTo().getFullName());

        tvMetodoPago.setText(getString(R.string.payment_method_label_loyalty_points));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_loyalty_points));
        // The detail shows the billing email and the request's tcc value on two lines.
        String detalle = clubCinepolisRequest.getBillTo().getEmail() + "\n" + clubCinepolisRequest.getTcc();
        tvDetallePago.setText(detalle);
    }

    private void setupReserva() {
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_unpaid_booking));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_unpaid_booking));
        tvDetallePago.setText(reservaRequest.getBillTo().getEmail());
    }


    /**
     * Card payment takes the name from the activity's billing data when there is one, and
     * otherwise shows an empty name.
     */
    private void setupCardBank() {
        String fullName = "";
        if ((CompraActivity) getContext() != null)
            if (((CompraActivity) getContext()).getBillTo() != null)
                fullName = ((CompraActivity) getContext()).getBillTo().getFullName();
        tvNameUser.setText(fullName);

        tvMetodoPago.setText(getString(R.string.payment_method_label_bank_card));

        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_bank_card));

        // Card payments show no detail line.
        tvDetallePago.setVisibility(View.GONE);


    }

    private void setupAnnualPass() {
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_annual_pass));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_annual_pass));

        // The stored pass is read from the sensitive store as JSON and parsed. With nothing
        // stored, the default is an empty string, and the following number lookup depends on the
        // parse result being non-null.
        String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
        PaseAnual paseAnual =
                ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
        String cardNumber = paseAnual.getNumber();

        // Only the last four characters of the pass number are shown through the maskedpan format,
        // so a 16-digit number shows its final four. Numbers shorter than four characters make
        // substring throw.
        tvDetallePago.setText(String.format(getString(R.string.maskedpan), cardNumber.substring(cardNumber.length() - 4, cardNumber.length())));
    }

    /**
     * A voucher shows the reservation's buyer name and an empty detail line.
     */
    private void setupVoucher() {
        reservaRequest = ((CompraActivity) context).getReservaRequest();
        tvNameUser.setText(reservaRequest.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.payment_method_label_folio));
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.payment_method_label_folio));
        tvDetallePago.setText("");
    }

}
