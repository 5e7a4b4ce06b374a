/*
 * Shows the purchase confirmation screen and completes the payment. showDetalle fills the ticket,
 * concession and food sections from what it is given, then setTotal sums a grand total that it
 * stores in the field total and hands to the host activity. Tapping pay with the terms switch on
 * asks the host activity to refresh its session. completLorlavanPurchase stores the card request
 * and sends it down one of three presenter payment routes. onCompraFinalizada reads the
 * confirmation status codes, saves the purchase and hands off to the activity.
 * tipoCompraTransaccion is set in onCreate and read later by showDetalle and getCompra, and the
 * total used for tracking is whatever setTotal last computed.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.Route;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.boletos.TipoBoleto;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ConcesionCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.ProductoCompra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.utils.CurrencyUtils;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ProductosUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Implements the activity's loading callback as well as the screen view, so the host activity can
 * show or hide this fragment's loading overlay once initView has registered the fragment with it.
 */
public class ConfirmarCompraFragment extends BaseFragment<ConfirmarCompraModel, ConfirmarCompraView, ConfirmarCompraPresenter> implements ConfirmarCompraView, CompraAlimentosActivity.onConfirmarCompraFragmentLoading {

    private final static String TAG = ConfirmarCompraFragment.class.getSimpleName();
    @BindView(R.id.llLoadingContainer)
    LinearLayout llLoadingContainer;
    @BindView(R.id.tvLoadingMessage)
    TextView tvLoadingMessage;
    @BindView(R.id.ly_sesion)
    LinearLayout ly_sesion;
    @BindView(R.id.ly_sala)
    LinearLayout ly_sala;
    @BindView(R.id.ly_butacas)
    LinearLayout ly_butacas;
    @BindView(R.id.ly_alimentos)
    LinearLayout ly_alimentos;
    @BindView(R.id.tickets_expand)
    ImageView tickets_expand;
    @BindView(R.id.tickets_detail)
    LinearLayout tickets_detail;
    /**
     * Not bound by annotation: it is looked up by hand in onViewCreated, so it is null until that
     * has run.
     */
    TextView tv_total_gafas;
    @BindView(R.id.tickets_description)
    TextView tickets_description;
    @BindView(R.id.tickets_price)
    TextView tickets_price;
    @BindView(R.id.tickets_separator)
    View tickets_separator;
    @BindView(R.id.ly_entradas)
    LinearLayout ly_entradas;
    @BindView(R.id.tvTotalEntradas)
    TextView tvTotalEntradas;
    @BindView(R.id.ly_gafas)
    LinearLayout ly_gafas;
    @BindView(R.id.gafas_expand)
    ImageView gafas_expand;
    @BindView(R.id.gafas_detail)
    LinearLayout gafas_detail;
    @BindView(R.id.gafas_description)
    TextView gafas_description;
    @BindView(R.id.gafas_price)
    TextView gafas_price;
    @BindView(R.id.gafas_separator)
    View gafas_separator;
    @BindView(R.id.alimentos_expand)
    ImageView alimentos_expand;
    @BindView(R.id.alimentos_detail)
    LinearLayout alimentos_detail;
    @BindView(R.id.alimentos_description)
    TextView alimentos_description;
    @BindView(R.id.alimentos_price)
    TextView alimentos_price;
    @BindView(R.id.alimentos_separator)
    View alimentos_separator;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvFecha)
    TextView tvFecha;
    @BindView(R.id.tvBoletosAsientos)
    TextView tvBoletosAsientos;
    @BindView(R.id.tvFoodsMessage)
    TextView tvFoodsMessage;
    @BindView(R.id.tvBoletosFuncion)
    TextView tvBoletosFuncion;
    @BindView(R.id.tvTaxLabel)
    TextView tvTaxLabel;
    @BindView(R.id.tvBoletosMovieName)
    TextView tvBoletosMovieName;
    @BindView(R.id.tvBoletosCinemaName)
    TextView tvBoletosCinemaName;
    @BindView(R.id.tvBoletosSala)
    TextView tvBoletosSala;
    @BindView(R.id.tvDetallePago)
    TextView tvDetallePago;
    @BindView(R.id.tvMetodoPago)
    TextView tvMetodoPago;
    @BindView(R.id.tvNombre)
    TextView tvNombre;
    @BindView(R.id.poster)
    ImageView poster;
    @BindView(R.id.checkBoxTYC)
    SwitchCompat checkBoxTYC;
    @BindView(R.id.tvTYC)
    TextView tvTYC;
    @BindView(R.id.tvTotalAlimentos)
    TextView tvTotalAlimentos;
    @BindView(R.id.btnPagar)
    Button btnPagar;

    /**
     * Grand total from the latest setTotal call, in currency units. trackEcommerceLastStep reads
     * it, so it only reflects the purchase after showDetalle has run.
     */
    private Double total = 0.0;

    /**
     * Taken from App in onCreate. It is used only to store the record built for food-only
     * purchases.
     */
    private RealmHelper realmHelper;
    private ProgressDialog progressDialog;
    /**
     * Payment goes ahead only when the terms switch is on; otherwise an alert asks the user to
     * accept. The context is cast to CompraAlimentosActivity, so the fragment must be hosted
     * there.
     */
    private View.OnClickListener pagarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (checkBoxTYC.isChecked()) {
                ((CompraAlimentosActivity) getContext()).refreshSessionForInitLorlavanTransaction();
            } else {
                DialogBuilder.showAlertDialog(getString(R.string.alert_tyc), getString(R.string.accept), getActivity(), true);
            }
        }
    };
    /**
     * Purchase type read from the host activity in onCreate. It stays null when the host is not
     * CompraAlimentosActivity, and then the food-only poster branch in showDetalle and the
     * food-only ticket in getCompra are both skipped.
     */
    TipoCompra tipoCompraTransaccion;

    /**
     * ALIMENTOS purchases send the food-screen page event. Any other non-null type sends ecommerce
     * step 4 with the card label, and a null type sends nothing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realmHelper = App.getInstance().getRealmHelper();
        if (getActivity() instanceof CompraAlimentosActivity) {
            tipoCompraTransaccion = ((CompraAlimentosActivity) getActivity()).getTipoCompra();
            if (tipoCompraTransaccion == TipoCompra.ALIMENTOS) {
                ((CompraAlimentosActivity) getActivity()).trackPageEcommerce(getString(R.string.alimentos_pantalla_3));
            } else {
                if (tipoCompraTransaccion != null) {
                    App.getInstance().getGaController().sendEcommerceStep(4, getString(R.string.label_tarjeta_credito), getString(R.string.ecommerce_step_4));
                }
            }
        }
        // Clearing the back-press flag makes onResume show the normal confirming message rather
        // than the retry message, until something sets the flag again.
        preferencesHelper.saveBoolean("is.purchase.backpressed", false);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_confirmar_compra_new;
    }

    /**
     * Wires the pay button and the three expandable section headers, then reports a page view.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_total_gafas = (TextView) view.findViewById(R.id.tv_total_gafas);
        btnPagar.setOnClickListener(pagarClickListener);
        ly_entradas.setOnClickListener(entradasListener);
        ly_gafas.setOnClickListener(gafasListener);
        ly_alimentos.setOnClickListener(alimentosListener);

        App.getInstance().getGaController().sendPage(getString(R.string.productos_sugerencia));
    }

    /**
     * Besides the keyboard listener, this step builds the terms text and registers this fragment
     * as the activity's loading listener, which showLoadingFromParent and hideLoadingFromParent
     * serve.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Toggles the soft keyboard whenever it takes up a noticeable part of the screen.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                view.getWindowVisibleDisplayFrame(r);
                int screenHeight = view.getRootView().getHeight();

                // Height of the window area hidden below the visible frame. For example, a 2000 px
                // root with r.bottom at 1600 gives 400, which is above 2000 × 0.15 = 300, so the
                // toggle runs.
                int keypadHeight = screenHeight - r.bottom;

                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // getContext is null once the fragment is detached, and the listener stays
                    // registered on the view, so the check avoids calling getSystemService on
                    // null.
                    if (getContext() != null) {
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                }
            }
        });
        // Precondition: KEY_SETTINGS must hold a ConfigurationResponse whose purchases field is
        // set, because both are dereferenced on the next line.
        ConfigurationResponse configuration = (ConfigurationResponse) preferencesHelper.getSerializable("KEY_SETTINGS");
        // The format string takes the terms link first and the privacy policy link second.
        // Html.fromHtml together with LinkMovementMethod makes those links tappable inside the
        // label.
        String textCheckbox = String.format(getString(R.string.format_checkbox_tyc), configuration.purchases.terms, configuration.purchases.privacyPolicy);
        tvTYC.setText(Html.fromHtml(textCheckbox));
        tvTYC.setMovementMethod(LinkMovementMethod.getInstance());
        ((CompraAlimentosActivity) getActivity()).setOnConfirmarCompraFragmentLoading(this);
    }

    @Override
    protected void performFieldInjection() {
        // The app component injects this fragment's dependencies before the presenter and model
        // are used.
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected ConfirmarCompraModel createPresentationModel() {
        // Builds the model from the fragment arguments "TipoCompra" and "Concessions". An
        // arguments bundle is required, but the concessions list may be null, which showDetalle
        // and setTotal handle.
        ConfirmarCompraModel confirmarCompraViewModel = new ConfirmarCompraModel();
        TipoCompra tipoCompra = (TipoCompra) getArguments().getSerializable("TipoCompra");
        List<Concessions> concessions = (List<Concessions>) getArguments().getSerializable("Concessions");
        confirmarCompraViewModel.setTipoCompra(tipoCompra);
        confirmarCompraViewModel.setConcessionses(concessions);
        return confirmarCompraViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The purchase detail is requested on every resume, not only the first time. The loading
        // text is chosen from the back-press flag: the retry message when it is true, otherwise
        // the confirming message.
        getPresenter().getDetalleCompra(getActivity());
        getActivity().setTitle(getString(R.string.title_confirmar_compra));
        tvTaxLabel.setText(CurrencyUtils.typeTax(getActivity()));
        String loadingMessage = preferencesHelper.getBoolean("is.purchase.backpressed", false) ?
                getString(R.string.trying_purchase_loading_message) : getString(R.string.confirmando_loading_message);
        tvLoadingMessage.setText(loadingMessage);
    }

    @Override
    public void hideLoading() {
        llLoadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        llLoadingContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The layout splits on boletos. With tickets, the session data comes from the ticket booking.
     * Without them, it is a food-only view whose session rows appear only for VIP seat delivery.
     * Food, concession and payment sections follow in both cases, and the total comes last.
     */
    @Override
    public void showDetalle(List<Producto> productos, CompraConTarjetaRequest request, Boletos boletos, Delivery datosEntrega, List<Concessions> concessionses) {
        if (boletos != null) {
            ly_entradas.setVisibility(View.VISIBLE);
            ly_sesion.setVisibility(View.VISIBLE);
            ly_sala.setVisibility(View.VISIBLE);
            ly_butacas.setVisibility(View.VISIBLE);
            // Set visible here but recomputed just below from the foods message, so only a
            // non-empty message keeps it shown.
            tvFoodsMessage.setVisibility(View.VISIBLE);
            String ticketsString = "";
            String preciosString = "";
            // Counts every ticket across all types and builds one line per type, each ending in "
            // \n". Prices are listed as given, not summed.
            int cantidad = 0;
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                cantidad += tipoBoleto.getCantidad();
                ticketsString = ticketsString.concat(tipoBoleto.getTipo() + " (" + Integer.toString(tipoBoleto.getCantidad()) + ") \n");
                preciosString = preciosString.concat(tipoBoleto.getPrecio() + " \n");
            }
            String cantidadString = cantidad + "";
            tvTotalEntradas.setText(cantidadString);
            // Drops the trailing " \n" (two characters). For example, "Adulto (2) \nNiño (1) \n"
            // becomes "Adulto (2) \nNiño (1)". At least one ticket type is required, since
            // trimming an empty string this way throws.
            ticketsString = ticketsString.substring(0, ticketsString.length() - 2);
            preciosString = preciosString.substring(0, preciosString.length() - 2);
            tickets_description.setText(ticketsString);
            tickets_price.setText(preciosString);
            tvBoletosMovieName.setText(boletos.getPelicula().getNombrePelicula());
            tvBoletosCinemaName.setText(boletos.getComplejo());
            tvFecha.setText(DateUtil.getDateComingSoonComplete(boletos.getDetalleFuncion().getFechaHora()));
            tvBoletosFuncion.setText(DateUtil.getShowTime24format(boletos.getDetalleFuncion().getFechaHora()));
            tvBoletosAsientos.setText(boletos.getAsientos());
            ((CompraAlimentosActivity) getContext()).setSeatsSelected(boletos.getAsientos());
            tvBoletosSala.setText(Integer.toString(boletos.getDetalleFuncion().getSala()));
            String foodsMessage = boletos.getFoodsMessage();
            tvFoodsMessage.setVisibility(foodsMessage == null || foodsMessage.isEmpty() ? View.GONE : View.VISIBLE);
            tvFoodsMessage.setText(foodsMessage);
            Glide.with(getActivity()).load(boletos.getPelicula().getPoster()).placeholder(R.drawable.vertical_small).error(R.drawable.vertical_small).into(poster);
        } else {
            tvFoodsMessage.setVisibility(View.GONE);
            // Defaults to an empty string so the equals check below works when no cinema or
            // settings are stored.
            String cinemaType = "";
            Cinema cinemaSelectedAlimentos = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
            if (cinemaSelectedAlimentos != null && cinemaSelectedAlimentos.getSettings() != null)
                cinemaType = cinemaSelectedAlimentos.getSettings().getTypeFoodSales();
            // Session, room and seat rows show only when the delivery has a seat and the cinema's
            // food sales type is "vip". datosEntrega is dereferenced here, so this branch needs it
            // to be non-null.
            if ((datosEntrega.getAsiento() == null || datosEntrega.getAsiento().isEmpty()) || !cinemaType.equals("vip")) {
                ly_sesion.setVisibility(View.GONE);
                ly_sala.setVisibility(View.GONE);
                ly_butacas.setVisibility(View.GONE);
            } else {
                ly_sesion.setVisibility(View.VISIBLE);
                tvBoletosFuncion.setText(DateUtil.getShowTime24format(datosEntrega.getHoraFuncion()));
                ly_sala.setVisibility(View.VISIBLE);
                tvBoletosSala.setText(datosEntrega.getSala());
                ly_butacas.setVisibility(View.VISIBLE);
                tvBoletosAsientos.setText(datosEntrega.getAsiento());
            }
            ly_entradas.setVisibility(View.GONE);
            // The stored cinema name is set first and may be replaced below by the delivery's
            // cinema name for ALIMENTOS purchases.
            Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
            if (cinema != null)
                tvBoletosCinemaName.setText(cinema.getName());
            String dateString = DateUtil.getActualDay();
            // Upper-cases the first character of the day string, for example "viernes…" becomes
            // "Viernes…". The string must not be empty.
            tvFecha.setText(dateString.substring(0, 1).toUpperCase().concat(dateString.substring(1, dateString.length())));
            // Poster, movie, cinema and selected seats come from delivery data only for food-only
            // purchases.
            if (tipoCompraTransaccion != null && tipoCompraTransaccion == TipoCompra.ALIMENTOS && datosEntrega != null) {
                Glide.with(getActivity()).load(datosEntrega.getPoster()).placeholder(R.drawable.vertical_small).error(R.drawable.vertical_small).into(poster);
                tvBoletosMovieName.setText(datosEntrega.getNombrePelicula());
                tvBoletosCinemaName.setText(datosEntrega.getNombreCinema());
                ((CompraAlimentosActivity) getContext()).setSeatsSelected(datosEntrega.getAsiento());
            }
        }
        if (productos != null && productos.size() > 0) {
            ly_alimentos.setVisibility(View.VISIBLE);
            alimentos_separator.setVisibility(View.VISIBLE);
            // This local total shadows the field, so the field is left unchanged here. It counts
            // units, while total_precio_alimentos adds each product's getPrecio as it is, without
            // multiplying by quantity.
            int total = 0;
            float total_precio_alimentos = 0;
            for (Producto producto : productos) {
                total += producto.getCantidad();
                total_precio_alimentos += producto.getPrecio().floatValue();
            }
            alimentos_description.setText(getAlimentos(productos));
            alimentos_price.setText(ViewUtils.pointToComma(CurrencyUtils.foatToMoney(getActivity(), total_precio_alimentos)));
            tvTotalAlimentos.setText(total + "");
        } else {
            ly_alimentos.setVisibility(View.GONE);
            alimentos_separator.setVisibility(View.GONE);
        }

        // The bill-to data in the request must be present. The payment method label is always the
        // credit card text, and the payment detail row is hidden.
        tvNombre.setText(request.getBillTo().getFullName());
        tvMetodoPago.setText(getString(R.string.label_tarjeta_credito));
        tvDetallePago.setVisibility(View.GONE);
        if (concessionses != null && !concessionses.isEmpty()) {
            gafas_separator.setVisibility(View.VISIBLE);
            ly_gafas.setVisibility(View.VISIBLE);
            String concessionString = "";
            String preciosConcessionsString = "";
            int concessionsQuantity = 0;
            // Only concessions with a selected quantity above zero are listed. Price is in
            // hundredths: a price of 350 with quantity 2 gives 350 × 2 / 100 = 7.0 before
            // formatting. These lines keep their trailing newline.
            for (Concessions c : concessionses) {
                if (c.getCantidadSeleccionada() > 0) {
                    concessionsQuantity += c.getCantidadSeleccionada();
                    concessionString = concessionString.concat(c.getDescription() + " (" + c.getCantidadSeleccionada() + ")\n");
                    preciosConcessionsString = preciosConcessionsString.concat(ViewUtils.pointToComma(CurrencyUtils.foatToMoney(getContext(), (float) c.getPrice() * c.getCantidadSeleccionada() / 100) + "\n"));
                }
            }
            gafas_description.setText(concessionString);
            tv_total_gafas.setText(concessionsQuantity + "");
            gafas_price.setText(preciosConcessionsString);
        } else {
            gafas_separator.setVisibility(View.GONE);
            ly_gafas.setVisibility(View.GONE);
        }
        // Runs after every section has been filled, with the same three inputs.
        setTotal(productos, boletos, concessionses);
    }

    /**
     * Builds the food text. A combo (a product with sub-products) gets "Name:\n" followed by its
     * combo description. A plain product gets "Name: description", or just the name when the
     * description is empty. Each entry ends in a newline, and a null list gives "".
     */
    private String getAlimentos(List<Producto> productos) {
        String detalleAlimentos = "";
        if (productos != null) {
            for (Producto p : productos) {
                if (!p.getProductos().isEmpty()) {
                    detalleAlimentos = detalleAlimentos.concat(p.getNombreCompleto()).concat(":\n").concat(ProductosUtils.getComboDescription(p)).concat("\n");
                } else {
                    if (ProductosUtils.getFullDescription(p).isEmpty()) {
                        detalleAlimentos = detalleAlimentos.concat(p.getNombreCompleto()).concat("\n");
                    } else {
                        detalleAlimentos = detalleAlimentos.concat(p.getNombreCompleto()).concat(": ").concat(ProductosUtils.getFullDescription(p)).concat("\n");
                    }
                }
            }
        }
        return detalleAlimentos;
    }

    /**
     * The size is read before the null check, so the list must be non-null. An empty list gives a
     * zero-length array.
     */
    private Producto[] getAlimentosArray(List<Producto> productos) {
        Producto[] detalleAlimentos = new Producto[productos.size()];
        if (productos != null && productos.size() > 0) {
            detalleAlimentos = productos.toArray(detalleAlimentos);
        }
        return detalleAlimentos;
    }

    @Override
    public void onCompraFinalizada(CompraResponse compraResponse) {
        App.getInstance().interruptSessionTimer();
        TipoCompra tipoCompra = getPresenter().getPresentationModel().getTipoCompra();
        String promotions = getPresenter().getPurchasePromotions();

        // For a combined purchase there are three outcomes. If both tickets and food succeed, the
        // mixed transaction is saved and the purchase finished with the products. If tickets
        // succeed but food fails or is missing, only the tickets are saved and the activity
        // finishes with tickets only after the food message is accepted. If tickets fail, their
        // message is shown and nothing is saved.
        if (tipoCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            if (compraResponse.getTicketsConfirmation().getStatus() == 0) {
                if (compraResponse.getFoodsConfirmation() != null && compraResponse.getFoodsConfirmation().getStatus() == 0) {
                    List<Producto> productos = getPresenter().getPresentationModel().getProductos();
                    App.getInstance().saveTransactionMix(compraResponse,productos);
                    Producto[] productosArray = getAlimentosArray(productos);
                    ((CompraAlimentosActivity) getActivity()).finalizarCompra(compraResponse, promotions, productosArray);
                    if (compraResponse.getTicketsConfirmation() != null && compraResponse.getTicketsConfirmation().getBooking_id() != null)
                        trackEcommerceLastStep(compraResponse.getTicketsConfirmation().getBooking_id());
                } else {
                    App.getInstance().saveTransaction(compraResponse);
                    // When there is no food confirmation, the alert falls back to an empty string.
                    String foodsMessage = compraResponse.getFoodsConfirmation() != null ? compraResponse.getFoodsConfirmation().getMessage() : "";
                    DialogBuilder.showAlertDialog(foodsMessage, getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialog, int id) {
                            ((CompraAlimentosActivity) getActivity()).finalizarCompraSoloBoletos(compraResponse);
                        }
                    });

                }
            } else {
                DialogBuilder.showAlertDialog(compraResponse.getTicketsConfirmation().getMessage(), getString(R.string.accept), getActivity(), false);
            }
        } else {
            // Every non-combined type, including null, takes this path and needs a food
            // confirmation. On success, the record is built with an empty booking id, so getCompra
            // leaves out purchase id, concessions and booking tickets; it is saved to Realm and
            // tracked by transaction number.
            if (compraResponse.getFoodsConfirmation().getStatus() == 0) {
                List<Producto> productos = getPresenter().getPresentationModel().getProductos();
                Producto[] productosArray = getAlimentosArray(productos);
                Compra compra = getCompra("", compraResponse.getFoodsConfirmation().getTransaction_number(), productos);
                realmHelper.saveCompra(compra);
                ((CompraAlimentosActivity) getActivity()).finalizarCompra(compraResponse, promotions, productosArray);
                trackEcommerceLastStep(compraResponse.getFoodsConfirmation().getTransaction_number());
            } else
                DialogBuilder.showAlertDialog(compraResponse.getFoodsConfirmation().getMessage(), getString(R.string.accept), getActivity(), false);
        }
        // The overlay is hidden on every outcome, including the error alerts.
        hideLoading();
    }

    @Override
    public void showError(String error, final boolean finish) {
        hideLoading();
        if (getActivity() != null) {
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(), true, new DialogBuilder.SimpleAlertAction() {
                @Override
                public void OnAcept(DialogInterface dialog, int id) {
                    if (finish) {
                        Intent data = new Intent();
                        data.putExtra("EndSession", true);
                        getActivity().setResult(Activity.RESULT_CANCELED, data);
                        getActivity().finish();
                    }
                }
            });

        }
    }

    @Override
    public void onGetPurchasesPromotions(PurchasePromotionsResponse response) {
    }

    @Override
    public void onGetPurchasesPromotionsError(String ErrorResponse) {

    }

    /**
     * The section's state is read from its icon. If the current drawable shares ic_expand's
     * constant state, the detail opens and the icon becomes ic_colapse; any other icon counts as
     * open and collapses the section.
     */
    private View.OnClickListener entradasListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (tickets_expand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand).getConstantState())) {
                tickets_detail.setVisibility(View.VISIBLE);
                tickets_expand.setImageResource(R.drawable.ic_colapse);
            } else {
                tickets_expand.setImageResource(R.drawable.ic_expand);
                tickets_detail.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Same icon-driven expand and collapse as the tickets header, applied to the concessions
     * section.
     */
    private View.OnClickListener gafasListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (gafas_expand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand).getConstantState())) {
                gafas_detail.setVisibility(View.VISIBLE);
                gafas_expand.setImageResource(R.drawable.ic_colapse);
            } else {

                gafas_expand.setImageResource(R.drawable.ic_expand);
                gafas_detail.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Same icon-driven expand and collapse, applied to the food section.
     */
    private View.OnClickListener alimentosListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alimentos_expand.getDrawable().getConstantState().equals(ContextCompat.getDrawable(getContext(), R.drawable.ic_expand).getConstantState())) {
                alimentos_detail.setVisibility(View.VISIBLE);
                alimentos_expand.setImageResource(R.drawable.ic_colapse);
            } else {
                alimentos_expand.setImageResource(R.drawable.ic_expand);
                alimentos_detail.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Adds product prices, the tickets' own total and each concession's quantity × price / 100.0.
     * For example, products at 5.0, tickets at 12.0 and 2 × 150 give 5 + 12 + 3 = 20.0. The result
     * is stored in the field, passed to the activity and shown formatted. Product prices are
     * unboxed, so none may be null.
     */
    private void setTotal(List<Producto> productos, Boletos boletos, List<Concessions> concessiones) {
        total = 0.0;
        if (productos != null) {
            for (Producto producto : productos) {
                total += producto.getPrecio();
            }
        }
        if (boletos != null)
            total += boletos.getTotal();
        Double totalConcessiones = 0.0;
        if (concessiones != null && !concessiones.isEmpty()) {
            for (Concessions c : concessiones) {
                totalConcessiones += c.getCantidadSeleccionada() * c.getPrice() / 100.0;
            }
        }
        total += totalConcessiones;
        ((CompraAlimentosActivity) getActivity()).setTotalPurchaseTransaction(total);
        tvTotal.setText(ViewUtils.pointToComma(CurrencyUtils.foatToMoney(getActivity(), total.floatValue())));
    }

    @SuppressWarnings("unused")
    private void addProductsToEcommerce(List<Producto> productos, Boletos boletos) {
        String precioBoleto;
        if (boletos != null) {
            for (TipoBoleto tipoBoleto : boletos.getTiposBoletos()) {
                precioBoleto = tipoBoleto.getPrecio().contains("€") ? tipoBoleto.getPrecio().replace("€", "").trim() : tipoBoleto.getPrecio();
                if (precioBoleto != null && precioBoleto.contains(","))
                    precioBoleto = precioBoleto.replace(",", ".");
                if (!TextUtils.isEmpty(precioBoleto))
                    if (precioBoleto.length() > 1)
                        precioBoleto.substring(1, precioBoleto.length());
                Double.parseDouble(precioBoleto);

            }
        }
    }

    private void trackEcommerceLastStep(String confirmationNumber) {
        // Sends the total from the last setTotal. Food-only purchases report step 0 with the
        // fourth food screen label, and all other types report step 5.
        App.getInstance().getGaController().setTotal(total);
        App.getInstance().getGaController().setPaymentMethod(getString(R.string.label_tarjeta_credito));
        App.getInstance().getGaController().setBookingID(confirmationNumber);
        if (getPresenter().getPresentationModel().getTipoCompra() == TipoCompra.ALIMENTOS) {
            App.getInstance().getGaController().sendEcommerceStep(0, "", getString(R.string.alimentos_pantalla_4));
        } else {
            App.getInstance().getGaController().sendEcommerceStep(5, "", getString(R.string.ecommerce_step_5));
        }
    }

    /**
     * The request is stored in the model first because getCompra later reads its session id. An
     * annual-pass ticket purchase takes its own route. Otherwise PAYMENT_TYPE "paytpv" selects
     * PayTpv, and any other value, including the default "none", selects card payment.
     */
    public void completLorlavanPurchase(CompraConTarjetaRequest request) {
        getPresenter().getPresentationModel().setRequest(request);
        showLoading();
        if (getPresenter().getPresentationModel().getBoletos() != null && getPresenter().getPresentationModel().getBoletos().isAnnualPass()) {
            getPresenter().procesarPagoPaseAnualMix();
        } else {
            if (preferencesHelper.getString("PAYMENT_TYPE", "none").equals("paytpv")) {
                getPresenter().procesarPayTpv();
            } else {
                getPresenter().procesarPagoTarjeta();
            }
        }
    }


    /**
     * Needs the request stored by completLorlavanPurchase, and a non-null product list. A
     * non-empty booking id adds purchase id, concessions and booking tickets. For ALIMENTOS, the
     * tickets are then replaced by ones built from the delivery data.
     */
    public Compra getCompra(String boockingID, String transactionNumber, List<Producto> productos) {
        Compra compra = new Compra();
        compra.setPurchaseDate(DateUtil.getTodayServerFormat());
        compra.setSessionID(getPresenter().getPresentationModel().getRequest().getSessionID());
        if (boockingID != null && !boockingID.isEmpty()) {
            compra.setPurchaseId(boockingID);
            compra.setConcessions(getConcesiones());
            compra.setTickets(getTicketCompra());
        }
        if (transactionNumber != null && !transactionNumber.isEmpty())
            compra.setTransactionNumber(transactionNumber);
        if (!productos.isEmpty())
            compra.setOrden(getOrder(productos));
        if (tipoCompraTransaccion == TipoCompra.ALIMENTOS) {
            compra.setTickets(getTicketCompraSoloAlimentos());
        }
        return compra;
    }

    /**
     * Maps every concession in the model, including those with zero quantity, which showDetalle
     * leaves out. The model's list must be non-null here.
     */
    private List<ConcesionCompra> getConcesiones() {
        List<ConcesionCompra> concesiones = new ArrayList<>();
        for (Concessions concession : getPresenter().getPresentationModel().getConcessionses()) {
            ConcesionCompra concesionCompra = new ConcesionCompra();
            concesionCompra.setItemId(concession.getItem_id());
            concesionCompra.setName(concession.getName());
            concesionCompra.setDescription(concession.getDescription());
            concesionCompra.setQuantity(concession.getCantidadSeleccionada());
            concesiones.add(concesionCompra);
        }
        return concesiones;
    }

    /**
     * Non-empty image names get the product_detail route prepended, for example route X and
     * "a.jpg" give "X/642x357/a.jpg". With no usable route the prefix is empty, giving
     * "/642x357/a.jpg".
     */
    private List<ProductoCompra> getOrder(List<Producto> productos) {
        List<ProductoCompra> order = new ArrayList<>();
        for (Producto producto : productos) {
            ProductoCompra productoCompra = new ProductoCompra(producto);
            if (productoCompra.getImageURL() != null && !productoCompra.getImageURL().isEmpty()) {
                String url = getPathDetail().concat("/642x357/" + productoCompra.getImageURL());
                productoCompra.setImageURL(url);
            }
            order.add(productoCompra);
        }
        return order;
    }

    /**
     * Observable.from on a list emits synchronously here, so filterRoutes is filled before its
     * size is read. Exactly one "product_detail" route must match; zero or several give an empty
     * path. Every route needs a non-null key.
     */
    private String getPathDetail() {
        List<Route> routes = App.getInstance().getRoutes();
        String pathDetail;
        if (routes != null) {
            List<Route> filterRoutes = new ArrayList<>();
            Observable.from(routes).filter(o -> o.getKey().equals("product_detail")).subscribe(o -> filterRoutes.add(o));
            pathDetail = filterRoutes.size() == 1 ? filterRoutes.get(0).getUrl() : "";
        } else {
            pathDetail = "";
        }
        return pathDetail;
    }

    /**
     * Built entirely from the model's tickets, which must be present. Only ticket types with
     * quantity above zero are listed, and each line keeps its trailing " \n", unlike the text
     * shown in showDetalle.
     */
    private TicketCompra getTicketCompra() {
        TicketCompra ticketCompra = new TicketCompra();
        ticketCompra.setImageURL(getPresenter().getPresentationModel().getBoletos().getPelicula().getPoster());
        ticketCompra.setMovieId(getPresenter().getPresentationModel().getBoletos().getPelicula().getId());
        ticketCompra.setCinemaName(getPresenter().getPresentationModel().getBoletos().getComplejo());
        ticketCompra.setMovieName(getPresenter().getPresentationModel().getBoletos().getPelicula().getNombrePelicula());
        ticketCompra.setScreen(getPresenter().getPresentationModel().getBoletos().getDetalleFuncion().getSala() + "");
        ticketCompra.setShowtime(getPresenter().getPresentationModel().getBoletos().getDetalleFuncion().getFechaHora());
        ticketCompra.setSeats(getPresenter().getPresentationModel().getBoletos().getAsientos());
        String tickets = "";
        for (TipoBoleto tipoBoleto : getPresenter().getPresentationModel().getBoletos().getTiposBoletos()) {
            int ticketQuantity = tipoBoleto.getCantidad();
            if (ticketQuantity > 0)
                tickets = tickets.concat(tipoBoleto.getTipo() + " (" + Integer.toString(ticketQuantity) + ") \n");
        }
        ticketCompra.setTickets(tickets);
        return ticketCompra;
    }

    /**
     * Built from the activity's delivery data. The movie id string is parsed as an int, so a
     * non-numeric id throws NumberFormatException. The tickets text is left empty.
     */
    private TicketCompra getTicketCompraSoloAlimentos() {
        TicketCompra ticketCompra = new TicketCompra();
        Delivery datosEntrega = ((CompraAlimentosActivity) getActivity()).getDatosEntrega();
        ticketCompra.setImageURL(datosEntrega.getPoster());
        ticketCompra.setMovieId(Integer.parseInt(datosEntrega.getIdPelicula()));
        ticketCompra.setCinemaName(datosEntrega.getNombreCinema());
        ticketCompra.setMovieName(datosEntrega.getNombrePelicula());
        ticketCompra.setScreen(datosEntrega.getNumeroSala());
        ticketCompra.setShowtime(datosEntrega.getHoraFuncionOriginalFormat());
        ticketCompra.setSeats(datosEntrega.getAsiento());
        ticketCompra.setTickets("");
        return ticketCompra;
    }


    /**
     * Called by the host activity through its loading callback, and delegates to the fragment's
     * own overlay handling.
     */
    @Override
    public void showLoadingFromParent() {
        showLoading();
    }

    @Override
    public void hideLoadingFromParent() {
        hideLoading();
    }
}
