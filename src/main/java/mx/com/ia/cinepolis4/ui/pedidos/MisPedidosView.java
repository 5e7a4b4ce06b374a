/*
 * Callbacks that toggle a loading state and then deliver either a list of PedidoAlimentos or an
 * error message.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;

import java.util.List;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface MisPedidosView extends BaseMvpView{

    void showLoading();
    void hideLoading();
    void onGetPedidos(List<PedidoAlimentos> pedidos);
    void onGetPedidosError(String msg);

}
