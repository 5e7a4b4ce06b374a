package com.ia.alimentoscinepolis.ui.compra;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivityMVP;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.SessionTimerListener;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.request.LorlavanOrderRequest;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.models.responses.WebViewResponse;
import com.ia.alimentoscinepolis.ui.compra.confirmar.ConfirmarCompraFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.CheckInFragment;
import com.ia.alimentoscinepolis.ui.compra.datosentrega.DatosEntregaFragment;
import com.ia.alimentoscinepolis.ui.compra.datosusuario.DatosUsuarioFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.metododepago.PagoConTarjeta;
import com.ia.alimentoscinepolis.ui.compra.metododepago.WebViewPaymentFragment;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;
import com.ia.alimentoscinepolis.ui.notifications.NotificationListener;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ProductosUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The food checkout. Steps, each a fragment in the container: delivery data (movie, time, room and
 * seat) or, when the cart already made the order, straight to the buyer's data; check-in question
 * for cinemas that do not deliver to the seat; buyer data; payment method and card; confirmation;
 * receipt. Extras: TipoCompra, Boletos, BoletosComprados, Concessions and, for an order made by the
 * cart, OrdenRespose and DatosEntrega.
 * Card payment goes through the gateway: a gateway order is asked for, its payment page is shown,
 * and only the page's success answer lets the confirmation screen send the purchase.
 */
