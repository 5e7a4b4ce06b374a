/*
 * Builds the payment-method list for MetodoPagoView from the codes stored in preferences under
 * PAYMENT_METHOD. Each recognised code maps to one MetodoPago constant, in stored order, and the
 * result is pushed to the attached view.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.EmptyModel;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MetodoPagoPresenter extends SimpleDroidMVPPresenter<MetodoPagoView, EmptyModel> {

	private PreferencesHelper preferencesHelper;

	@Inject
	MetodoPagoPresenter() {
		// The helper is taken from the application instance at construction rather than through
		// injection.
		this.preferencesHelper = App.getInstance().getPrefs();
	}

	public void obtenerMetodosPago() {
		List<MetodoPago> metodoPagos = new ArrayList<>();
		List<String> mediosPagoString = (List<String>) this.preferencesHelper.getSerializable("PAYMENT_METHOD");
		// Unrecognised codes fall through the switch and are dropped, and duplicates are kept. For
		// example, ["bank_card", "cash", "loyalty_points"] yields CREDIT_CARD followed by the
		// loyalty-points constant.
		for (String paymentMethod : mediosPagoString) {
			switch (paymentMethod) {
				case "bank_card":
					metodoPagos.add(MetodoPago.CREDIT_CARD);
					break;
				case "loyalty_points":
					metodoPagos.add(MetodoPago.CLUB_CINEPOLIS);
					break;
			}
		}
		// Needs an attached view; the fragment calls this from onResume, after it is on screen.
		this.getMvpView().onGetMetodosPago(metodoPagos);
	}
}
