/*
 * Collects bank card details, which the user can type, scan with CardIOActivity, or have prefilled
 * from a card stored under KEY_BANK_CARD. The first digit sets the length limits: numbers starting
 * with 3 allow 15 digits and a 4-digit CVV, all others 16 and 3. On continue, validaDatos checks
 * the fields, and the values are packed into a TarjetaCredito with a two-digit year and a brand
 * label. If requested, a copy is saved without the CVV, and the card is passed to
 * CompraAlimentosActivity.setDatosPago.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentNoVMP;
import com.ia.alimentoscinepolis.ui.compra.CompraAlimentosActivity;
import com.ia.alimentoscinepolis.ui.compra.models.TarjetaCredito;
import com.ia.alimentoscinepolis.utils.DialogBuilder;
import com.ia.alimentoscinepolis.utils.ParseUtil;
import com.ia.alimentoscinepolis.utils.ViewUtils;
import com.ia.alimentoscinepolis.widgets.SimpleDatePicker;
import com.ia.alimentoscinepolis.widgets.SimpleDatePickerDialogFragment;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.Calendar;
import java.util.Locale;

public class PagoConTarjeta extends BaseFragmentNoVMP {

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
     * Request code for the scan activity; onActivityResult handles only this code itself and
     * passes anything else to the superclass.
     */
    private static final int SCAN_REQUESTCODE = 1;

    private View.OnClickListener camaraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            scanCard();
        }
    };

    private View.OnClickListener exoryDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            displaySimpleDatePickerDialogFragment();
        }
    };

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            context.onBackPressed();
        }
    };

    private View.OnClickListener continuarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtils.hideSoftKeyboard(getActivity());

            if (validaDatos()) {
                TarjetaCredito tarjeta = new TarjetaCredito();
                // The field holds MM/YYYY from the date picker or MM/YY from a stored card; for
                // example, "07/2027" splits into ["07", "2027"].
                String[] expiryDateArray = etExpiryDate.getText().toString().split("/");
                tarjeta.setExpiryMonth(expiryDateArray[0]);
                // A year longer than two characters keeps characters two to four, so "2027"
                // becomes "27", while a two-digit "27" is kept as is.
                if (expiryDateArray[1].length() > 2) {
                    tarjeta.setExpiryYear(expiryDateArray[1].substring(2, 4));
                }else{
                    tarjeta.setExpiryYear(expiryDateArray[1]);
                }
                tarjeta.setNumber(etCardNumber.getText().toString());
                // The brand label comes from the first digit via getType; an unknown prefix gives
                // an empty type.
                tarjeta.setType(getType(tarjeta.getNumber()));
                tarjeta.setCvc(etCvv.getText().toString());

                // The card is saved before it is handed on, and guardarTarjeta blanks the CVV in
                // the stored copy.
                if (chGuardarTarjeta.isChecked()) {
                    guardarTarjeta(tarjeta);
                }
                ((CompraAlimentosActivity) context).setDatosPago(tarjeta);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datos_tarjeta, container,
                false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        btnCamera.setOnClickListener(camaraClickListener);
        etExpiryDate.setOnClickListener(exoryDateClickListener);
        btnAtras.setOnClickListener(backClickListener);
        btnAdelante.setOnClickListener(continuarClickListener);

        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the text before the edit, so the limits take effect on the
                // keystroke after the first digit appears. An edit that starts from an empty field
                // clears the CVV instead.
                if (charSequence.length() > 0) {
                    if (charSequence.toString().startsWith("3")) {
                        // Setting a new filter array replaces any filters these fields had before,
                        // including ones declared in the layout.
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                } else{
                    etCvv.setText("");
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Nothing to do
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Nothing to do
            }
        });

        loadCard();
        // When a card is already stored, the save checkbox is disabled, so the user cannot change
        // whether the entered card is saved.
        if(preferences.contains("KEY_BANK_CARD")){
            chGuardarTarjeta.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(getString(R.string.payment_method_label_bank_card));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SCAN_REQUESTCODE: {
                // Without data or the scanResult extra the fields stay as they were; resultCode
                // itself is not consulted.
                if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                    CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
                    etCardNumber.setText(scanResult.cardNumber);
                    if (scanResult.cardNumber.startsWith("3")) {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                    } else {
                        etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    }
                    // Expiry is filled only when the scanner reports it as valid. The month is
                    // formatted with the format_expiry_month resource and the year is appended as
                    // returned.
                    if (scanResult.isExpiryValid()) {
                        etExpiryDate.setText(String.format(getString(R.string.format_expiry_month), scanResult.expiryMonth) + "/" + scanResult.expiryYear);
                    }
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Maps the leading digit to a brand label: 3 to the amex string, 4 to visa, 5 to master, and
     * anything else to an empty string. For example, a number starting with "4" gets the visa
     * string.
     */
    private String getType(String cardNumber) {
        return cardNumber.startsWith("3") ? getString(R.string.amex) :
                cardNumber.startsWith("4") ? getString(R.string.visa) :
                        cardNumber.startsWith("5") ? getString(R.string.master) : "";
    }

    private void loadCard() {
        // Prefills the number, the length limits and the expiry from the stored card. The CVV is
        // stored blank, so the user always has to enter it.
        if (preferences.contains("KEY_BANK_CARD")) {
            String jsonTarjeta = App.getInstance().getPrefs().loadSensitiveData("KEY_BANK_CARD", "");
            TarjetaCredito tarjeta = ParseUtil.jsonToObject(jsonTarjeta, TarjetaCredito.class);

            etCardNumber.setText(tarjeta.getNumber());
            if (tarjeta.getNumber().startsWith("3")) {
                etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                etCardNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
            // Stored years have at most two digits, so this shows for example "07/27", which the
            // continue handler keeps unchanged.
            etExpiryDate.setText(tarjeta.getExpiryMonth() + "/" + tarjeta.getExpiryYear());
        }
    }

    private void scanCard() {
        Intent scanIntent = new Intent(context, CardIOActivity.class);
        // Asks for the expiry but not the CVV or postal code. Manual entry and confirmation are
        // suppressed, so the scan returns straight to onActivityResult.
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);
        scanIntent.putExtra("io.card.payment.suppressConfirmation", true);
        scanIntent.putExtra("io.card.payment.guideColor", ContextCompat.getColor(context, R.color.colorYellow));
        scanIntent.putExtra("io.card.payment.hideLogo", true);
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        scanIntent.putExtra("io.card.payment.scanInstructions", getString(R.string.card_data_scan_card_instructions));

        startActivityForResult(scanIntent, SCAN_REQUESTCODE);
    }

    private void displaySimpleDatePickerDialogFragment() {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // The picker opens on the current year and month.
        SimpleDatePickerDialogFragment datePickerDialogFragment =
                SimpleDatePickerDialogFragment.getInstance(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
        datePickerDialogFragment.setOnDateSetListener(new SimpleDatePicker.OnDateSetListener() {

            @Override
            public void onDateSet(int year, int monthOfYear) {
                // monthOfYear is treated as zero-based, like the Calendar.MONTH passed in above,
                // so month 6 of 2027 is written as "07/2027".
                etExpiryDate.setText(String.format("%02d/%d", (monthOfYear + 1), year));
            }
        });
        datePickerDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * Checks run in order, and only the first failure shows an alert and returns false. A 15-digit
     * number needs a CVV of at least 4 characters and a 16-digit one exactly 3. For example, 15
     * digits with CVV "123" fails with the invalid_cvv_amex alert.
     */
    private boolean validaDatos() {
        boolean result = false;
        if (etCardNumber.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string.accept), context, true);
        } else if (etCardNumber.getText().toString().length() < 15) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cardnumber), getString(R.string.accept), context, true);
        } else if (etExpiryDate.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.expiry_date_empty), getString(R.string.accept), context, true);
        } else if (etCvv.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.cvv_empty), getString(R.string.accept), context, true);
        } else if (etCardNumber.getText().toString().length() == 15 && etCvv.getText().toString().length() < 4) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv_amex), getString(R.string.accept), context, true);
        } else if (etCardNumber.getText().toString().length() == 16 && etCvv.getText().toString().length() != 3) {
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cvv), getString(R.string.accept), context, true);
        } else {
            result = true;
        }
        return result;
    }

    private void guardarTarjeta(TarjetaCredito tarjetaCredito){
        // Copies every field except the CVV, which is set to an empty string before storing.
        TarjetaCredito tarjetaGuardada = new TarjetaCredito();
        tarjetaGuardada.setExpiryMonth(tarjetaCredito.getExpiryMonth());
        tarjetaGuardada.setExpiryYear(tarjetaCredito.getExpiryYear());
        tarjetaGuardada.setNumber(tarjetaCredito.getNumber());
        tarjetaGuardada.setType(tarjetaCredito.getType());
        tarjetaGuardada.setCvc("");

        // Stored under KEY_BANK_CARD, the key that loadCard and onViewCreated check for.
        App.getInstance().getPrefs().saveSensitiveData("KEY_BANK_CARD", tarjetaGuardada.toString());
    }
}
