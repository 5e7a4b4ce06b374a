/*
 * Lets the user enter an annual-pass card number and PIN, checks them locally, and hands them to
 * the presenter for validation. Arguments from the activity fill the presentation model with the
 * showtime, cinema, format and a prefilled card number. Whether a showtime id is set then decides
 * what cancel, the save button label and a successful validation do. The presenter calls back into
 * the view methods to show or hide progress, fill the card number, report errors or confirm
 * validation.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class PaseAnualFragment extends BaseFragment<PaseAnualModel, PaseAnualView,
		PaseAnualPresenter> implements PaseAnualView {

	/**
	 * Optional callback. It is notified only when cancel is pressed while a showtime id is set.
	 */
	private AnnualPass listener;
	private String anualPass;
	private ProgressDialog progressDialog;
	private static PaseAnualFragment sInstance;

	public interface AnnualPass{
		void showDeleteAnnualPass(boolean show);
	}

	@BindView(R.id.et_numero_tarjeta)
	EditText etNumeroTarjeta;

	@BindView(R.id.et_pin)
	EditText etPin;

	@BindView(R.id.btn_cancel)
	Button btnCancelar;

	@BindView(R.id.btn_save)
	Button btnGuardar;

	/**
	 * Creates one shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static PaseAnualFragment getInstance() {
		if (sInstance == null) {
			sInstance = new PaseAnualFragment();
		}
		return sInstance;
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_pase_anual;
	}

	@Override
	protected void performFieldInjection() {
		CinepolisApplication.getApplicationComponent().inject(this);
	}

	@NonNull
	@Override
	protected PaseAnualModel createPresentationModel() {
		PaseAnualModel model = new PaseAnualModel();
		if (getArguments() != null) {
			// The showtime fields are copied only when details were passed. The format name and
			// prefilled pass number are read anyway and may be null.
			ShowtimeDetails showtime = (ShowtimeDetails) getArguments().getSerializable("showtime_details");
			if (showtime != null) {
				model.setCinemaId(showtime.getCinema().getVistaId());
				model.setShowtimeDetails(showtime);
				model.setShowtimeId(showtime.getShowtime().getVistaId());
			}
			model.setFormatName(getArguments().getString("formatName"));
			//Muestra en pantalla pase anual
			anualPass = getArguments().getString("pase_anual");
		}
		return model;
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		btnCancelar.setOnClickListener(clickListener);
		btnGuardar.setOnClickListener(clickListener);
		// With a prefilled card number, the PIN field takes focus. The PIN is cleared in every
		// case.
		if (anualPass != null) {
			etNumeroTarjeta.setText(anualPass);
			etPin.requestFocus();
		}
		etPin.setText("");
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.btn_cancel:
					// In the purchase flow, cancelling also stores false under KEY_USE_ANNUAL_PASS
					// and calls showDeleteAnnualPass(false) on the listener before finishing.
					if (getPresenter().getPresentationModel().getShowtimeId() != null) {
						preferencesHelper.saveBoolean("KEY_USE_ANNUAL_PASS", false);
						if (listener != null) {
							listener.showDeleteAnnualPass(false);
						}
						getActivity().finish();
					} else {
						getActivity().finish();
					}
					break;
				case R.id.btn_save:
					guardarPaseAnual();
					break;
				default:
					break;
			}
		}
	};

	@Override
	public void setAnnualPass(String code) {
		etNumeroTarjeta.setText(code);
		// When a showtime id is set, the save button reads as a continue button.
		if (getPresenter().getPresentationModel().getShowtimeId() != null) {
			btnGuardar.setText(getString(R.string.continue_string));
		}
	}

	@Override
	public void onPaseAnualValidado() {
		// A successful validation either goes on to ticket selection with the pass or simply
		// closes the screen.
		if(getPresenter().getPresentationModel().getShowtimeId() != null){
			startTicketSelection(true);
		}else {
			getActivity().finish();
		}
	}

	@Override
	public void onValidaPasesError(String message) {
		DialogBuilder.showAlertDialog(message, getString(R.string.accept), getActivity(), true);
	}

	@Override
	public void showProgress() {
		progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait),
				getActivity(),
				false);
	}

	@Override
	public void hideProgress() {
		// Expects showProgress to have run first, because progressDialog is assigned only there.
		progressDialog.cancel();
	}

	public void setListener(AnnualPass listener) {
		this.listener = listener;
	}

	private void guardarPaseAnual() {
		if (validarCampos()) {
			getPresenter().validaPaseAnual(etNumeroTarjeta.getText().toString(), etPin.getText()
					.toString());
		}
	}

	private void startTicketSelection(boolean annualPass) {
		getPresenter().startTicketSelection(getActivity(), annualPass);
	}

	/**
	 * Checks the fields in order and stops at the first failure, showing one alert: empty card,
	 * card under 16 characters, empty PIN, then PIN under 4 characters. For example, a
	 * 15-character card with an empty PIN shows only card_number_invalid.
	 */
	private boolean validarCampos() {
		boolean result = false;
		if (etNumeroTarjeta.getText().toString().isEmpty()) {
			DialogBuilder.showAlertDialog(getString(R.string.card_number_empty),
					getString(R.string.accept),
					getActivity(),
					true);
		} else if (etNumeroTarjeta.getText().toString().length() < 16) {
			DialogBuilder.showAlertDialog(getString(R.string.card_number_invalid),
					getString(R.string.accept),
					getActivity(),
					true);
		} else if (etPin.getText().toString().isEmpty()) {
			DialogBuilder.showAlertDialog(getString(R.string.pin_empty), getString(R.string
					.accept), getActivity(), true);
		} else if (etPin.getText().toString().length() < 4) {
			DialogBuilder.showAlertDialog(getString(R.string.pin_invalid), getString(R.string
					.accept), getActivity(), true);
		} else {
			result = true;
		}
		return result;
	}
}
