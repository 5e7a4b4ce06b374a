/*
 * Callbacks for the product screen: showProducto receives the fully loaded product, and
 * onProductoAgregado follows a cart save.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Producto;

interface ProductoView extends BaseMvpView {

    void showProducto(Producto producto);

    void onProductoAgregado();

    void onProductoAgregadoACompra();
}
