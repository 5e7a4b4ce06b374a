package com.ia.alimentoscinepolis.ui.categorias.adapter;

import com.ia.alimentoscinepolis.models.Categoria;

/**
 * Holds the click contract of the category grid: CategoriaAsymetricAdapter calls it and
 * CategoriasFragment implements it.
 */
public final class CategoriasAdapter {

    private CategoriasAdapter() {
    }

    public interface OnItemClick {
        void onClick(Categoria categoria);
    }
}
