/*
 * Collects the buyer's name, phone, email and optional loyalty card during a purchase, then hands
 * them to the hosting CompraActivity. onViewCreated binds the views, registers this fragment as
 * the activity's purchase service and prefills the inputs from saved data. Pressing next validates
 * the inputs. A filled card field sends the data to the activity for card validation. An empty
 * card field sets the data directly and picks the annual-pass, voucher or credit-card path. The
 * "save.data" flag in the app prefs follows the checkbox and decides whether USER_DATA is stored.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.MovieYelmoCard;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.compra.formapago.model.PaymentMethod;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

public class UserDataFragment extends BaseFragmentNoVMP implements CompraActivity.CinepolisActivityPurchaseService {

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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compra_datos_usuario, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the listener setup below, since the bound fields are null until then.
        ButterKnife.bind(this, view);
        btnAtras.setOnClickListener(clickListener);
        btnAdelante.setOnClickListener(clickListener);
        MovieYelmoCard.getInstance();
        ((CompraActivity) context).setCinepolisActivityPurchaseService(this);

        // The saved card is read once up front so the second branch can use it as the preferred
        // card value.
        String tarjetaMY = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        // The first matching source wins: the fragment's own saved BillTo, then the app-wide
        // DatosUsuario, then a saved card on its own, then the MovieYelmoCard singleton's card.
        if (preferences.contains("USER_DATA")) {
            BillTo userData = (BillTo) preferences.getSerializable("USER_DATA");
            // The stored card is passed as is, even when empty, so the card field can end up blank
            // here.
            showDatosUsuario(userData, App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
        } else if (App.getInstance().getPrefs().contains("USER_DATA")) {
            DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().getSerializable("USER_DATA");
            BillTo userData = new BillTo(datosUsuario);
            // For example, a stored card "" and a DatosUsuario card "1234567890123456" put the
            // DatosUsuario card in the field.
            tarjetaMY = TextUtils.isEmpty(tarjetaMY) ? datosUsuario.getTarjetaCC() : tarjetaMY;
            showDatosUsuario(userData, tarjetaMY);
        } else if (App.getInstance().isMovieYelmoCardSaved("clubcinepolis.tarjeta")) {
            etTarjetaClubCinepolis.setText(tarjetaMY);
        } else if (MovieYelmoCard.getMYCard() != null)
            etTarjetaClubCinepolis.setText(MovieYelmoCard.getMYCard());

        App.getInstance().getGaController().sendPage(getString(R.string.informacion_personal));
        // Both branches end with the checkbox matching the stored flag, which is unchecked when
        // the flag is absent.
        if (!App.getInstance().getPrefs().getBoolean("save.data", false))
            chGuardarDatos.setChecked(App.getInstance().getPrefs().getBoolean("save.data", false));
        else
            chGuardarDatos.setChecked(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.title_user_data));
        ((CompraActivity) context).setLoadingMessage(getString(R.string.data_selection_loading_message));
    }

    private View.OnClickListener clickListener = v -> {
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.btn_previous:
                // Back is posted to run 500 ms later instead of immediately.
                new Handler().postDelayed(() -> context.onBackPressed(), 500);
                break;
            case R.id.btn_next:
                if (validaDatos()) {
                    App.getInstance().getGaController().sendEvent(getString(R.string.categoria_ecommerce),
                            getString(R.string.ev_guardar_info_usuario), getString(R.string.informacion_personal));
                    // The flag is written before the reads below, so every later call sees the
                    // current checkbox choice.
                    if (chGuardarDatos.isChecked())
                        App.getInstance().getPrefs().saveBoolean("save.data", true);
                    else
                        App.getInstance().getPrefs().saveBoolean("save.data", false);

                    // In this branch the fragment does not advance itself. onLoyaltyResponse, the
                    // purchase-service callback, opens the next screen.
                    if (!etTarjetaClubCinepolis.getText().toString().isEmpty()) {

                        BillTo userData = new BillTo();
                        userData.setFullName(etNombre.getText().toString());
                        userData.setEmail(etEmail.getText().toString());
                        userData.setPhone(etPhone.getText().toString());
                        ((CompraActivity) context).
                                validaTarjetaClubCinepolis(userData, etTarjetaClubCinepolis.getText().toString(), App.getInstance().getPrefs().getBoolean("save.data", false));

                    } else {
                        BillTo userData = new BillTo();
                        userData.setFullName(etNombre.getText().toString());
                        userData.setEmail(etEmail.getText().toString());
                        userData.setPhone(etPhone.getText().toString());
                        ((CompraActivity) context).setUserData(userData, "", App.getInstance().getPrefs().getBoolean("save.data", false));
                        if (App.getInstance().getPrefs().getBoolean("save.data", false))
                            preferences.saveSerializable("USER_DATA", userData);
                        // Annual pass is checked first. The voucher path needs a purchase value of
                        // exactly 0. Anything else goes to credit card.
                        if (((CompraActivity) context).isBuyWithAnnualPass())
                            ((CompraActivity) context).startConfirmationAnnualPass();
                        else if ((((CompraActivity) context).getCurrentPurchaseValue() == 0)
                                && ((CompraActivity) context).isBuyWithVoucher())
                            ((CompraActivity) context).startConfirmationVoucher();
                        else initLorlavanOrder();
                    }
                }
                break;
        }
    };

    @Override
    public void onLoyaltyResponse() {
        initNextFragment(PaymentMethod.CREDIT_CARD);
    }

    /**
     * The card argument may be empty, which leaves the card field blank.
     */
    private void showDatosUsuario(BillTo datosUsuario, String tcc) {
        etNombre.setText(datosUsuario.getFullName());
        etEmail.setText(datosUsuario.getEmail());
        etPhone.setText(datosUsuario.getPhone());
        etTarjetaClubCinepolis.setText(tcc);
    }

    /**
     * Checks run in order and stop at the first failure, showing one alert. The method returns
     * true only when every check passes. The trimmed name must contain a space, so "Ana" fails and
     * "Ana Ruiz" passes; an empty name shows the same message. The phone is checked only for
     * length, at least 9 characters. The email must match Patterns.EMAIL_ADDRESS, so "a@b" fails.
     * The card is optional, but a non-empty card must have 16 or more characters.
     */
    final boolean validaDatos() {
        boolean valido = false;
        if (etNombre.getText().toString().isEmpty())
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), context, true);
        else if (!etNombre.getText().toString().trim().contains(" "))
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), context, true);
        else if (etPhone.getText().toString().isEmpty())
            DialogBuilder.showAlertDialog(getString(R.string.user_data_phone_empty), getString(R.string.accept), context, true);
        else if (etEmail.getText().toString().isEmpty())
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty), getString(R.string.accept), context, true);
        else if (!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches())
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido), getString(R.string.accept), context, true);
        else if (etPhone.getText().toString().length() < 9)
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_phone_valido), getString(R.string.accept), context, true);
        else if (!etTarjetaClubCinepolis.getText().toString().isEmpty() && etTarjetaClubCinepolis.getText().toString().length() < 16)
            DialogBuilder.showAlertDialog(getString(R.string.invalid_tcc), getString(R.string.accept), context, true);
        else
            valido = true;


        return valido;
    }

    /**
     * Always continues with the credit-card method.
     */
    final void initLorlavanOrder() {
        initNextFragment(PaymentMethod.CREDIT_CARD);
    }

    /**
     * Sets the payment method first. The first time, the payment fragment is inserted,
     * ConfirmacionFragment opens and corfirmationViewed is set. Later calls open
     * PaymentMethodFragment directly.
     */
    private void initNextFragment(PaymentMethod paymentMethod) {
        ((CompraActivity) context).setPaymentMethod(paymentMethod);

        if (((CompraActivity) context).corfirmationViewed)
            ((CompraActivity) context).startNextFragment(new PaymentMethodFragment());
        else {
            ((CompraActivity) context).insertPaymentFragment();
            ((CompraActivity) context).startNextFragment(new ConfirmacionFragment());
            ((CompraActivity) context).corfirmationViewed = true;
        }

    }
}
