/*
 * What ProductosPresenter calls to hand the fragment the subcategories with their products.
 */
package com.ia.alimentoscinepolis.ui.productos;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

public interface ProductosView extends BaseMvpView {

    void showProductos(List<Categoria> productosCategorias);
}
