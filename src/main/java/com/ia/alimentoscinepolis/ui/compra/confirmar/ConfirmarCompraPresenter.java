/*
 * Drives the confirm-purchase screen. It gathers the purchase details from the hosting activity
 * and local storage into the presentation model, starts one of three payment calls on the purchase
 * interactor, and turns the interactors' callbacks into view updates. The constructor registers
 * the presenter as listener on both interactors, so results arrive through onPagoExitoso,
 * onPagoError, getPPromotions and getPPromotionsException. getDetalleCompra must run before any
 * payment, because the payments read the request it stores. A promotions lookup fills finalPath,
 * which callers read back through getPurchasePromotions().
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import android.app.Activity;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.connection.domain.CompraInteractor;
import com.ia.alimentoscinepolis.connection.domain.GetPurchasesPromotionsInteractor;
import com.ia.alimentoscinepolis.exceptions.CinepolisHttpException;
import com.ia.alimentoscinepolis.exceptions.CinepolisNetworkException;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.responses.PurchasePromotionsResponse;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class ConfirmarCompraPresenter extends SimpleDroidMVPPresenter<ConfirmarCompraView, ConfirmarCompraModel>
        implements CompraInteractor.PagoConTarjetaListener, GetPurchasesPromotionsInteractor.OnGetPurchasePromotions {

    private CompraInteractor compraInteractor;
    private GetPurchasesPromotionsInteractor getPurchasesPromotionsInteractor;
    private RealmHelper realmHelper;
    /**
     * Image path built from the promotions response. It stays empty until getPPromotions receives
     * a non-null response.
     */
    private String finalPath = "";
    /**
     * Guards procesarPayTpv only. Both payment callbacks clear it so that a new attempt can start.
     */
    private boolean isPaymentOnProgress;

    @Inject
    public ConfirmarCompraPresenter(CompraInteractor compraInteractor, GetPurchasesPromotionsInteractor getPurchasesPromotionsInteractor) {
        this.compraInteractor = compraInteractor;
        this.compraInteractor.setPagoConTarjetaListener(this);
        this.getPurchasesPromotionsInteractor = getPurchasesPromotionsInteractor;
        this.getPurchasesPromotionsInteractor.setListener(this);
        // Taken from the application instance rather than injected, so App must be ready before
        // the presenter is built.
        realmHelper = App.getInstance().getRealmHelper();
        isPaymentOnProgress = false;
    }

    /**
     * The view stays attached while the screen is stopped, so a payment answer that arrives in the
     * background still reaches it. It is released when the screen is destroyed.
     */
    @Override
    public void detachView() {

    }

    /**
     * The view is released here, through the parent's detachView, before the parent's own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.detachView();
        super.onDestroy();
    }

    @Override
    public void attachView(ConfirmarCompraView mvpView, ConfirmarCompraModel presentationModel) {
        super.attachView(mvpView, presentationModel);
    }

    /**
     * The activity must be a CompraAlimentosActivity, or the casts throw ClassCastException. The
     * delivery data goes only to the view, not into the model.
     */
    void getDetalleCompra(Activity activity) {
        List<Producto> productos = realmHelper.getProductos();
        CompraConTarjetaRequest request = ((CompraAlimentosActivity) activity).getCompraConTarjetaRequest();
        Boletos boletos = ((CompraAlimentosActivity) activity).getBoletos();
        List<Concessions> concessionses =  ((CompraAlimentosActivity) activity).getConcessions();
        getPresentationModel().setBoletos(boletos);
        getPresentationModel().setProductos(productos);
        getPresentationModel().setConcessionses(concessionses);
        getPresentationModel().setRequest(request);
        Delivery datosEntrega =  ((CompraAlimentosActivity) activity).getDatosEntrega();

        getMvpView().showDetalle(productos, request, boletos, datosEntrega, concessionses);
    }

    void procesarPagoTarjeta() {
        compraInteractor.pagoConTarjeta(getPresentationModel().getRequest());
    }

    /**
     * A second call while a PayTpv payment is pending is ignored; onPagoExitoso or onPagoError
     * resets the flag.
     */
    void procesarPayTpv() {
        if(!isPaymentOnProgress) {
            isPaymentOnProgress = true;
            compraInteractor.pagoConPayTpv(getPresentationModel().getRequest());
        }
    }


    void procesarPagoPaseAnualMix() {
        compraInteractor.pagoPaseAnualMix(getPresentationModel().getRequest());
    }

    public void getPurchasePromotions(String country_code, int movie_id, int cinema_id) {
        getPurchasesPromotionsInteractor.getPurchasesPromotions(country_code, movie_id, cinema_id);
    }

    /**
     * The flag is cleared and loading is hidden first. The response is stored in the model even
     * when no view is attached; only the view callback needs one.
     */
    @Override
    public void onPagoExitoso(CompraResponse response) {
        isPaymentOnProgress = false;
        hideLoading();
        getPresentationModel().setCompraResponse(response);
        if (getMvpView() != null) {
            getMvpView().onCompraFinalizada(response);
        }
    }

    @Override
    public void onPagoError(Throwable t, int responseCode) {
        hideLoading();
        isPaymentOnProgress = false;
        // A 500 code sets the order-error flag whatever the exception type. Network failures and
        // other exceptions get the generic purchase-error string, while an HTTP exception passes
        // its own message. For example, an HTTP exception with code 500 shows its message with the
        // flag true.
        boolean showOrderError = responseCode == 500;
        // This return comes after the flag is cleared, so a missing view still allows a new
        // payment.
        if (getMvpView() == null) {
            return;
        }
        if (t instanceof CinepolisNetworkException || t instanceof UnknownHostException) {
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_compra), showOrderError);
        } else if (t instanceof CinepolisHttpException) {
            getMvpView().showError(t.getMessage(), showOrderError);
        } else {
            getMvpView().showError(getMvpView().getContext().getString(R.string.error_compra), showOrderError);
        }
    }

    @Override
    public void getPPromotions(PurchasePromotionsResponse purchasePromotionsResponse) {
        if (purchasePromotionsResponse != null) {
            String resourceName = "";
            String path = "";
            if (purchasePromotionsResponse.getPromotions() != null && purchasePromotionsResponse.getPromotions().size() > 0) {
                for (PurchasePromotionsResponse.Promotions item : purchasePromotionsResponse.getPromotions()) {
                    // The loops never stop early, so the last matching promotion's resource name
                    // wins. Names are compared exactly, and a null name throws
                    // NullPointerException.
                    if (item.getName().equals("Promoci\u00f3n despues de la compra")) {
                        resourceName = item.getResource_name();
                    }
                }
            }

            if (purchasePromotionsResponse.getRoutes() != null && purchasePromotionsResponse.getRoutes().size() > 0) {
                for (PurchasePromotionsResponse.Routes item : purchasePromotionsResponse.getRoutes()) {
                    if (item.getCode().equals("promotion_purchases")) {
                        path = item.getSizes().getXlarge();
                    }
                }
            }

            // Joins the route's path and the resource name. With path "a/" and resource "b.png"
            // the result is "a/b.png". A side with no match adds nothing.
            finalPath = path.concat(resourceName);
        }
    }

    public String getPurchasePromotions() {
        return finalPath;
    }

    @Override
    public void getPPromotionsException(Exception e) {
        if (getMvpView() != null) {
            getMvpView().onGetPurchasesPromotionsError(e.getMessage());
        }
    }

    private void hideLoading() {
        if (getMvpView() != null) {
            getMvpView().hideLoading();
        }
    }

    private void showLoading() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
    }
}
