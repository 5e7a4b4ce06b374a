/*
 * Drives the cart screen. The constructor registers the presenter as the CompraInteractor's order
 * listener and takes the Realm and preferences helpers from the App singleton. getProductos reads
 * the stored products and passes them to the view along with the model's tickets and concessions.
 * generarOrden shows loading, builds an OrderRequest from the session, country, delivery data,
 * loyalty card and stored products, and hands it to the interactor. The interactor answers through
 * onOrdenGenerada or onOrdenError, and both hide loading before reporting to the view.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Cinema;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.ProductToBuy;
import com.ia.alimentoscinepolis.ui.compra.models.request.OrderRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter
 */

public class CarritoPresenter extends SimpleDroidMVPPresenter<CarritoView, CarritoModel>
        implements CompraInteractor.OrdenListener {

    private static final String TAG = "CarritoPresenter";

    private CompraInteractor compraInteractor;
    private RealmHelper realmHelper;
    private PreferencesHelper preferencesHelper;

    @Inject
    public CarritoPresenter(CompraInteractor compraInteractor) {
        this.compraInteractor = compraInteractor;
        // Registering here routes the interactor's order callbacks to this instance; a later
        // registration by another presenter would take them over.
        this.compraInteractor.setOrdenListener(this);
        realmHelper = App.getInstance().getRealmHelper();
        preferencesHelper = App.getInstance().getPrefs();
    }

    @Override
    public void onOrdenGenerada(OrderResponse orderResponse, boolean isPinPad) {
        // A null response is ignored without touching the view.
        if(orderResponse != null) {
            // Accepts the response only if its session ID equals the app's current one. A
            // mismatch, or a null current session, goes to onOrdenError with a plain Exception,
            // which shows the unknown-error message.
            if(App.getInstance().getSessionID() != null
                    && App.getInstance().getSessionID().equals(orderResponse.getSessionID())) {
                // The view may be detached by the time the asynchronous answer arrives.
                if (getMvpView() != null) {
                    getMvpView().hideLoading();
                    getMvpView().onOrdenGenerada(orderResponse);
                }
            }else{
                onOrdenError(new Exception());
            }
        }
    }

    @Override
    public void onOrdenError(Throwable exception) {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
            // Network-level failures, including a host that cannot be resolved, all map to one
            // generic network message.
            if (exception instanceof CinepolisNetworkException || exception instanceof UnknownHostException) {
                getMvpView().showError(getMvpView().getContext().getString(
                        R.string.network_error));
            }
            else if(exception instanceof CinepolisHttpException) {
                // HTTP failures show the exception's own message text unchanged.
                getMvpView().showError(exception.getMessage());
            }
            else {
                getMvpView().showError(getMvpView().getContext().getString(
                        R.string.unknown_error));
            }
        }
    }

    /**
     * Requires the presentation model to be attached, because its tickets and concessions are read
     * whenever a view is present.
     */
    void getProductos() {
        List<Producto> productores = realmHelper.getProductos();
        if(getMvpView()!=null) {
            getMvpView().showProductos(productores, getPresentationModel().getBoletos(),
                    getPresentationModel().getConcessionses());
        }
    }

    /**
     * Deletes only from Realm and does not refresh the view; call getProductos afterwards to
     * redraw the list.
     */
    public void borrarProducto(int id){
       realmHelper.deleteProduct(id);
    }

    public void setDatosEntrega(Delivery datosEntrega){
        getPresentationModel().setDatosEntrega(datosEntrega);
    }

    public void generarOrden() {
        if(getMvpView() != null) {
            getMvpView().showLoading();
        }
        // Stores the "content.type" flag as true before the request is built.
        App.getInstance().getPrefs().saveBoolean("content.type", true);
        OrderRequest orderRequest = new OrderRequest();
        String sessionID = App.getInstance().getSessionID();
        // With no session, the request goes out without a session ID, and onOrdenGenerada will
        // then reject any response.
        if(sessionID!=null) {
            orderRequest.setSessionID(sessionID);
        }

        // Falls back to "ES" when no country is stored. The same lookup is repeated for the
        // interactor call below.
        orderRequest.setCountryCode(preferencesHelper.getString("current.country", "ES"));
        orderRequest.setDelivery(getPresentationModel().getDatosEntrega());

        DatosUsuario datosUsuario = null;
        if(preferencesHelper.contains("USER_DATA")){
            datosUsuario = (DatosUsuario) preferencesHelper.getSerializable("USER_DATA");
        }
        // Stays empty when no user data is stored or the stored data is absent.
        String tarjeta = "";
        if(datosUsuario != null){
            tarjeta = datosUsuario.getTarjetaCC();
        }

        orderRequest.setLoyaltyCard(tarjeta);

        // Each stored Realm product is wrapped as a ProductToBuy, keeping Realm's order; an empty
        // cart sends an empty list.
        List<Producto> products = realmHelper.getProductos();
        List<ProductToBuy> productToBuys  = new ArrayList<>();
        for(Producto p : products){
            ProductToBuy productToBuy = new ProductToBuy(p);
            productToBuys.add(productToBuy);
        }

        orderRequest.setProducts(productToBuys);


        Cinema cinema = (Cinema) preferencesHelper.getSerializable("CINEMA_SELECTED");

        if(cinema.getSettings() != null && cinema.getSettings().getTypeFoodSales() != null &&
                cinema.getSettings().getTypeFoodSales().equals("vip")){
            orderRequest.setCheckIn(true);
        } else {
            orderRequest.setCheckIn(false);
        }

        orderRequest.setCheckIn(false);

        // Returns at once; the result arrives later through onOrdenGenerada or onOrdenError.
        compraInteractor.generarOrden(preferencesHelper.getString("current.country", "ES"),
                orderRequest);
    }

    /**
     * Clears only the ticket-related state; concessions are left in the model.
     */
    public void clearBoletos(){
        getPresentationModel().setBoletos(null);
        getPresentationModel().setTipoCompra(null);
        getPresentationModel().setBoletosComprados(null);
        getPresentationModel().setDatosEntrega(null);

    }
}
