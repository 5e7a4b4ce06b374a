package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

public interface DetallePedidoView extends BaseMvpView {

    void showPedido(PedidoAlimentos pedido);

    void showBoletos(Boletos boletos, CompraResponse compraResponse);

    void showPedidoConBoletos(PedidoAlimentos pedido, Boletos boletos, CompraResponse compraResponse);
}
