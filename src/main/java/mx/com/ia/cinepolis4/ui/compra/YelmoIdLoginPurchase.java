/*
 * Signs in from within the purchase flow by reusing the inherited sign-in screen. It prefills the
 * email passed in the fragment arguments, and overrides choseActivityAction to finish the host
 * activity.
 */
package mx.com.ia.cinepolis4.ui.compra;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninFragment;
import mx.com.ia.cinepolis4.utils.Utils;

public class YelmoIdLoginPurchase extends SigninFragment {

    @BindView(R.id.email)
    EditText mEmail;

    @BindView(R.id.password)
    EditText mPassword;

    private  String userEmail;


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view,savedInstanceState);
        // Requires arguments to have been set on the fragment; if the key is missing the result is
        // null and the email field is left alone.
        this.userEmail = getArguments().getString("emailPurchase");

        // Only a non-empty email is copied in, and focus then moves to the password field.
        if (this.userEmail != null && !this.userEmail.isEmpty()) {
            mEmail.setText(this.userEmail);
            Utils.showFocus(getContext(), mPassword);
        }
    }

    @Override
    protected void choseActivityAction() {
        getActivity().finish();
    }
}
