/*
 * Holds the purchase context the categories screen receives: a Boletos, a TipoCompra, a list of
 * purchased Delivery entries and a list of Concessions. CategoriasFragment fills it from its
 * arguments in createPresentationModel and reads it back in onClick to forward the same values to
 * ProductosActivity. A field stays null when the arguments are absent or lack its key.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.boletos.Boletos;
import com.ia.alimentoscinepolis.ui.compra.models.Concessions;
import com.ia.alimentoscinepolis.ui.compra.models.Delivery;
import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;

import java.util.List;

public class CategoriasModel extends BaseBean {
    private TipoCompra tipoCompra;
    private Boletos boletos ;
    private List<Delivery> boletosComprados;
    private List<Concessions> concessionses;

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

    public List<Delivery> getBoletosComprados() {
        return boletosComprados;
    }

    public void setBoletosComprados(List<Delivery> boletosComprados) {
        this.boletosComprados = boletosComprados;
    }

    public List<Concessions> getConcessionses() {
        return concessionses;
    }

    public void setConcessionses(List<Concessions> concessionses) {
        this.concessionses = concessionses;
    }
}
