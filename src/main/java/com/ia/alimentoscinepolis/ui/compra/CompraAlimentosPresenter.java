/*
 * Drives the food purchase screen. It fills the CompraAlimentosModel from view calls, starts
 * network requests through CompraInteractor and FirebaseInteractor, and turns their asynchronous
 * callbacks into view updates. In the usual path, generarOrden's result lands in onOrdenGenerada,
 * which stores the order response. getCompraConTarjetaRequest and refreshSessionForLorlavan then
 * read its session ID, and lorlavanOrder or payTpvOrder end in onLorlavanOrder. Shared values such
 * as the country code and the selected cinema come from preferences, and the cart comes from
 * Realm.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.app.Activity;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.AddFirebaseTopicRequest;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.ConfigurationResponse;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.request.LorlavanOrderRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTopicResponse;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presentador para las compras de alimentos.
 */
public class CompraAlimentosPresenter
        extends SimpleDroidMVPPresenter<CompraAlimentosView, CompraAlimentosModel>
        implements CompraInteractor.OrdenListener, CompraInteractor.PaymentLorlavanListener,
        CompraInteractor.RefreshSessionListener, FirebaseInteractor.SubscribeToken {

    private static final String TAG = "CompraAlimentosPresente";

    private CompraInteractor compraInteractor;

    private PreferencesHelper preferencesHelper;
    private RealmHelper realmHelper;
    private FirebaseInteractor firebaseInteractor;

    /**
     * The presenter registers itself as the order, session refresh, Lorlavan payment and Firebase
     * subscription listener, so every asynchronous result of those interactors comes back through
     * the methods below. Preferences and Realm come from the App singleton, not from injection.
     */
    @Inject
    CompraAlimentosPresenter(CompraInteractor compraInteractor, FirebaseInteractor firebaseInteractor) {
        this.compraInteractor = compraInteractor;

        this.compraInteractor.setOrdenListener(this);
        this.compraInteractor.setRefreshSessionListener(this);
        this.compraInteractor.setPaymentLorlavanListener(this);

        preferencesHelper = App.getInstance().getPrefs();
        realmHelper = App.getInstance().getRealmHelper();

        this.firebaseInteractor = firebaseInteractor;
        this.firebaseInteractor.setSubscribeListener(this);
    }

    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, boolean isCheckIn) {
        // Stored before the view check so the session ID stays available to
        // getCompraConTarjetaRequest and refreshSessionForLorlavan with no view attached.
        getPresentationModel().setOrderResponse(orderResponse);
        if(getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onOrdenGenerada(orderResponse, isCheckIn);
        }
    }

    /**
     * Maps the failure to a message. Network exceptions and UnknownHostException show
     * network_error, CinepolisHttpException shows its own message, and anything else shows
     * unknown_error. With no view attached, the error is dropped.
     */
    @Override
    public void onOrdenError(Throwable throwable) {
        if(getMvpView() != null){
            getMvpView().hideLoading();
            if (throwable instanceof CinepolisNetworkException ||
                    throwable instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(R.string.network_error));
            } else if(throwable instanceof CinepolisHttpException) {
                getMvpView().showError(throwable.getMessage());
            } else {
                getMvpView().showError(getMvpView().getContext().getString(R.string.unknown_error));
            }
        }
    }

    public void setMedioPago(MetodoPago medioPago) {
        getPresentationModel().setMedioPago(medioPago);
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        getPresentationModel().setDatosEntrega(datosEntrega);
    }

    public void setDatosPago(TarjetaCredito datosPago) {
        getPresentationModel().setDatosPago(datosPago);
    }

    public String getSeatsSelected() {
        return getPresentationModel().getSeatsSelected();
    }

    public void setSeatsSelected(String seatsSelected) {
        getPresentationModel().setSeatsSelected(seatsSelected);
    }

    /**
     * Builds the card payment request. The session comes from the stored order response if there
     * is one. Otherwise it comes from boletos, which also supply the cinema and showtime IDs. With
     * neither, no session is set. The country defaults to ES when none is stored.
     */
    public CompraConTarjetaRequest getCompraConTarjetaRequest(Activity activty) {
        CompraConTarjetaRequest compraConTarjetaRequest = new CompraConTarjetaRequest();

        if (getPresentationModel().getOrderResponse() != null) {
            compraConTarjetaRequest
                    .setSessionID(getPresentationModel().getOrderResponse().getSessionID());
        } else if (getPresentationModel().getBoletos() != null) {
            compraConTarjetaRequest.setSessionID(getPresentationModel().getBoletos().getIdSesion());
            compraConTarjetaRequest.setCinema_vista_id(getPresentationModel().getBoletos().getIdVistaComplejo());
            compraConTarjetaRequest
                    .setShowtimeVistaId(getPresentationModel().getBoletos().getDetalleFuncion().getIdFuncion());
        }

        compraConTarjetaRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));

        DatosUsuario datosUsuario = (DatosUsuario) preferencesHelper.getSerializable("USER_DATA");

        // User data stored under USER_DATA wins; otherwise it is taken from the activity. The
        // passed Activity must therefore be a CompraAlimentosActivity, or the cast throws
        // ClassCastException.
        if (preferencesHelper.contains("USER_DATA")) {
            datosUsuario = (DatosUsuario) preferencesHelper.getSerializable("USER_DATA");
        } else {
            datosUsuario = ((CompraAlimentosActivity) activty).getDatosUsuario();
        }

        compraConTarjetaRequest.setTcc(datosUsuario.getTarjetaCC());
        compraConTarjetaRequest.setBillTo(new BillTo(datosUsuario));
        // The card is the one set through setDatosPago. The billing data is built from the same
        // user data as the tcc value.
        compraConTarjetaRequest.setCard(getPresentationModel().getDatosPago());

        compraConTarjetaRequest.setOrderType(getOrdenType());
        if (App.getInstance().getPrefs().getBoolean("KEY_PERMISSION_NOTIFICATIONS", false)) {
        }
        return compraConTarjetaRequest;
    }

    /**
     * Deletes the stored products in Realm before saving the order record. The food sales type
     * comes from the selected cinema's settings and stays null when no cinema or settings are
     * stored.
     */
    public void savePedido(String idOrden, String formaEntrega, Delivery detalleEntrega) {
        realmHelper.deleteProducts();
        Cinema cinemaSeleccionado = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");

        String typeFoodSales = null;
        if(cinemaSeleccionado != null && cinemaSeleccionado.getSettings() != null){
            typeFoodSales = cinemaSeleccionado.getSettings().getTypeFoodSales();
        }

        realmHelper.savePedido(formaEntrega, detalleEntrega, idOrden, typeFoodSales);
    }

    /**
     * Builds the order from the stored delivery data plus one ProductToBuy per product in the
     * Realm cart, then sends it; an empty cart sends an empty list. The reply comes back through
     * onOrdenGenerada or onOrdenError.
     */
    public void generarOrden(boolean isCheckIn) {
        showLoading();

        OrderRequest orderRequest = new OrderRequest();

        // The session ID is set only when App holds one; otherwise the request's field is left
        // untouched.
        String sessionID = App.getInstance().getSessionID();
        if (sessionID != null) {
            orderRequest.setSessionID(sessionID);
        }

        orderRequest.setCountryCode(preferencesHelper.getString("current.country", ""));
        orderRequest.setDelivery(getPresentationModel().getDatosEntrega());

        List<Producto> productos = realmHelper.getProductos();
        List<ProductToBuy> productsToBuy = new ArrayList<>();
        for (Producto p : productos) {
            ProductToBuy productToBuy = new ProductToBuy(p);
            productsToBuy.add(productToBuy);
        }
        orderRequest.setProducts(productsToBuy);
        orderRequest.setCheckIn(isCheckIn);

        compraInteractor.generarOrden(preferencesHelper.getString("current.country", "ES"), orderRequest);
    }

    public Delivery getDatosEntrega() {
        // Returns null instead of failing when no presentation model is available.
        return getPresentationModel()!=null?getPresentationModel().getDatosEntrega():null;
    }

    /**
     * ALIMENTOS maps to order_type_foods and BOLETOS_ALIMENTOS to order_type_mix. Any other value,
     * including null, maps to order_type_tickets.
     */
    public String getOrdenType() {
        String tipoOrden;
        TipoCompra tipoOrdenCompra = getPresentationModel().getTipoCompra();

        if (tipoOrdenCompra == TipoCompra.ALIMENTOS) {
            tipoOrden = App.getInstance().getApplicationContext().getString(R.string.order_type_foods);
        } else if (tipoOrdenCompra == TipoCompra.BOLETOS_ALIMENTOS) {
            tipoOrden = App.getInstance().getApplicationContext().getString(R.string.order_type_mix);
        } else {
            tipoOrden = App.getInstance().getApplicationContext().getString(R.string.order_type_tickets);
        }
        return tipoOrden;
    }

    public void setDatosUsuario(DatosUsuario datosUsuario) {
        getPresentationModel().setDatosUsuario(datosUsuario);
    }

    public DatosUsuario getDatosUsuario() {
        return getPresentationModel().getDatosUsuario();
    }

    /**
     * Subscribes this device's Firebase token to the topic of the selected cinema. A cinema must
     * be stored under CINEMA_SELECTED, because its ID is read without a check. The subscription
     * callbacks below do nothing with the result.
     */
    public void subscribe() {
        //Obtenemos el cine seleccionado
        Cinema cinemaSelected = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");
        //Creamos el objeto para suscribir el cine al servicio de Firebase
        AddFirebaseTopicRequest addFirebaseTopicCinema = new AddFirebaseTopicRequest();

        //Setemos los datos del cine seleccionado
        addFirebaseTopicCinema.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        addFirebaseTopicCinema.setTopicType("cinema");
        addFirebaseTopicCinema.setToken(FirebaseInstanceId.getInstance().getToken());
        addFirebaseTopicCinema.setId(cinemaSelected.getId());

        //Realizamos el llamado para suscribir al cine a los topics de Firebase
        firebaseInteractor.subscribeToken(addFirebaseTopicCinema);
    }

    /**
     * Needs the order response stored by onOrdenGenerada. Its session ID restarts the App session
     * timer for the configured purchase_session_time and is then refreshed through the interactor,
     * which answers with onRefresh or onRefreshError.
     */
    public void refreshSessionForLorlavan() {
        String codigoPais = preferencesHelper.getString("current.country", "ES");
        String sessionID = getPresentationModel().getOrderResponse().getSessionID();

        ConfigurationResponse configurationResponse = App.getInstance().getConfigurationSettings();
        App.getInstance().startSessionTimer(sessionID, configurationResponse.purchase_session_time);

        resfrescaSession(sessionID, codigoPais);
    }

    @Override
    public void onRefresh() {
        // Success and failure both let the view go on with the Lorlavan flow.
        getMvpView().onRefreshSessionForLorlavan();
    }

    /**
     * Hides the progress indicator first, then continues exactly as onRefresh does.
     */
    @Override
    public void onRefreshError(Throwable throwable) {
        hideLoading();
        getMvpView().onRefreshSessionForLorlavan();
    }

    /**
     * Delete results from the interactor need no handling here.
     */
    @Override
    public void onDelete() {
    }

    @Override
    public void onDeleteError(Throwable throwable) {

    }

    /**
     * Oculta el indicador de progreso
     */
    private void hideLoading() {
        if(getMvpView() != null){
            getMvpView().hideLoading();
        }
    }

    /**
     * Sends the refresh request first, then shows progress only if a view is attached. The result
     * arrives through onRefresh or onRefreshError.
     */
    public void resfrescaSession(String sesion, String countryCode) {
        compraInteractor.refrescaSesion(sesion, countryCode);
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }

    /**
     * Subscription success and failure are both ignored.
     */
    @Override
    public void OnSubscribeToken(AddFirebaseTopicResponse addFirebaseTopicResponse) {

    }

    @Override
    public void OnSubscribeTokenError(Throwable throwable) {

    }

    /**
     * Lorlavan and PayTPV payments report to the same listener, onLorlavanOrder.
     */
    public void lorlavanOrder(LorlavanOrderRequest lorlavanOrderRequest) {
        compraInteractor.pagoLorlavanOrder(lorlavanOrderRequest);
        showLoading();
    }

    /**
     * Same flow as lorlavanOrder, but the request goes through pagoPayTpvOrder.
     */
    public void payTpvOrder(LorlavanOrderRequest lorlavanOrderRequest) {
        compraInteractor.pagoPayTpvOrder(lorlavanOrderRequest);
        showLoading();
    }

    /**
     * The response is stored in the model only while a view is attached; with no view, it is
     * dropped.
     */
    @Override
    public void onLorlavanOrder(LorlavanOrderResponse lorlavanResponse) {
        if(getMvpView() != null){
            getPresentationModel().setLorlavanOrderResponse(lorlavanResponse);
            getMvpView().onGetLorlavanOrder(lorlavanResponse);
        }
    }

    /**
     * Payment failures reuse the order error mapping, so the user sees the same messages as for a
     * failed order.
     */
    @Override
    public void onLorlavanOrderError(Throwable throwable, int errorCode) {
        onOrdenError(throwable);
    }

    /**
     * Método para hacer un "stop" a los interactor's
     */
    public void pause() {
        if (compraInteractor != null) {
            compraInteractor.stop();
        }

        if(firebaseInteractor != null) {
            firebaseInteractor.stop();
        }

        if(getMvpView() != null){
            getMvpView().hideLoading();
        }
    }

    /**
     * Muestra el indicador de progreso
     */
    private void showLoading() {
        if(getMvpView() != null) {
            getMvpView().showLoading();
        }
    }
}
