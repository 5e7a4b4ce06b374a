/*
 * Presentation model for the confirm-purchase screen. The presenter fills it with the products,
 * card request, tickets and concessions before showing the detail, and later with the purchase
 * response. Every field starts null, and each setter stores the given reference with no copy and
 * no check.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.request.CompraConTarjetaRequest;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraBoletosResponse;
import com.ia.alimentoscinepolis.ui.compra.models.response.CompraResponse;

import java.util.List;

public class ConfirmarCompraModel extends BaseBean {
    private List<Producto> productos;
    /**
     * The presenter passes this same request to every payment call, so it must be set before any
     * payment runs.
     */
    private CompraConTarjetaRequest request;
    private Boletos boletos;
    private CompraBoletosResponse compraBoletosResponse;
    private TipoCompra tipoCompra;

    /**
     * The getter and setter for this list keep the plural name as it stands and hand the list
     * reference through directly.
     */
    private List<Concessions> concessionses;

    /**
     * Set on a successful payment before the view is told the purchase finished, so the view can
     * read it from the model at that point.
     */
    private CompraResponse compraResponse;

    public List<Producto> getProductos() {
        return productos;
    }

    public void setProductos(List<Producto> productos) {
        this.productos = productos;
    }

    public CompraConTarjetaRequest getRequest() {
        return request;
    }

    public void setRequest(CompraConTarjetaRequest request) {
        this.request = request;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) { this.boletos = boletos; }

    public void setCompraBoletosResponse(CompraBoletosResponse compraBoletosResponse) { this.compraBoletosResponse = compraBoletosResponse; }

    public CompraBoletosResponse getCompraBoletosResponse() {
        return compraBoletosResponse;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public List<Concessions> getConcessionses() {
        return concessionses;
    }

    public void setConcessionses(List<Concessions> concessionses) { this.concessionses = concessionses; }

    public CompraResponse getCompraResponse() {
        return compraResponse;
    }

    public void setCompraResponse(CompraResponse compraResponse) { this.compraResponse = compraResponse; }

}
