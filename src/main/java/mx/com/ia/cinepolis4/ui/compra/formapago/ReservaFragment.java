/*
 * Collects a name and email for an unpaid booking, prefilled from the activity's bill-to. On Next
 * it checks both fields and writes them into that bill-to, or into a new one. It then asks
 * CompraActivity to build the reservation request and moves on to ConfirmacionFragment. Previous
 * only delegates to back navigation. The views are bound in onViewCreated, so the click listener
 * and validaDatos depend on that having run.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;
import mx.com.ia.cinepolis4.utils.Utils;

public class ReservaFragment extends BaseFragmentNoVMP {

    @BindView(R.id.et_name)
    EditText etNombre;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_previous)
    Button btnAtras;
    @BindView(R.id.btn_next)
    Button btnAdelante;

    private FacebookAnalytics facebookAnalytics;

    /**
     * Taken from the activity in onCreate, and it may be null; in that case Next creates a fresh
     * BillTo.
     */
    private BillTo userData;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Fragment nextFragment;
            switch (v.getId()) {
                case R.id.btn_next:
                    // se llama a metodo para ocultar el teclado al pulsar el boton
                    Utils.hideSoftKeyboard(getActivity());
                    // On a failed check, validaDatos has already shown a dialog and the screen
                    // stays where it is.
                    if (validaDatos()) {
                        if(userData == null)
                            userData = new BillTo();
                        userData.setFullName(etNombre.getText().toString());
                        userData.setEmail(etEmail.getText().toString());
                        ((CompraActivity)context).generarReservaRequest(userData);
                        nextFragment = new ConfirmacionFragment();
                        ((CompraActivity) context).startNextFragment(nextFragment);
                        facebookAnalytics.logADDED_PAYMENT_INFOEvent();
                    }
                    break;
                case R.id.btn_previous:
                    context.onBackPressed();
                    break;
            }
        }
    };



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before the views exist; the values are copied into the fields in
        // onViewCreated.
        userData = ((CompraActivity)context).getBillTo();
        facebookAnalytics = new FacebookAnalytics(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserva, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A null bill-to leaves both fields blank.
        if(userData != null) {
            etNombre.setText(userData.getFullName());
            etEmail.setText(userData.getEmail());
        }
        btnAtras.setOnClickListener(clickListener);
        btnAdelante.setOnClickListener(clickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_unpaid_booking));
    }

    /**
     * Validar datos del usuario
     *
     * @return validExcept     retorna dato valido.
     */
    private boolean validaDatos(){
        // The checks run in order and stop at the first failure, so only one dialog appears. For
        // example, an empty name together with a malformed email shows only the name message. The
        // text is not trimmed: a name of only spaces passes the empty check, and an email with a
        // trailing space fails the pattern.
        boolean validExcept = true;
        if(etNombre.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.user_data_name_empty), getString(R.string.accept), context, true);
            validExcept = false;
        }
        else
        if(etEmail.getText().toString().isEmpty()) {
            DialogBuilder.showAlertDialog(getString(R.string.user_data_email_empty), getString(R.string.accept), context, true);
            validExcept = false;
        }
        else
        if(!Patterns.EMAIL_ADDRESS.matcher(etEmail.getText().toString()).matches()){
            DialogBuilder.showAlertDialog(getString(R.string.buzon_msg_email_invalido), getString(R.string.accept), context, true);
            validExcept = false;
        }

       return validExcept;
    }

}
