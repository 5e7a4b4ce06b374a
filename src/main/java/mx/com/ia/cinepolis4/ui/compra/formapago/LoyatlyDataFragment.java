/*
 * Collects a loyalty card number during checkout. When the number is valid, the fragment passes it
 * with the bill-to data to CompraActivity to build a loyalty payment request, then advances to
 * ConfirmacionFragment. The card field is prefilled from the activity's stored value when that
 * value is non-empty. Validation requires a non-empty entry of at least 15 characters and reports
 * each failure in a snackbar.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragmentNoVMP;
import mx.com.ia.cinepolis4.ui.compra.CompraActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.FacebookAnalytics;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class LoyatlyDataFragment extends BaseFragmentNoVMP {

    @BindView(R.id.main_container)
    LinearLayout mContainer;
    @BindView(R.id.et_loyalty_card)
    CinepolisEditText loyaltyCard;

    private BillTo billTo;
    private String tcc;
    private FacebookAnalytics facebookAnalytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // billTo is read once when the fragment is created and reused unchanged when the request
        // is built in onNext.
        billTo = ((CompraActivity) context).getBillTo();
        facebookAnalytics = new FacebookAnalytics(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_method_loyalty, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The stored card must not be null, since isEmpty is called on it; an empty value leaves
        // the field as inflated.
        String tcc = ((CompraActivity) context).getLoyaltyCard();
        if (!tcc.isEmpty())
            loyaltyCard.setText(tcc);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((CompraActivity) getActivity()).showBackArrow();
        getActivity().invalidateOptionsMenu();
        ((CompraActivity) context).setTitle(getString(R.string.payment_method_label_loyalty_points));
    }

    @OnClick(R.id.back_terminos_pago_tv)
    void onBack() {
        context.onBackPressed();
    }

    @OnClick(R.id.next_terminos_pago_tv)
    void onNext() {
        // Order matters: validateLoyaltyCard stores the entered number in the tcc field that
        // createLoyaltyRequest then reads, and the payment-info analytics event is logged only
        // after a valid card has moved the flow on.
        if (validateLoyaltyCard()) {
            ((CompraActivity) context).createLoyaltyRequest(billTo, tcc);
            ((CompraActivity) context).startNextFragment(new ConfirmacionFragment());
            facebookAnalytics.logADDED_PAYMENT_INFOEvent();

        }
    }

    @OnTextChanged(R.id.et_loyalty_card)
    void onLoyatyChange(Editable editable) {
    }

    /**
     * Returns true only for an entry of 15 or more characters. A 14-character entry shows the
     * length message and leaves tcc unchanged. The text is not trimmed, so spaces count toward the
     * length.
     */
    private boolean validateLoyaltyCard() {
        if (loyaltyCard.getText().toString().isEmpty()) {
            DialogBuilder.showSnackbar(mContainer, getString(R.string.user_data_empty_loyalty));
        } else if (loyaltyCard.getText().toString().length() < 15) {
            DialogBuilder.showSnackbar(mContainer, getString(R.string.user_data_length_loyalty));
        } else {
            tcc = loyaltyCard.getText().toString();
            return true;
        }
        return false;
    }
}
