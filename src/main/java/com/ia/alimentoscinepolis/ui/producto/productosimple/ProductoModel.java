/*
 * Presentation model that holds one Producto; setProducto replaces the reference, and getProducto
 * returns it or null before any set.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.Producto;

public class ProductoModel extends BaseBean {

    private Producto producto;

    public void setProducto(Producto producto) {
        this.producto = producto;
    }

    public Producto getProducto() {
        return producto;
    }
}
