/*
 * Collects a bank card's number, expiry and CVV for payment, and validates them before use. The
 * values come from typing, from a card.io camera scan, or from a card saved earlier in
 * preferences. One click listener routes the camera, expiry, back and next views. Next builds a
 * TarjetaCredito: inside CompraActivity it optionally saves the card, builds the card purchase
 * request and moves to the confirmation screen, while under any other host it saves and finishes.
 * The leading digit sets length limits: a leading 3 allows 15 digits and a 4-digit CVV, any other
 * digit 16 and 3. Views are bound in onViewCreated, so listeners and loadCard run only after
 * binding.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Calendar;
import java.util.Locale;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import mx.com.ia.cinepolis4.ui.tarjetas.AgregarTarjetaBancariaActivity;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;
import mx.com.ia.cinepolis4.utils.ParseUtil;
import mx.com.ia.cinepolis4.utils.Utils;
import com.ia.alimentoscinepolis.widgets.SimpleDatePicker;
import com.ia.alimentoscinepolis.widgets.SimpleDatePickerDialogFragment;

public class BankCardDataFragment extends BaseFragmentNoVMP{

    /**
     * Ties the startActivityForResult call in scanCard to the check in onActivityResult; any other
     * request code is passed to super.
     */
    private static final int SCAN_REQUESTCODE = 1;
    @BindView(R.id.tv_label_save_card)
    TextView tvGuardarTarjeta;
    @BindView(R.id.et_cardnumber)
    EditText etCardNumber;
    @BindView(R.id.et_expiry_date)
    EditText etExpiryDate;
    @BindView(R.id.et_cvv)
    EditText etCvv;
    @BindView(R.id.btn_camera)
    ImageButton btnCamera;
    @BindView(R.id.btn_previous)
    Button btnAtras;
    @BindView(R.id.btn_next)
    Button btnAdelante;
    @BindView(R.id.cb_guardarTarjeta)
    CheckBox chGuardarTarjeta;

    /**
     * Created in onCreate, so it exists before any click can reach the next-button branch that
     * logs to it.
     */
    private FacebookAnalytics facebookAnalytics;
    /**
     * Shared by the four views registered in onViewCreated, and it dispatches on the clicked
     * view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_camera:
                    scanCard();
                    break;
                case R.id.et_expiry_date:
                    displaySimpleDatePickerDialogFragment();
                    break;
                case R.id.btn_previous:
                    context.onBackPressed();
                    break;
                case R.id.btn_next:
                    Utils.hideSoftKeyboard(getActivity());
                    // validaDatos shows its own alert when it fails, so on false this branch just
                    // leaves the screen as it is.
                    if(validaDatos()){
                        TarjetaCredito tarjeta = new TarjetaCredito();
                        String numeroTarjeta = etCardNumber.getText().toString();
                        tarjeta.setNumber(numeroTarjeta);
                        tarjeta.setCvc(etCvv.getText().toString());
                        // The expiry text is split on the slash, with the first segment taken as
                        // the month and the second as the year.
                        String[] date = etExpiryDate.getText().toString().split("/");
                        tarjeta.setExpiryMonth(date[0]);
                        tarjeta.setExpiryYear(date[1]);
                        // The type is chosen from the first digit only: 3 gives amex, 5 gives
                        // mastercard, and anything else, such as a number starting with 4 or 6,
                        // gives visa.
                        if(numeroTarjeta.startsWith("3")){
                            tarjeta.setType(getString(R.string.amex));
                        }else if(numeroTarjeta.startsWith("5")){
                            tarjeta.setType(getString(R.string.mastercard));
                        }else{
                            tarjeta.setType(getString(R.string.visa));
                        }

                        // In the purchase flow the card is stored only when the box is ticked. The
                        // order is: save, build the card purchase request, push
                        // ConfirmacionFragment, then log the payment-info event.
                        if(context instanceof CompraActivity) {
                            if(chGuardarTarjeta.isChecked())
                                guardarTarjeta(tarjeta);
                            ((CompraActivity) context).generarCompraConTarjetaRequest();
                            ((CompraActivity) context).startNextFragment(new ConfirmacionFragment());

                            facebookAnalytics.logADDED_PAYMENT_INFOEvent();
                        }else{
                            // Under any other host, such as the add-card screen where the checkbox
                            // is hidden, the card is saved unconditionally and the activity
                            // closes.
                            guardarTarjeta(tarjeta);
                            getActivity().finish();
                        }
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookAnalytics = new FacebookAnalytics(getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_datos_tarjeta, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the listener wiring below, because the annotated view fields
        // stay null until then.
        ButterKnife.bind(this,view);

        btnCamera.setOnClickListener(clickListener);
        etExpiryDate.setOnClickListener(clickListener);
        btnAtras.setOnClickListener(clickListener);
        btnAdelante.setOnClickListener(clickListener);

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs before the edit, so charSequence holds the old text. Typing into an
                // empty field clears the CVV, and the length limit follows a leading digit that is
                // already present. For example, after a leading 3, the next key sees "3" and caps
                // the number at 15 and the CVV at 4.
                if(charSequence.length() > 0){
                    if(charSequence.toString().startsWith("3")){
                        etCardNumber.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
                    }else{
                        etCardNumber.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                    }
                }else{
                    etCvv.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // setText inside loadCard also fires the watcher above with the previous text, which is
        // why loadCard sets the filters for the stored number itself.
        loadCard();
        // When a card is added outside a purchase, saving is implied, so the save option is hidden
        // and the next button is relabelled save.
        if(context instanceof AgregarTarjetaBancariaActivity){
            chGuardarTarjeta.setEnabled(false);
            chGuardarTarjeta.setVisibility(View.GONE);
            tvGuardarTarjeta.setVisibility(View.GONE);
            btnAdelante.setText(getString(R.string.save));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
            // Each time the fragment resumes, it rebuilds the host's options menu and retitles the
            // screen; only CompraActivity also shows its back arrow.
            getActivity().invalidateOptionsMenu();

            if(context instanceof CompraActivity) {
                ((CompraActivity) getActivity()).showBackArrow();
                ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_bank_card));
            }else {
                context.setTitle(getString(R.string.payment_method_label_bank_card));
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == SCAN_REQUESTCODE){
            // Whether the scan is applied depends on the result data carrying the card.io extra,
            // not on resultCode.
            if(data != null) {
                if (data.hasExtra("io.card.payment.scanResult")) {
                    CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                    etCardNumber.setText(scanResult.cardNumber);
                    // setText above fires the watcher with the field's previous text, so the
                    // limits are set again here from the scanned number itself.
                    if(scanResult.cardNumber.startsWith("3")){
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
                    }else{
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                    }
                    // Expiry is written only if card.io reports it valid. The month goes through
                    // the format_expiry_month resource, and the year is appended after a slash.
                    if (scanResult.isExpiryValid()) {
                        etExpiryDate.setText(String.format(getString(R.string.format_expiry_month), scanResult.expiryMonth) +
                                "/" + scanResult.expiryYear);
                    }
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadCard(){
        // Reads the card stored by guardarTarjeta under the same key; nothing happens when the key
        // is absent.
        if(App.getInstance().getPrefs().contains("KEY_BANK_CARD")) {
            String jsonTarjeta = App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", "");
            com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito tarjeta = ParseUtil.jsonToObject(jsonTarjeta, com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito.class);
            // A stored value that parses to null is removed, so it is not parsed again on the next
            // visit.
            if(tarjeta != null){
                etCardNumber.setText(tarjeta.getNumber());
                if(tarjeta.getNumber().startsWith("3")){
                    etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                    etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
                }else{
                    etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    etCvv.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
                }
                // The CVV is not restored, because guardarTarjeta stores it empty.
                etExpiryDate.setText(tarjeta.getExpiryMonth() + "/" + tarjeta.getExpiryYear());
            }else{
                App.getInstance().getPrefs().clear("KEY_BANK_CARD");
            }
        }
    }

    /**
     * Inicializa la función del escaneo de la tarjeta de crédito
     */
    private void scanCard(){
        // The extras ask card.io for the number and expiry only, skip its confirmation and
        // manual-entry screens, and set the guide colour, logo and instructions. The result comes
        // back through onActivityResult under SCAN_REQUESTCODE.
        Intent scanIntent = new Intent(context, CardIOActivity.class);

        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
        scanIntent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.colorYellow));
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.scanInstructions", getString(R.string.card_data_scan_card_instructions));
        startActivityForResult(scanIntent, BankCardDataFragment.SCAN_REQUESTCODE);
    }

    /**
     * Despliega el date picker para la fecha de expiración de la tarjeta Bancaria
     */
    private void displaySimpleDatePickerDialogFragment(){
        // Initialize with current year and month
        Calendar now = Calendar.getInstance(Locale.getDefault());
        // Seeds the picker with the current year and the zero-based Calendar month.
        SimpleDatePickerDialogFragment datePickerDialogFragment = SimpleDatePickerDialogFragment.getInstance(now.get(Calendar.YEAR), now.get(Calendar.MONTH));
        datePickerDialogFragment.setOnDateSetListener(new SimpleDatePicker.OnDateSetListener() {
            @Override
            public void onDateSet(int year, int month) {
                // month+1 turns the zero-based month into 1 to 12, so 0 becomes 1 for January,
                // before the expire_date resource formats it with the year.
                etExpiryDate.setText(String.format(getString(R.string.expire_date), (month+1), year));
            }
        });
        datePickerDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Valida los datos básicos de la tarjeta bancaria
     *
     * @return true si los datos son válidos
     */
    private boolean validaDatos(){
        // Checks run in order and stop at the first failure, each showing one alert: empty number,
        // fewer than 15 digits, empty expiry, empty CVV, then CVV length against the card length.
        boolean valida = false;
        if(etCardNumber.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string.accept), context, true);
        } else if(etCardNumber.getText().toString().length() < 15){
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cardnumber), getString(R.string.accept), context, true);
        }else if(etExpiryDate.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.expiry_date_empty), getString(R.string.accept), context, true);
        }else if(etCvv.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.cvv_empty), getString(R.string.accept), context, true);
        }else if(etCardNumber.getText().toString().length()== 15 && etCvv.getText().toString().length()< 4 ){
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv_amex), getString(R.string.accept), context, true);
        }else if(etCardNumber.getText().toString().length()== 16 && etCvv.getText().toString().length() != 3 ){
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv), getString(R.string.accept), context, true);
        }else {
            valida = true;
        }
        return valida;
    }

    /**
     * Guarda la información de la tarjeta bancaria, sin el CVC, como dato sensible.
     * @param tarjetaCredito
     *      Entidad que contiene la información de la tarjeta bancaria.
     */
    private void guardarTarjeta(TarjetaCredito tarjetaCredito){
        // Copies the number, expiry and type into a fresh object with an empty CVC, so the stored
        // copy carries no CVV.
        com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito tarjeta = new com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito();
        tarjeta.setExpiryMonth(tarjetaCredito.getExpiryMonth());
        tarjeta.setExpiryYear(tarjetaCredito.getExpiryYear());
        tarjeta.setNumber(tarjetaCredito.getNumber());
        tarjeta.setType(tarjetaCredito.getType());
        tarjeta.setCvc("");
        // Stored under the key that loadCard reads back and parses with ParseUtil.jsonToObject.
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", tarjeta.toString());
    }
}
