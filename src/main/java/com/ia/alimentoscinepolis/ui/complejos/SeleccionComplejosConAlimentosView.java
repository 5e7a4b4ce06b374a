package com.ia.alimentoscinepolis.ui.complejos;

import com.ia.alimentoscinepolis.base.BaseMvpView;

/**
 * Interfaz de la vista para la selección de complejos con alimentos
 */
interface SeleccionComplejosConAlimentosView extends BaseMvpView {

    /**
     * Implementations are expected to pair each showLoading with a hideLoading.
     */
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showCategories();
}
