/*
 * Holds the cart screen's state for the presenter: tickets, purchase type, bought ticket
 * deliveries, delivery data and concessions, each a plain field with getter and setter. The count
 * of non-empty cart categories is kept in a static field, so it is shared by every instance and
 * lives apart from any one model.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class CarritoModel extends BaseBean {

    private Boletos boletos;
    private TipoCompra tipoCompra;
    private List<Delivery> boletosComprados;
    private Delivery datosEntrega;
    private List<Concessions> concessionses;
    /**
     * Static, so a value set through one model or screen is seen by all until it is set again.
     */
    private static int cantidades = 0;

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

    public Delivery getDatosEntrega() {
        return datosEntrega;
    }

    public void setDatosEntrega(Delivery datosEntrega) {
        this.datosEntrega = datosEntrega;
    }

    public static int getCantidades() {
        return cantidades;
    }

    /**
     * Counts how many of the three quantities are nonzero, giving a result from 0 to 3. For
     * example (2, 0, 1) counts tickets and glasses, giving 2. A negative quantity also counts as
     * present.
     */
    public static void setCantidades(int cantidadBoletos, int cantidadProductos, int cantidadGafas) {
        int count = 0;
        if(cantidadBoletos != 0){
            count++;
        }
        if (cantidadProductos != 0){
            count++;
        }
        if (cantidadGafas != 0){
            count++;
        }
        // Both branches store count, so the result equals count in every case.
        if(count == 0){
            cantidades = 0;
        }else{
            cantidades = count;
        }
    }

    public List<Concessions> getConcessionses() {
        return concessionses;
    }

    public void setConcessionses(List<Concessions> concessionses) {
        this.concessionses = concessionses;
    }
}
