/*
 * Login screen that offers email/password sign-in and Facebook sign-in. Both paths end in the
 * presenter, which answers through the view callbacks below. Facebook results arrive in
 * onActivityResult and are passed to callbackManager, which dispatches them to
 * FacebookLoginCallback. When a profile arrives, onShowDataProfile stores the billing data, login
 * flags and photo, registers any card, enables notifications and finishes the activity.
 * showLoading and hideLoading keep at most one progress dialog open.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import java.util.Arrays;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class SigninFragment extends BaseFragment<YelmoIdModel, YelmoIdView, YelmoIdPresenter> implements YelmoIdView {

    @BindView(R.id.et_email)
    EditText mEmail;

    @BindView(R.id.et_password)
    EditText mPassword;

    @BindView(R.id.main_constraint)
    ScrollView mMainView;

    /**
     * Created in initView and used by onActivityResult, which therefore relies on initView having
     * run first.
     */
    CallbackManager callbackManager;

    private ProgressDialog mProgressDialog;
    /**
     * A second preferences store next to the injected preferencesHelper; both receive the
     * logged-in flag.
     */
    private PreferencesHelper foodPreferences;

    /**
     * A single instance per fragment, registered again on each press of the Facebook button.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookLoginCallback(this);

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected YelmoIdModel createPresentationModel() {
        return new YelmoIdModel();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        foodPreferences = new PreferencesHelper(getActivity());
        callbackManager = CallbackManager.Factory.create();
        App.getInstance().getGaController().sendPage(getString(R.string.screen_login));
    }

    private void sendAnalytics(boolean isFacebookLogin) {

        // Defaults to the email-login label and switches to the Facebook label when
        // isFacebookLogin is true.
        String label = getString(R.string.lab_yelmo);
        if(isFacebookLogin){
            label = getString(R.string.lab_fb);
        }

        App.getInstance().getGaController().sendEvent(getString(R.string.categoria_social),
                getString(R.string.ev_inicio_sesion), label);

    }

    @OnClick(R.id.tv_forgot_pswd)
    public void forgotPassword() {
        App.getInstance().getGaController().sendEvent(getString(R.string.categoria_social),
                getString(R.string.ev_recuperar_pswd), "");
        // Opens the password-recovery URL from CurrencyUtils in an in-app web view titled with the
        // login-ID string.
        Intent intent = WebViewActivity.getIntent(getActivity(), CurrencyUtils.getUrlForgotPassword(getActivity()), getString(R.string.cinepolis_id_titulo));
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the Facebook SDK so the callback registered in singInFB is invoked.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPasswordTempError(String message) {

    }

    @Override
    public void onToken(OAuthTokenResponse token) {

    }

    @OnClick(R.id.btn_iniciar_yelmoid)
    public void singIn() {
        // Sends the raw field text with no trimming or empty check, and passes the literal "ES" as
        // the last argument.
        getPresenter().loginYelmoId(mEmail.getText().toString(), mPassword.getText().toString(), "ES");
    }


    @OnClick(R.id.btn_iniciar_fb)
    public void singInFB() {
        // email and user_friends are the permissions FacebookLoginCallback later requires before
        // it logs in.
        LoginManager.getInstance().logInWithReadPermissions(
                this,
                Arrays.asList("email", "public_profile", "user_birthday", "user_friends"));
        // Registering after the login call still works, because the result only comes back later
        // through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @OnClick(R.id.tv_signup)
    public void signup() {
        getActivity().startActivity(new Intent(getContext(), SignupActivity.class));
        // Finishing here removes the sign-in screen, so backing out of sign-up does not return to
        // it.
        getActivity().finish();
    }

    @Override
    public void showLoading() {

        // Skips getString and dialog creation when the fragment is detached.
        if (isAdded() && getActivity() != null) {
            // Dismisses any earlier dialog first, so repeated calls do not stack dialogs.
            hideLoading();
            mProgressDialog = DialogBuilder.showProgressDialog(getString(R.string.cinepolis_id_text_iniciando_sesion), getContext(), false);
        }

    }

    @Override
    public void hideLoading() {
        // The field is null before the first showLoading, and the dismiss is then skipped.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void onShowDataProfile(ProfileResponse profile) {
        // With a null profile nothing is stored, but the activity still finishes through
        // choseActivityAction.
        if (profile != null) {
            // The presentation model's Facebook flag picks the analytics label. The event is
            // skipped when the presenter or its model is absent.
            if(getPresenter() != null && getPresenter().getPresentationModel() != null) {
                if (getPresenter().getPresentationModel().isSignWithFacebook())
                    sendAnalytics(true);
                else
                    sendAnalytics(false);
            }

            BillTo billTo = new BillTo();
            billTo.setEmail(profile.getEmail());
            billTo.setFullName(profile.getFullName());
            billTo.setPhone(profile.getPhoneNumber());
            // The BillTo is stored in serialized form under "USER_DATA_CINECASH".
            preferencesHelper.saveSerializable("USER_DATA_CINECASH", billTo);

            // A null card number becomes "" and outer spaces are trimmed, so " 123 " becomes
            // "123". An empty result skips the card registration below.
            String cardNumer = profile.getCardNumber() == null ? "" : profile.getCardNumber().trim();
            App.getInstance().setDatosUsuario(billTo.getFullName(), billTo.getEmail(), billTo.getPhone(), cardNumer);

            if (!TextUtils.isEmpty(cardNumer)) {
                App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", cardNumer);
                getPresenter().addTokenMovieYelmo(cardNumer);
            }

            // The flag is written to both preference stores, so a reader of either one sees the
            // session.
            preferencesHelper.saveBoolean("logged.in", true);
            this.foodPreferences.saveBoolean("logged.in", true);
            preferencesHelper.saveString("clubcinepolisid.photo", profile.getProfilePicture());
            // The country comes from preferences and defaults to "ES" when unset.
            getPresenter().enableNotification(true, preferencesHelper.getString("current.country", "ES"));
        }
        choseActivityAction();
    }

    /**
     * Overridable hook; here it finishes the host activity when one is attached.
     */
    protected void choseActivityAction() {

        if (getActivity() != null)
            getActivity().finish();

    }

    @Override
    public void onShowDataProfileError(String error) {
        // Only the password is cleared on failure, so the email stays for a retry.
        mPassword.setText("");
        DialogBuilder.showSnackbar(mMainView, error);
    }

    @Override
    public void showMessage(String message) {
        DialogBuilder.showSnackbar(mMainView, message);
    }

}
