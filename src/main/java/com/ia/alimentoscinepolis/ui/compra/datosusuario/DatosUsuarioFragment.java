/*
 * Collects the buyer's name, e-mail, phone and an optional card number for one step of the food
 * purchase flow, then moves on to payment. initView wires both buttons and prefills the card
 * field, and onResume asks the presenter for saved data, which comes back through
 * showDatosUsuario. The next button validates the fields and stores a DatosUsuario in the
 * presenter. A typed card is then sent for remote validation, whose success arrives in
 * onTarjetaCCValidada; with no card it goes straight to siguienteFragmento. The code casts
 * getActivity() to CompraAlimentosActivity for navigation and loading callbacks, so this fragment
 * must be hosted by that activity.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragment;
import com.ia.alimentoscinepolis.models.MovieYelmoCard;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.metododepago.MetodoPagoFragment;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;
import com.ia.alimentoscinepolis.ui.compra.models.MetodoPago;
import com.ia.alimentoscinepolis.ui.compra.models.response.ValidaTarjetaClubCinepolisResponse;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ViewUtils;

public class DatosUsuarioFragment extends BaseFragment<DatosUsuarioModel, DatosUsuarioView, DatosUsuarioPresenter> implements DatosUsuarioView, CompraAlimentosActivity.onDatosUsuarioFragmentLoading {

    @BindView(R.id.et_name)
    EditText etNombre;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_tcc)
    EditText etTarjetaClubCinepolis;

    @BindView(R.id.btn_previous)
    Button btnAtras;

    @BindView(R.id.btn_next)
    Button btnAdelante;

    @BindView(R.id.cb_guardarDatos)
    CheckBox chGuardarDatos;

    @BindView(R.id.datos_usuario_loading_container)
    LinearLayout llLoadingContainer;


    private ProgressDialog progressDialog;

    /**
     * Back button: asks the host activity to clean its session first, then performs the regular
     * back navigation.
     */
    private View.OnClickListener clickListenerAtras = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((CompraAlimentosActivity)getActivity()).cleanSession();
            getActivity().onBackPressed();
        }
    };

    private View.OnClickListener clickListenerSiguiente = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The keyboard is closed on every press, whether or not the input then passes
            // validation.
            ViewUtils.hideSoftKeyboard(getActivity());
            if (validaDatos()){
                App.getInstance().getGaController().sendEvent("Ecommerce", "Guardar Info de Usuario", getString(R.string.informacion_personal));
                // A new DatosUsuario replaces whatever the presenter held. The card number is not
                // set here; it is attached only after the remote check succeeds, in
                // onTarjetaCCValidada.
                DatosUsuario userData = new DatosUsuario();
                userData.setName(etNombre.getText().toString());
                userData.setEmail(etEmail.getText().toString());
                userData.setPhone(etPhone.getText().toString());
                getPresenter().setDatosUsuario(userData);

                // The checkbox state is stored under "save.data" on each valid submit, and
                // siguienteFragmento reads this flag to decide whether to persist the user data.
                if(chGuardarDatos.isChecked()){
                    App.getInstance().getPrefs().saveBoolean("save.data", true);
                }else {
                    App.getInstance().getPrefs().saveBoolean("save.data", false);
                }

                // A non-empty card field starts an asynchronous validation, and navigation waits
                // for its callback. An empty field skips validation and navigates at once.
                if (!etTarjetaClubCinepolis.getText().toString().isEmpty()){
                    getPresenter().validaTarjetaCC(etTarjetaClubCinepolis.getText().toString());
                } else {
                    siguienteFragmento();
                }
            }
        }
    };


    public DatosUsuarioFragment() {
        // Required empty public constructor
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_compra_alimentos_datos_usuario;
    }

    @Override
    protected void performFieldInjection() {
        App.getAppComponent().inject(this);
    }

    @Override
    @NonNull
    protected DatosUsuarioModel createPresentationModel() {
        return new DatosUsuarioModel();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        btnAdelante.setOnClickListener(clickListenerSiguiente);
        btnAtras.setOnClickListener(clickListenerAtras);
        // Prefills the card field from the value stored under "clubcinepolis.tarjeta";
        // showDatosUsuario may overwrite it later when saved user data exists.
        etTarjetaClubCinepolis.setText(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
        App.getInstance().getGaController().sendPage(getString(R.string.productos_datos_personales));
        ((CompraAlimentosActivity)getActivity()).setOnDatosUsuarioFragmentLoading(this);



        // The checkbox mirrors the stored "save.data" flag, and it is unchecked when the flag was
        // never saved.
        if (!App.getInstance().getPrefs().getBoolean("save.data", false)){
            chGuardarDatos.setChecked( App.getInstance().getPrefs().getBoolean("save.data", false));
        }else{
            chGuardarDatos.setChecked(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.title_user_data));
        // Runs on every resume. When a USER_DATA entry exists, the fields are refilled from it,
        // replacing whatever was typed before the pause.
        getPresenter().consultaDatosUsuario();
    }

    /**
     * Called by the presenter when card validation succeeds. The response content is not read:
     * success alone copies the typed card into the user data, stores it under
     * "clubcinepolis.tarjeta" and continues to the next step.
     */
    @Override
    public void onTarjetaCCValidada(ValidaTarjetaClubCinepolisResponse validaTarjetaClubCinepolisResponse) {
        getPresenter().getDatosUsuario().setTarjetaCC(etTarjetaClubCinepolis.getText().toString());
        App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", etTarjetaClubCinepolis.getText().toString());
        siguienteFragmento();
    }

    @Override
    public void hideLoading() {
        // Loading is shown with the inline container, not a dialog; the host activity reaches the
        // same toggle through the *FromParent methods.
        llLoadingContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        llLoadingContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        DialogBuilder.showAlertDialog(error, getString(R.string.accept), getActivity(),true);
    }

    @Override
    public void showDatosUsuario(DatosUsuario datosUsuario) {
        etNombre.setText(datosUsuario.getName());
        etEmail.setText(datosUsuario.getEmail());
        etPhone.setText(datosUsuario.getPhone());

        // Card field precedence: the value stored under "clubcinepolis.tarjeta" wins. If that is
        // null or empty, the MovieYelmoCard singleton's card is used, and only when that is null,
        // the card saved in datosUsuario. Example: no stored key and getMYCard() returning null
        // gives datosUsuario.getTarjetaCC().
        String tmy = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        if(TextUtils.isEmpty(tmy)){
            if(MovieYelmoCard.getInstance().getMYCard() != null){
                tmy = MovieYelmoCard.getInstance().getMYCard();
            }else{
                tmy = datosUsuario.getTarjetaCC();
            }
        }
        etTarjetaClubCinepolis.setText(tmy);
    }

    /**
     * Checks run in a fixed order and show only the first failing message: empty name, empty
     * e-mail, empty phone, phone shorter than 9 characters, e-mail not matching
     * Patterns.EMAIL_ADDRESS, then a card that is non-empty but shorter than 16 characters.
     * Example: phone "12345678" (8 characters) fails with user_data_phone_invalid even if the
     * e-mail is also malformed. Lengths count characters, not digits.
     */
    private boolean validaDatos(){
        boolean isValid = false;
        if (etNombre.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), getActivity(), true);
        } else if (etEmail.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty), getString(R.string.accept), getActivity(),true);
        }else if (etPhone.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_phone_empty), getString(R.string.accept), getActivity(),true);
        }else if (etPhone.getText().toString().length() < 9){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_phone_invalid), getString(R.string.accept), getActivity(),true);
        }else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_invalid), getString(R.string.accept), getActivity(),true);
        }else if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && etTarjetaClubCinepolis.getText().toString().length() < 16){
            DialogBuilder.showAlertDialog(getString(R.string.invalid_tcc), getString(R.string.accept), getActivity(),true);
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Persists the presenter's data under USER_DATA only when "save.data" is true, hands that data
     * to the activity, then navigates. The first time through, it calls insertPaymentFragment,
     * sets corfirmationViewed and defaults the payment method to CREDIT_CARD. On later passes it
     * starts a new MetodoPagoFragment instead.
     */
    private void siguienteFragmento(){
    if(App.getInstance().getPrefs().getBoolean("save.data", false)){
        preferencesHelper.saveSerializable("USER_DATA", getPresenter().getDatosUsuario());
    }
        ((CompraAlimentosActivity)getActivity()).setDatosUsuario(getPresenter().getDatosUsuario());

        if (((CompraAlimentosActivity)getActivity()).corfirmationViewed){
            ((CompraAlimentosActivity)getActivity()).startNextFragment(new MetodoPagoFragment());
        } else{
            ((CompraAlimentosActivity)getActivity()).insertPaymentFragment();
            ((CompraAlimentosActivity)getActivity()).corfirmationViewed = true;
            ((CompraAlimentosActivity)getActivity()).setMedioPago(MetodoPago.CREDIT_CARD);
        }
    }

    @Override
    public void showLoadingFromParent() {
        showLoading();

    }

    @Override
    public void hideLoadingFromParent() {
        hideLoading();
    }
}
