/*
 * Lets the user register a Movie Yelmo card or an annual pass. The card list comes in the
 * "tarjetas" intent extra and is filtered against cards already stored. It then fills a spinner
 * whose selection sets the hint, the PIN row and any pre-filled number. On save, validaDatos
 * checks the input and guardarTarjeta sends it to the presenter. The presenter answers through the
 * MisTarjetasView and AttachLoyaltyView callbacks, which show errors in a snackbar or, on success,
 * log an analytics event and close the activity. The fields card and tarjetas are shared by the
 * spinner listener, the save button and these callbacks.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import mx.com.ia.cinepolis4.ui.movieyelmo.AttachLoyaltyView;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.ui.paseanual.models.PaseAnual;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasPresenter;
import mx.com.ia.cinepolis4.ui.tarjetas.MisTarjetasView;
import mx.com.ia.cinepolis4.ui.tarjetas.TarjetasModel;
import mx.com.ia.cinepolis4.ui.tarjetas.models.Tarjeta;
import mx.com.ia.cinepolis4.ui.tarjetas.models.TipoTarjeta;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;

public class CardDataFragment extends BaseFragment<TarjetasModel, MisTarjetasView, MisTarjetasPresenter> implements MisTarjetasView, AttachLoyaltyView {

	/**
	 * Looked up by id in initView instead of being bound by ButterKnife, so unbinding never clears
	 * it.
	 */
	MaterialSpinner mSpinner;

	@BindView(R.id.loading)
	LinearLayout mLoading;

	@BindView(R.id.rl_main)
	RelativeLayout mRelativeMain;

	@BindView(R.id.ly_pin)
	LinearLayout mLayoutPin;

	@BindView(R.id.bSaveCard)
	Button mButtonSave;

	@BindView(R.id.et_cardnumber)
	EditText mEt_cardnumber;

	@BindView(R.id.et_pin)
	EditText mPin;

	@BindView(R.id.input_layout_cardnumber)
	TextInputLayout tilCardNumber;


	/**
	 * Card chosen in the spinner; it stays null until an item is selected, and the save button
	 * checks for that.
	 */
	private Tarjeta card;
	/**
	 * List behind the spinner, rebuilt by getTarjetas; the adapter, the selection listener and the
	 * preselection all index into it by position.
	 */
	private List<Tarjeta> tarjetas;
	/**
	 * TipoTarjeta name passed as the "cardType" extra; setupCards preselects the entry whose
	 * type's toString equals it.
	 */
	private String tarjeta_opc;
	private List<Tarjeta> tarjetasAux;

	@Override
	public void initView(View view, Bundle savedInstanceState) {
		super.initView(view, savedInstanceState);
		mSpinner = (MaterialSpinner) view.findViewById(R.id.spinner_metodos_pago);
		Utils.hideSoftKeyboard(getActivity());

		tarjeta_opc = getActivity().getIntent().getStringExtra("cardType");

		tarjetasAux = new ArrayList<>();
		// The new empty list is replaced by the intent extra, which is null when the caller sent
		// no list; then getTarjetas is not called here.
		tarjetasAux = (List<Tarjeta>) getActivity().getIntent().getSerializableExtra("tarjetas");

		if (tarjetasAux != null) {
			getTarjetas(tarjetasAux);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Binding must come before the listener is set, because mButtonSave is only filled by the
		// binding.
		ButterKnife.bind(this, view);
		mButtonSave.setOnClickListener(clickListener);
		// Registers this fragment for the attach and loyalty-detail callbacks, next to the
		// MisTarjetasView ones.
		getPresenter().setAttachLoyaltyView(this);
	}


	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_metodos_pago;
	}

	@Override
	protected void performFieldInjection() {
		CinepolisApplication.getApplicationComponent().inject(this);
	}

	@Override
	@NonNull
	protected TarjetasModel createPresentationModel() {
		return new TarjetasModel();
	}

	/**
	 * Quita las tarjetas que ya estan registradas y asigna el nombre a las demas.
	 *
	 * @param tarjetas Tarjetas disponibles.
	 */

	public void getTarjetas(List<Tarjeta> tarjetas) {
		this.tarjetas = new ArrayList<>();

		if (tarjetas != null) {
			// The iterator removes entries from the caller's own list, so the list passed in is
			// changed too. Example: with an annual pass stored and no Movie Yelmo card,
			// [MOVIE_YELMO, PASE_ANUAL] becomes [MOVIE_YELMO], renamed with
			// R.string.user_data_tcc.
			Iterator<Tarjeta> iter = tarjetas.iterator();
			while (iter.hasNext()) {
				Tarjeta t = iter.next();
				if (t.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO) {
					if (checkCardIfExist(2)) {
						iter.remove();
					} else {
						t.setNombre(getActivity().getResources().getString(R.string.user_data_tcc));
					}
				} else if (t.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
					if (checkCardIfExist(1)) {
						iter.remove();
					} else {
						t.setNombre(getActivity().getResources().getString(R.string.payment_method_label_annual_pass));
					}
				}
			}
		}
		// Types other than the two handled above are kept with their names unchanged.
		this.tarjetas.addAll(tarjetas);
	}

	@Override
	public void onGetTarjetas(List<Tarjeta> tarjetas) {
		// Only refreshes the list; the spinner adapter is rebuilt from it in setupCards on the
		// next resume.
		getTarjetas(tarjetas);
	}


	@Override
	public void onPaseAnualValidado() {
		App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario), getString(R.string.ev_anadir_tarjeta), getString(R.string.lab_pase_anual));
		getActivity().finish();

	}

	@Override
	public void onValidaPasesError(String error) {
		DialogBuilder.showSnackbar(mRelativeMain, error);
	}

	@Override
	public void showProgress() {
		Utils.hideSoftKeyboard(getActivity());
		// Resetting first and then overriding leaves the loading row visible and the save button
		// gone, so it cannot be clicked while a request runs.
		hideProgress();
		mLoading.setVisibility(View.VISIBLE);
		mButtonSave.setVisibility(View.GONE);
	}

	@Override
	public void hideProgress() {
		mButtonSave.setVisibility(View.VISIBLE);
		mLoading.setVisibility(View.GONE);
	}

	@Override
	public void onShowLoyaltyDetails(LoyaltyDetailsResponse response) {
		// A null response is treated as a network failure. On success the typed number is stored
		// under "clubcinepolis.tarjeta", which later lets checkCardIfExist(2) drop Movie Yelmo
		// from the list and lets visibleData pre-fill it. The details are then passed to
		// MovieYelmoActivity.
		if (response != null) {
			App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario), getString(R.string.ev_anadir_tarjeta), getString(R.string.lab_movie_yelmo));
			App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", mEt_cardnumber.getText().toString());
			saveMYCardOnFoodModule(mEt_cardnumber.getText().toString());
			getPresenter().addTokenMovieYelmo(mEt_cardnumber.getText().toString());
			Intent i = new Intent(getActivity(), MovieYelmoActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("response", response);
			i.putExtras(bundle);
			startActivity(i);
			getActivity().finish();
		} else {
			DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.error_network_first_settings));
		}

	}

	@Override
	public void onShowLoyaltyDetailsError(String error) {
		DialogBuilder.showSnackbar(mRelativeMain, error);
	}

	/**
	 * The deletion callbacks of the shared view interface do nothing on this screen.
	 */
	@Override
	public void onAnnualPassDeleted() {

	}

	@Override
	public void onMovieYelmoDeleted() {

	}

	@Override
	public void onDeleteCardError(String error) {

	}

	private void setupCards() {
		mSpinner.setAdapter(new ArrayAdapter<Tarjeta>(getContext(), R.layout.item_cinema_name, tarjetas) {

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				View row = null;

				// The closed spinner builds a row only when the list has items; otherwise null is
				// returned.
				if (tarjetas != null && tarjetas.size() > 0) {
					Tarjeta tarjeta = tarjetas.get(position);
					if (convertView == null) {
						row = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name, null);
					} else {
						row = convertView;
					}

					TextView tvName = (TextView) row.findViewById(R.id.cinema_name);
					TextView tvDistance = (TextView) row.findViewById(R.id.distance);
					tvDistance.setVisibility(View.GONE);
					tvName.setText(tarjeta.getNombre());
					tvName.setAllCaps(false);
				}
				return row;
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {

				View row;

				Tarjeta tarjeta = tarjetas.get(position);
				if (convertView == null) {
					row = LayoutInflater.from(getContext()).inflate(R.layout.item_cinema_name_dialog, null);
				} else {
					row = convertView;
				}

				TextView tvName = (TextView) row.findViewById(R.id.cinema_name);
				TextView tvDistance = (TextView) row.findViewById(R.id.distance);
				tvDistance.setVisibility(View.GONE);
				tvName.setText(tarjeta.getNombre());
				tvName.setAllCaps(false);
				return row;
			}
		});

		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
				// Reads the position back from the spinner, not from the callback argument, then
				// resets the form for the chosen type.
				card = tarjetas.get(mSpinner.getSelectedItemPosition());
				visibleData(card);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// si vengo a agregar una tarjeta en particular
		// indico cual esta seleccionada
		if (tarjeta_opc != null && tarjetas != null) {
			// Every match calls setSelection, so if a type appears twice the last match wins.
			for (int i = 0; i < tarjetas.size(); i++) {
				if (tarjetas.get(i).getTipoTarjeta() != null && tarjetas.get(i).getTipoTarjeta().toString().equals(tarjeta_opc)) {
					mSpinner.setSelection(i);
				}
			}
		}
	}


	private void visibleData(Tarjeta card) {
		// Hides the PIN row and clears both fields first, so switching type never carries the
		// previous input over.
		mLayoutPin.setVisibility(View.GONE);
		mEt_cardnumber.setText("");
		mPin.setText("");
		if (card.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
			tilCardNumber.setHint(getString(R.string.hint_numero_pase_anual));
			mLayoutPin.setVisibility(View.VISIBLE);
			// The empty default means no stored pass, so nothing is pre-filled.
			String jsonPaseAnual = preferencesHelper.loadSensitiveData("KEY_ANNUAL_PASS", "");
			if (!jsonPaseAnual.isEmpty()) {
				PaseAnual paseAnual = ParseUtil.jsonToObject(jsonPaseAnual, PaseAnual.class);
				if (paseAnual != null) {
					String pase = paseAnual.getNumber();
					// Splits the stored number into the character ranges 0-4, 4-8, 8-12 and 12-16
					// and joins them with the card_formated pattern.
					String tarjetaFormateada = String.format(getActivity().getString(R.string.card_formated), pase.substring(0, 4), pase.substring(4, 8), pase.substring(8, 12), pase.substring(12, 16));
					mEt_cardnumber.setText(tarjetaFormateada);
				}
			}

		} else if (card.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO) {
			tilCardNumber.setHint(getString(R.string.hint_numero_movie_yelmo));
			// Pre-fills the number saved by onShowLoyaltyDetails and puts the cursor at its end.
			String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
			if (!my_card.isEmpty()) {
				mEt_cardnumber.setText(my_card);
				mEt_cardnumber.setSelection(my_card.length());
			}
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.bSaveCard:
					Utils.hideSoftKeyboard(getActivity());
					// With every card type saved the spinner is empty and no card is selected.
					if (card != null && validaDatos(card)) guardarTarjeta(card);
					break;

				default:
					break;

			}

		}
	};

	private void guardarTarjeta(Tarjeta tarjeta) {
		String cardNumber = mEt_cardnumber.getText().toString();

		// Logged-in users attach the card first and get its details in onLoyaltyAttached, while
		// guests ask for the details directly. Both paths end in onShowLoyaltyDetails or an error
		// snackbar.
		if (tarjeta.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO) {
			if (preferencesHelper.getBoolean("logged.in", false)) {
				if (getPresenter() != null)
					getPresenter().getAttachLoyalty(new AttachMYRequest("ES", cardNumber));
			} else {
				LoyaltyDetailsRequest request = new LoyaltyDetailsRequest("ES", cardNumber, true);
				if (getPresenter() != null)
					getPresenter().getLoyaltyDetails(request);
			}
		} else if (tarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
			if (getPresenter() != null) {
				// The outcome arrives in onPaseAnualValidado or onValidaPasesError.
				getPresenter().validaPaseAnual(cardNumber, mPin.getText().toString());
			}
		}

	}

	/**
	 * Checks run in order and stop at the first failure, which is shown as a snackbar: an empty
	 * number, a number under 16 characters, then for passes an empty PIN or one under 4. Example:
	 * a pass with a 16-character number and PIN "123" fails only on PIN length. Other types pass
	 * unchecked.
	 */
	private boolean validaDatos(Tarjeta tipoTarjeta) {

		boolean valid = false;

		if (mEt_cardnumber.getText().toString().isEmpty()) {
			DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.cardnumber_empty));
		} else if (tipoTarjeta.getTipoTarjeta() == TipoTarjeta.PASE_ANUAL) {
			if (mEt_cardnumber.getText().toString().length() < 16) {
				DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.invalid_cardnumber));

			} else {
				if (mPin.getText().toString().isEmpty()) {
					DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.pin_empty));

				} else {
					if (mPin.getText().toString().length() < 4) {
						DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.pin_invalid));

					} else {
						valid = true;
					}
				}
			}
		} else if (tipoTarjeta.getTipoTarjeta() == TipoTarjeta.MOVIE_YELMO) {
			if (mEt_cardnumber.getText().toString().length() < 16) {
				DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.invalid_cardnumber));

			} else {
				valid = true;
			}
		} else
			valid = true;

		return valid;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The spinner adapter, listener and preselection are rebuilt on every resume from whatever
		// tarjetas holds at that moment.
		setupCards();
	}

	// 1: pase anual, 2: Movie Yelmo
	private boolean checkCardIfExist(int card) {

		// Starts as true, so only the checks below can clear it, and an unknown code counts as
		// absent.
		boolean exists = true;

		switch (card) {
			case 1:
				// Only the presence of the key counts here, not whether its stored value is empty.
				if (!preferencesHelper.contains("KEY_ANNUAL_PASS")) {
					exists = false;
				}
				break;

			case 2:
				String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
				// A null or empty stored number both mean there is no card.
				if (TextUtils.isEmpty(my_card)) {
					exists = false;
				}
				break;

			default:
				exists = false;
				break;
		}
		return exists;
	}

	private void saveMYCardOnFoodModule(String cardNumber) {
		App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", cardNumber);

	}

	@Override
	public void onLoyaltyAttached(AttachMYResponse response) {

		if (response != null) {
			// An incomplete response does nothing: no snackbar and no request.
			if (response.isComplete()) {
				App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario), getString(R.string.ev_anadir_tarjeta), getString(R.string.lab_movie_yelmo));
				// Reads the number from the field again for the details request, whose result
				// comes back in onShowLoyaltyDetails.
				LoyaltyDetailsRequest request = new LoyaltyDetailsRequest("ES", mEt_cardnumber.getText().toString(), true);
				if (getPresenter() != null)
					getPresenter().getLoyaltyDetails(request);
			}

		} else {
			DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.error_network_first_settings));
		}

	}

	@Override
	public void onLoyaltyAttachedError(String error) {
		// A null message falls back to the generic network error text.
		if (error != null) {
			DialogBuilder.showSnackbar(mRelativeMain, error);
		} else {
			DialogBuilder.showSnackbar(mRelativeMain, getString(R.string.error_network_first_settings));
		}

	}
}
