/*
 * Callbacks the presenter uses to hand results back to the screen: the combo with its categories,
 * one category's products, and confirmation that the cart save finished.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.CategoriaCombo;
import com.ia.alimentoscinepolis.models.Producto;

import java.util.List;

interface ComboView extends BaseMvpView {
    void showCombo(Producto producto, List<CategoriaCombo> categoriaCombos);

    void showProductosCategoriasCombo(CategoriaCombo categoriaCombo, List<Producto> productos, List<CategoriaCombo> categoriasComboRestantes);

    void onProductoAgregado();
}
