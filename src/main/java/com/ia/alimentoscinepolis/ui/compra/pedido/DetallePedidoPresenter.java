/*
 * Decides which parts of a purchase to show and loads the stored food order through RealmHelper.
 * getPedido reads the purchase type, response and code from the presentation model, then calls at
 * most one of the view's three show methods. It skips the call when no view is attached.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.realm.RealmHelper;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

public class DetallePedidoPresenter extends SimpleDroidMVPPresenter<DetallePedidoView, DetallePedidoModel> {

    private RealmHelper realmHelper;

    /**
     * The helper comes from the App singleton rather than from injection, so it is set as soon as
     * the constructor runs.
     */
    @Inject
    public DetallePedidoPresenter() {
        realmHelper = App.getInstance()
                .getRealmHelper();
    }

    public void getPedido() {

        CompraResponse compraResponse = getPresentationModel().getCompraResponse();
        String codigoConfirmacion = getPresentationModel().getCodigoConfirmacion();

        TipoCompra tipoCompra = getPresentationModel().getTipoCompra();

        if (tipoCompra == TipoCompra.ALIMENTOS) {
            PedidoAlimentos pedidoAlimentos;
            if (compraResponse != null) {
                pedidoAlimentos = realmHelper.getPedido(compraResponse.getFoodsConfirmation().getTransaction_number());
            } else {
                pedidoAlimentos = realmHelper.getPedido(codigoConfirmacion);
            }
            if (getMvpView() != null)
                getMvpView().showPedido(pedidoAlimentos);
        } else if (compraResponse.getFoodsConfirmation().getStatus() == 0){
            Boletos boletos = getPresentationModel().getBoletos();
            PedidoAlimentos pedidoAlimentos = realmHelper.getPedido(compraResponse.getFoodsConfirmation().getTransaction_number());
            if (getMvpView() != null)
                getMvpView().showPedidoConBoletos(pedidoAlimentos, boletos, compraResponse);
        } else {
            Boletos boletos = getPresentationModel().getBoletos();
            if (getMvpView() != null)
                getMvpView().showBoletos(boletos, compraResponse);
        }
    }

}
