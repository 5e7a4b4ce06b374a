/*
 * Holds the state of one food purchase for the presenter: the delivery and payment choices, the
 * ticket data, the order and Lorlavan payment responses, the user data, the total and the selected
 * seats. The members are plain getter and setter pairs with two exceptions: the delivery setter
 * stores a new Delivery built from its argument, and the concession getter creates its list on
 * first read.
 */
package com.ia.alimentoscinepolis.ui.compra;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.models.responses.LorlavanOrderResponse;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.models.response.OrderResponse;

import java.util.ArrayList;
import java.util.List;

public class CompraAlimentosModel extends BaseBean {

    private Delivery datosEntrega;
    private MetodoPago medioPago;
    private TarjetaCredito datosPago;
    private boolean isCheckIn;

    /**
     * Fallback source of the session, cinema and showtime IDs for the card payment request when no
     * order response has been stored.
     */
    private Boletos boletos;
    private TipoCompra tipoCompra;
    private List<Delivery> boletosComprados;

    /**
     * Set by the presenter when an order is generated. Its session ID takes precedence over
     * boletos when the card payment request is built.
     */
    private OrderResponse orderResponse;
    /**
     * Set only when a Lorlavan or PayTPV payment response arrives while a view is attached.
     */
    private LorlavanOrderResponse lorlavanOrderResponse;

    private DatosUsuario datosUsuario;

    /**
     * An int total whose unit is whatever callers pass to setTotalOrden.
     */
    private int totalOrden;

    private List<Concessions> concessionses;

    private String seatsSelected;

    public MetodoPago getMedioPago() {
        return medioPago;
    }

    public void setMedioPago(MetodoPago medioPago) {
        this.medioPago = medioPago;
    }

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        // The model keeps a new Delivery made from the argument rather than the caller's instance.
        // How much is carried over is up to the Delivery constructor.
        this.datosEntrega = new Delivery(datosEntrega);
    }

    public TarjetaCredito getDatosPago() {
        return datosPago;
    }

    public void setDatosPago(TarjetaCredito datosPago) {
        this.datosPago = datosPago;
    }

    public Boletos getBoletos() {
        return boletos;
    }

    public void setBoletos(Boletos boletos) {
        this.boletos = boletos;
    }

    public TipoCompra getTipoCompra() {
        return tipoCompra;
    }

    public void setTipoCompra(TipoCompra tipoCompra) {
        this.tipoCompra = tipoCompra;
    }

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    public void setOrderResponse(OrderResponse orderResponse) {
        this.orderResponse = orderResponse;
    }

    public DatosUsuario getDatosUsuario() {
        return datosUsuario;
    }

    public void setDatosUsuario(DatosUsuario datosUsuario) {
        this.datosUsuario = datosUsuario;
    }

    public int getTotalOrden() {
        return totalOrden;
    }

    public void setTotalOrden(int totalOrden) {
        this.totalOrden = totalOrden;
    }

    public List<Concessions> getConcessionses() {
        // Lazily creates an empty list, so this getter never returns null. Even after
        // setConcessionses(null), the next call replaces the list with a fresh empty one.
        if (concessionses == null) {
            concessionses = new ArrayList<>();
        }
        return concessionses;
    }

    public void setConcessionses(List<Concessions> concessionses) {
        this.concessionses = concessionses;
    }

    public boolean isCheckIn() {
        return isCheckIn;
    }

    public void setCheckIn(boolean checkIn) {
        isCheckIn = checkIn;
    }

    public LorlavanOrderResponse getLorlavanOrderResponse() {
        return lorlavanOrderResponse;
    }

    public void setLorlavanOrderResponse(LorlavanOrderResponse lorlavanOrderResponse) {
        this.lorlavanOrderResponse = lorlavanOrderResponse;
    }

    public String getSeatsSelected() {
        return seatsSelected;
    }

    public void setSeatsSelected(String seatsSelected) {
        this.seatsSelected = seatsSelected;
    }
}
