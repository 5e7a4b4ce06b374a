/*
 * Holds the inputs of the order-detail screen: purchase type, confirmation code, tickets and
 * purchase response. The fragment fills it from its arguments when it creates it, and the
 * presenter reads it in getPedido to decide what to load and show.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

public class DetallePedidoModel extends BaseBean {

    private TipoCompra tipoCompra;
    /**
     * The food order is looked up by this code only when compraResponse is null.
     */
    private String codigoConfirmacion;
    private Boletos boletos;
    private CompraResponse compraResponse;

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) {
        this.compraResponse = compraResponse;
    }

    public String getCodigoConfirmacion() {
        return codigoConfirmacion;
    }

    public void setCodigoConfirmacion(String codigoConfirmacion) {
        this.codigoConfirmacion = codigoConfirmacion;
    }
}
