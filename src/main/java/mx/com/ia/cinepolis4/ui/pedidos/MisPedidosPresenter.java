/*
 * Loads the user's food orders for MisPedidosView and forwards deletions. getMisPedidos starts the
 * interactor, which answers through onGetPedidos. borrarPedido delegates straight to the
 * application object and does not reload the list.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.domain.GetMiPedidosInteractor;

public class MisPedidosPresenter extends SimpleDroidMVPPresenter<MisPedidosView, PedidoAlimentos>
        implements GetMiPedidosInteractor.OnGetPedidosListener {

    private GetMiPedidosInteractor interactor;

    @Inject
    public MisPedidosPresenter(GetMiPedidosInteractor interactor) {
        this.interactor = interactor;
        this.interactor.setListener(this);
    }

    public void getMisPedidos() {
        // Nothing is requested without an attached view, so the loading indicator and the request
        // always start together.
        if (getMvpView() != null) {
            getMvpView().showLoading();
            interactor.call();
        }
    }

    @Override
    public void onGetPedidos(List<PedidoAlimentos> pedidos) {
        if (getMvpView() != null) {
            // The orders are delivered to the view before its loading indicator is hidden.
            getMvpView().onGetPedidos(pedidos);
            getMvpView().hideLoading();
        }
    }

    public void borrarPedido(String codigoConfirmacion) {
        CinepolisApplication.getInstance().borrarPedido(codigoConfirmacion);
    }


}
