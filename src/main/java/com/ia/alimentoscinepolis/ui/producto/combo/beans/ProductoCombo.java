/*
 * Mutable bean that pairs a combo category id with the product chosen for it. It holds no logic,
 * and the id stays 0 and the product null until the setters are called.
 */
package com.ia.alimentoscinepolis.ui.producto.combo.beans;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Producto;

public class ProductoCombo extends BaseBean {

    private  int idCategoriaCombo;
    private Producto productoSeleccionado;

    public int getIdCategoriaCombo() {
        return idCategoriaCombo;
    }

    public void setIdCategoriaCombo(int idCategoriaCombo) {
        this.idCategoriaCombo = idCategoriaCombo;
    }

    public Producto getProductoSeleccionado() {
        return productoSeleccionado;
    }

    public void setProductoSeleccionado(Producto productoSeleccionado) {
        this.productoSeleccionado = productoSeleccionado;
    }
}
