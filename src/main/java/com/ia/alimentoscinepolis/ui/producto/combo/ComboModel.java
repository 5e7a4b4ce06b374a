/*
 * Holds the combo's category list, stored by the presenter when it loads a combo.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import com.ia.alimentoscinepolis.base.BaseBean;
import com.ia.alimentoscinepolis.models.CategoriaCombo;

import java.util.List;

public class ComboModel extends BaseBean {

    private List<CategoriaCombo> categoriasCombo;

    public List<CategoriaCombo> getCategoriasCombo() {
        return categoriasCombo;
    }

    public void setCategoriasCombo(List<CategoriaCombo> categoriasCombo) {
        this.categoriasCombo = categoriasCombo;
    }
}
