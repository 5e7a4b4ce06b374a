/*
 * Callbacks that AlimentosPresenter calls to show loading, the cinema list, categories, errors or
 * a reset, always after a null check on the view.
 */
package com.ia.alimentoscinepolis.ui.setup;

import com.ia.alimentoscinepolis.base.BaseMvpView;
import com.ia.alimentoscinepolis.models.Cinema;

import java.util.List;

interface AlimentosView extends BaseMvpView {

	void onGetCinemas(List<Cinema> cinemas);

	void showLoading();

	void showCinemas(List<Cinema> cinemas);

	void hideLoading();

	void showError(String message);

	void showCategories();

	void updateCategories();

	void resetSetup();
}