public class CompraAlimentosActivity
        extends BaseFragmentActivityMVP<CompraAlimentosModel, CompraAlimentosView, CompraAlimentosPresenter>
        implements CompraAlimentosView, SessionTimerListener, NotificationListener,
        WebViewPaymentFragment.WebViewListeners {

    /** Set by DatosUsuarioFragment once the confirmation screen has been shown. */
    public boolean corfirmationViewed;

    private View loading;
    private boolean addInitialFragment;
    private boolean compraFinalizada;
    /** The back stack's depth under the receipt: back from there closes the purchase. */
    private int receiptDepth;
    private Double totalPurchaseTransaction = 0.0;
    private CompraResponse compraResponse;

    private onConfirmarCompraFragmentLoading confirmarCompraLoading;
    private onDatosUsuarioFragmentLoading datosUsuarioLoading;

    public interface onConfirmarCompraFragmentLoading {
        void showLoadingFromParent();
        void hideLoadingFromParent();
    }

    public interface onDatosUsuarioFragmentLoading {
        void showLoadingFromParent();
        void hideLoadingFromParent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compra_alimentos);
        Toolbar toolbar = (Toolbar) findViewById(R.id.compra_alimentos_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        loading = findViewById(R.id.compra_alimentos_loading);
        addInitialFragment = savedInstanceState == null;
    }

    /**
     * The presenter's model exists only once the view is attached (super.onStart), so the intent
     * data and the first step are set up here, the first time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!addInitialFragment) {
            return;
        }
        addInitialFragment = false;
        Intent intent = getIntent();
        CompraAlimentosModel model = getPresenter().getPresentationModel();
        TipoCompra tipoCompra = (TipoCompra) intent.getSerializableExtra("TipoCompra");
        model.setTipoCompra(tipoCompra);
        model.setBoletos((Boletos) intent.getSerializableExtra("Boletos"));
        model.setBoletosComprados((List<Delivery>) intent.getSerializableExtra("BoletosComprados"));
        model.setConcessionses((List<Concessions>) intent.getSerializableExtra("Concessions"));
        OrderResponse orderResponse = (OrderResponse) intent.getSerializableExtra("OrdenRespose");
        Delivery datosEntrega = (Delivery) intent.getSerializableExtra("DatosEntrega");
        if (datosEntrega != null) {
            getPresenter().setDatosEntrega(datosEntrega);
        }
        Fragment first;
        if (orderResponse != null) {
            // The cart made the order of a ticket purchase; a counter sale still asks about check-in.
            model.setOrderResponse(orderResponse);
            first = datosEntrega == null || deliversToSeat() ? new DatosUsuarioFragment() : checkIn();
        } else {
            first = new DatosEntregaFragment();
            first.setArguments(getArguments());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.compra_alimentos_container, first).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setSessionListener(this, this);
        App.getInstance().setNotificationListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    protected CompraAlimentosModel createPresentationModel() {
        return new CompraAlimentosModel();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private Bundle getArguments() {
        Bundle args = new Bundle();
        CompraAlimentosModel model = getPresenter().getPresentationModel();
        args.putSerializable("TipoCompra", model.getTipoCompra());
        args.putSerializable("Boletos", model.getBoletos());
        args.putSerializable("BoletosComprados", (Serializable) model.getBoletosComprados());
        args.putSerializable("Concessions", (Serializable) getConcessions());
        return args;
    }

    // ---- steps ----

    public void startNextFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.compra_alimentos_container, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The delivery data of the first step. A cinema that delivers to the seat ("vip") makes the
     * order at once; any other asks first whether the buyer is already at the cinema.
     */
    public void setDatosEntrega(Delivery datosEntrega) {
        getPresenter().setDatosEntrega(datosEntrega);
        if (deliversToSeat()) {
            generarOrden(false);
        } else {
            startNextFragment(checkIn());
        }
    }

    private boolean deliversToSeat() {
        Cinema cinema = (Cinema) App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");
        return cinema != null && cinema.getSettings() != null
                && getString(R.string.vip).equals(cinema.getSettings().getTypeFoodSales());
    }

    /** The check-in question, whose answer makes the order (generarOrden). */
    private Fragment checkIn() {
        CheckInFragment checkIn = new CheckInFragment();
        Bundle args = new Bundle();
        args.putSerializable("DatosEntrega", getPresenter().getDatosEntrega());
        checkIn.setArguments(args);
        return checkIn;
    }

    public Delivery getDatosEntrega() {
        return getPresenter().getDatosEntrega();
    }

    public void generarOrden(boolean isCheckIn) {
        getPresenter().getPresentationModel().setCheckIn(isCheckIn);
        getPresenter().generarOrden(isCheckIn);
    }

    /**
     * The order holds the session: its timer starts now and the buyer's data come next.
     */
    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn) {
        App.getInstance().interruptSessionTimer();
        App.getInstance().startSessionTimer(orderResponse.getSessionID(), getSessionMinutes());
        startNextFragment(new DatosUsuarioFragment());
    }

    private int getSessionMinutes() {
        return App.getInstance().getConfigurationSettings() != null
                ? App.getInstance().getConfigurationSettings().purchase_session_time : 0;
    }

    /**
     * Going back from the buyer's data drops the order this screen made (not one made by the cart
     * for tickets), so the delivery step makes a new one.
     */
    public void cleanSession() {
        if (getTipoCompra() != TipoCompra.BOLETOS_ALIMENTOS && getIntent().getSerializableExtra("OrdenRespose") == null) {
            App.getInstance().cancelOrden();
            App.getInstance().clearSessionID();
            getPresenter().getPresentationModel().setOrderResponse(null);
        }
    }

    public DatosUsuario getDatosUsuario() {
        return getPresenter().getDatosUsuario();
    }

    public void setDatosUsuario(DatosUsuario datosUsuario) {
        getPresenter().setDatosUsuario(datosUsuario);
    }

    /** First pass after the buyer's data: the confirmation, to be paid by card. */
    public void insertPaymentFragment() {
        startNextFragment(newConfirmarCompraFragment());
    }

    /**
     * From the payment-method list a card goes on to the card screen; the other methods are not
     * offered by this checkout.
     */
    public void setMedioPago(MetodoPago medioPago) {
        getPresenter().setMedioPago(medioPago);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.compra_alimentos_container);
        if (current instanceof MetodoPagoFragment) {
            if (medioPago == MetodoPago.CREDIT_CARD) {
                startNextFragment(new PagoConTarjeta());
            } else {
                DialogBuilder.showAlertDialog(getString(R.string.metodo_pago_no_disponible), getString(R.string.accept), this, true);
            }
        }
    }

    public void setDatosPago(TarjetaCredito tarjeta) {
        getPresenter().setDatosPago(tarjeta);
        startNextFragment(newConfirmarCompraFragment());
    }

    private ConfirmarCompraFragment newConfirmarCompraFragment() {
        ConfirmarCompraFragment fragment = new ConfirmarCompraFragment();
        fragment.setArguments(getArguments());
        return fragment;
    }

    public TipoCompra getTipoCompra() {
        return getPresenter().getPresentationModel() != null ? getPresenter().getPresentationModel().getTipoCompra()
                : (TipoCompra) getIntent().getSerializableExtra("TipoCompra");
    }

    public Boletos getBoletos() {
        return getPresenter().getPresentationModel().getBoletos();
    }

    public List<Concessions> getConcessions() {
        return getPresenter().getPresentationModel().getConcessionses();
    }

    public void setSeatsSelected(String seats) {
        getPresenter().setSeatsSelected(seats);
    }

    public void setTotalPurchaseTransaction(Double total) {
        totalPurchaseTransaction = total;
    }

    public void trackPageEcommerce(String page) {
        App.getInstance().getGaController().sendPage(page);
    }

    /**
     * The card purchase request; once the gateway has given its order, it carries that order.
     */
    public CompraConTarjetaRequest getCompraConTarjetaRequest() {
        CompraConTarjetaRequest request = getPresenter().getCompraConTarjetaRequest(this);
        LorlavanOrderResponse gatewayOrder = getPresenter().getPresentationModel().getLorlavanOrderResponse();
        if (gatewayOrder != null) {
            request.setMerchantOrderId(gatewayOrder.getMerchantOrderId());
        }
        request.setFireBaseToken(FirebaseInstanceId.getInstance().getToken());
        request.setSeats(getPresenter().getSeatsSelected());
        return request;
    }

    // ---- card payment through the gateway ----

    public void refreshSessionForInitLorlavanTransaction() {
        if (getPresenter().getPresentationModel().getOrderResponse() == null) {
            showError(getString(R.string.unknown_error));
            return;
        }
        App.getInstance().interruptSessionTimer();
        getPresenter().refreshSessionForLorlavan();
    }

    @Override
    public void onRefreshSessionForLorlavan() {
        CompraAlimentosModel model = getPresenter().getPresentationModel();
        LorlavanOrderRequest request = new LorlavanOrderRequest();
        request.setSessionId(model.getOrderResponse().getSessionID());
        request.setCountryCode(App.getInstance().getPrefs().getString("current.country", "ES"));
        Boletos boletos = model.getBoletos();
        if (boletos != null) {
            request.setCinemaVistaId(boletos.getIdVistaComplejo());
            request.setShowtimeVistaId(boletos.getDetalleFuncion().getIdFuncion());
        } else if (model.getDatosEntrega() != null) {
            request.setCinemaVistaId(model.getDatosEntrega().getIdCinema());
            request.setShowtimeVistaId(model.getDatosEntrega().getIdFuncion());
        }
        request.setTotalInCents((int) Math.round(totalPurchaseTransaction * 100));
        if ("paytpv".equals(App.getInstance().getPrefs().getString("PAYMENT_TYPE", "none"))) {
            getPresenter().payTpvOrder(request);
        } else {
            getPresenter().lorlavanOrder(request);
        }
    }

    @Override
    public void onGetLorlavanOrder(LorlavanOrderResponse lorlavanResponse) {
        hideLoading();
        WebViewPaymentFragment payment = WebViewPaymentFragment.newInstance(lorlavanResponse.getMerchantUrl());
        payment.setWebViewListener(this);
        startNextFragment(payment);
    }

    @Override
    public void onInitWebView() {
        showLoading();
    }

    @Override
    public void onFinishWebView() {
        hideLoading();
    }

    /** Only the payment page's success answer sends the purchase. */
    @Override
    public void onWebViewSuccess(WebViewResponse response) {
        hideLoading();
        getSupportFragmentManager().popBackStackImmediate();
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.compra_alimentos_container);
        if (current instanceof ConfirmarCompraFragment) {
            ((ConfirmarCompraFragment) current).completLorlavanPurchase(getCompraConTarjetaRequest());
        }
    }

    @Override
    public void onWebViewError(WebViewResponse response) {
        hideLoading();
        getSupportFragmentManager().popBackStackImmediate();
        showError(getString(R.string.compra_pago_rechazado));
    }

    // ---- end of the purchase ----

    /**
     * The paid order is kept (with its food detail and delivery data, the cart emptied) and the
     * receipt replaces every step.
     */
    public void finalizarCompra(CompraResponse compraResponse, String promotions, Producto[] productos) {
        this.compraResponse = compraResponse;
        endSession();
        getPresenter().savePedido(compraResponse.getFoodsConfirmation().getTransaction_number(),
                getDetalleAlimentos(productos), getDatosEntrega());
        CompraFinalizadaFragment receipt = new CompraFinalizadaFragment();
        Bundle args = new Bundle();
        args.putSerializable("CompraResponse", compraResponse);
        args.putSerializable("Productos", productos);
        args.putSerializable("TipoCompra", getTipoCompra());
        args.putString("promotions", promotions);
        args.putSerializable("Concessions", (Serializable) getConcessions());
        receipt.setArguments(args);
        // The steps stay on the back stack: popping them here would take the confirmation away
        // while its payment callback still runs, and bring the first step's view back.
        FragmentManager fm = getSupportFragmentManager();
        receiptDepth = fm.getBackStackEntryCount();
        fm.beginTransaction().replace(R.id.compra_alimentos_container, receipt).commitAllowingStateLoss();
    }

    /**
     * The tickets were paid but the food was not: the ticket purchase is kept (App saved it) and
     * the caller is told the purchase is done.
     */
    public void finalizarCompraSoloBoletos(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
        endSession();
        Intent data = new Intent();
        data.putExtra("CompraResponse", compraResponse);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void endSession() {
        App.getInstance().interruptSessionTimer();
        compraFinalizada = true;
    }

    private String getDetalleAlimentos(Producto[] productos) {
        String detalle = "";
        if (productos != null) {
            for (Producto p : productos) {
                String descripcion = p.getProductos() != null && !p.getProductos().isEmpty()
                        ? ProductosUtils.getComboDescription(p) : ProductosUtils.getFullDescription(p);
                detalle = detalle.concat(p.getNombreCompleto());
                detalle = descripcion == null || descripcion.isEmpty() ? detalle.concat("\n")
                        : detalle.concat(": ").concat(descripcion).concat("\n");
            }
        }
        return detalle.trim();
    }

    /** The receipt is showing: no way back into the paid steps. */
    public void setCompraFinalizada() {
        compraFinalizada = true;
        setResult(Activity.RESULT_OK);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /** The receipt's "details": the stored order, above the receipt. */
    public void showDetalle(Compra compra) {
        DetallePedidoFragment detalle = new DetallePedidoFragment();
        Bundle args = new Bundle();
        args.putSerializable("TipoCompra", getTipoCompra());
        args.putSerializable("Boletos", getBoletos());
        args.putSerializable("CompraResponse", compraResponse);
        args.putString("Codigo", compra != null ? compra.getTransactionNumber() : null);
        detalle.setArguments(args);
        startNextFragment(detalle);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        if (compraFinalizada && fm.getBackStackEntryCount() == receiptDepth) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ---- CompraAlimentosView ----

    @Override
    public void showError(String message) {
        hideLoading();
        if (!isFinishing()) {
            DialogBuilder.showAlertDialog(message, getString(R.string.accept), this, false);
        }
    }

    @Override
    public void showLoading() {
        if (!notifyLoading(true)) {
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        notifyLoading(false);
        loading.setVisibility(View.GONE);
    }

    /**
     * The step on screen shows the loading state itself when it can.
     */
    private boolean notifyLoading(boolean show) {
        boolean shown = false;
        Object[] listeners = {confirmarCompraLoading, datosUsuarioLoading};
        for (Object listener : listeners) {
            if (listener instanceof Fragment && ((Fragment) listener).isVisible()) {
                if (listener instanceof onConfirmarCompraFragmentLoading) {
                    if (show) ((onConfirmarCompraFragmentLoading) listener).showLoadingFromParent();
                    else ((onConfirmarCompraFragmentLoading) listener).hideLoadingFromParent();
                } else {
                    if (show) ((onDatosUsuarioFragmentLoading) listener).showLoadingFromParent();
                    else ((onDatosUsuarioFragmentLoading) listener).hideLoadingFromParent();
                }
                shown = true;
            }
        }
        return shown;
    }

    public void setOnConfirmarCompraFragmentLoading(onConfirmarCompraFragmentLoading listener) {
        confirmarCompraLoading = listener;
    }

    public void setOnDatosUsuarioFragmentLoading(onDatosUsuarioFragmentLoading listener) {
        datosUsuarioLoading = listener;
    }

    // ---- session timer and notifications ----

    @Override
    public void onSessionEnd() {
        closeCancelled();
    }

    @Override
    public void cancelSession() {
        closeCancelled();
    }

    @Override
    public void refreshSession() {
        App.getInstance().restartSessionTimer();
    }

    /** A notification opened during the purchase ends it (a paid one is kept). */
    @Override
    public void onCancelCompra() {
        if (compraFinalizada) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            closeCancelled();
        }
    }

    private void closeCancelled() {
        App.getInstance().cancelOrden();
        Intent data = new Intent();
        data.putExtra("EndSession", true);
        setResult(Activity.RESULT_CANCELED, data);
        finish();
    }
}
