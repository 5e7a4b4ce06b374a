/*
 * Contract the categories presenter uses to pass the loaded category list to its screen.
 */
package com.ia.alimentoscinepolis.ui.categorias;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Categoria;

import java.util.List;

interface CategoriasView extends BaseMvpView {
    void showCategorias(List<Categoria> categorias);
}
