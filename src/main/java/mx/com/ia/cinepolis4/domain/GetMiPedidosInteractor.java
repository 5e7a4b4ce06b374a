/*
 * Hands the food order list returned by the application instance to an OnGetPedidosListener; the
 * call is synchronous and runs on the caller's thread.
 */
package mx.com.ia.cinepolis4.domain;

import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;

public class GetMiPedidosInteractor {

    private OnGetPedidosListener listener;

    @Inject
    public GetMiPedidosInteractor() {
    }

    public void call() {
        // Without a listener the orders are not even requested.
        if (listener != null) {
            listener.onGetPedidos(CinepolisApplication.getInstance().getPedidos());
        }
    }

    public void setListener(OnGetPedidosListener listener) {
        this.listener = listener;
    }

    public interface OnGetPedidosListener {
        void onGetPedidos(List<PedidoAlimentos> pedidos);
    }
}
