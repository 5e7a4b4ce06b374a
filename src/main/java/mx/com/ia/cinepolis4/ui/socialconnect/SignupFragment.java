/*
 * Registration screen that signs a user up either from a validated form or through a Facebook
 * login, handing each request to the presenter and reacting to its view callbacks. Form input is
 * checked when a field loses focus, and again in validateData before signupYelmoId builds a
 * SignupRequest. The birth date comes only from the picker, which fills dateRegister in
 * year-month-day form while the field shows a readable date. The Facebook path starts in signupFB
 * and depends on onActivityResult forwarding to callbackManager. It fetches the profile through a
 * Graph request and revokes the permissions when the email or friend access is missing. Successful
 * responses show a dialog, and onShowDataProfile stores the logged-in profile in both preference
 * stores before closing the activity.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.utils.DateUtil;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupRequest;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class SignupFragment extends BaseFragment<YelmoIdModel, SignupView, YelmoSignUpPresenter> implements SignupView {

    /**
     * Accepts 6 to 20 characters drawn from ASCII letters, digits and ñ/Ñ. The password focus
     * listener and validateData both test against it, so "abc12" (five characters) fails while
     * "abc123" passes.
     */
    private static final String REGEX = "^[a-z\u00f1A-Z\u00d10-9]{6,20}$";
    private static final String TAG = "SignupFragment";

    @BindView(R.id.et_name)
    EditText mName;

    @BindView(R.id.et_last_name)
    EditText mLastName;

    @BindView(R.id.et_date)
    EditText mDate;

    @BindView(R.id.et_email)
    EditText mEmail;

    @BindView(R.id.et_phone)
    EditText mPhone;

    @BindView(R.id.et_password)
    EditText mPassword;

    @BindView(R.id.input_layout_password)
    TextInputLayout mLayoutPassword;

    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout mLayoutConfirmPassword;

    @BindView(R.id.et_confirm_password)
    EditText mPasswordConfirm;

    @BindView(R.id.et_tyelmo)
    EditText mTYelmo;

    @BindView(R.id.main_constraint)
    ConstraintLayout mMainView;

    @BindView(R.id.loading)
    ConstraintLayout loading;

    @BindView(R.id.horizontal_loading_text)
    TextView tvLoadingMessage;

    @BindView(R.id.progress)
    ProgressBar pbLoading;

    /**
     * Shared by signupFB, which registers the login callback on it, and onActivityResult, which
     * feeds it the login result; without that forwarding the callback never runs.
     */
    CallbackManager callbackManager;

    /**
     * Birth date in year-month-day form as sent to the server, kept apart from mDate, whose text
     * is the readable form. It is empty until a date is picked and is reset by clean, and
     * validateData checks this field rather than mDate.
     */
    private String dateRegister = "";
    /**
     * Second preference store, of a different PreferencesHelper type than the injected
     * preferencesHelper; onShowDataProfile writes the logged-in flag to both.
     */
    private PreferencesHelper foodPreferences;

    @Override
    protected void performFieldInjection() {
        // Injection fills the presenter and preferencesHelper that the rest of the fragment reads.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the view so it already exists whenever signupFB or onActivityResult use
        // it.
        callbackManager = CallbackManager.Factory.create();
        foodPreferences = new PreferencesHelper(getActivity());
        App.getInstance().getGaController().sendPage(getString(R.string.screen_registro));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no key listener the date field accepts no typed text, so the picker is the only way
        // to set it.
        mDate.setKeyListener(null);
        mDate.setCursorVisible(false);
        pbLoading.getIndeterminateDrawable().setColorFilter(pbLoading.getContext().getResources().getColor(
                R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        // Gaining focus, by tap or keyboard navigation, fires the bound click handler showPicker,
        // so the picker opens even when the first tap only focuses the field.
        mDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mDate.performClick();
                }
            }
        });

        mPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // An empty password clears the error here; emptiness is reported only by
                    // validateData on submit.
                    if (!TextUtils.isEmpty(mPassword.getText().toString()) && !mPassword.getText().toString().matches(REGEX)) {
                        mLayoutPassword.setError(getString(R.string.error_pswd2));
                    } else {
                        mLayoutPassword.setError("");
                    }
                }
            }
        });
        mPasswordConfirm.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Compares against the password as it is at this moment, so later edits to the
                    // password do not refresh this error until the confirm field loses focus
                    // again.
                    if (!(mPasswordConfirm.getText().toString().equals(mPassword.getText().toString()))) {
                        mLayoutConfirmPassword.setError(getString(R.string.error_pswd_coincidencia));
                    } else {
                        mLayoutConfirmPassword.setError("");
                    }
                }
            }
        });
    }

    private void sendAnalytics(boolean isFB) {
        // Label defaults to the form signup and switches to the Facebook one when isFB is true;
        // both callers run only after a successful signup response.
        String lab = getString(R.string.lab_yelmo);
        if (isFB) {
            lab = getString(R.string.lab_fb);
        }
        App.getInstance().getGaController().sendEvent(getString(R.string.categoria_social),
                getString(R.string.ev_registro), lab);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected
    @NonNull
    YelmoIdModel createPresentationModel() {
        return new YelmoIdModel();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_signup;
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null once the fragment is detached; the picker
        // and the dialogs here use it as their context.
        return getActivity();
    }

    @OnClick(R.id.btn_registrar_yelmoid)
    public void signupYelmoId() {
        // Nothing is sent unless every check in validateData passes; the birth date is taken from
        // dateRegister, not from the displayed text.
        if (validateData()) {
            SignupRequest request = new SignupRequest();
            request.setFirstName(mName.getText().toString());
            request.setLastName(mLastName.getText().toString());
            request.setEmail(mEmail.getText().toString());
            request.setBirthDate(dateRegister.trim());
            request.setPassword(mPassword.getText().toString());
            // Card number and phone are optional and go out as empty strings when left blank.
            request.setCardNumber(mTYelmo.getText().toString());
            request.setPhone(mPhone.getText().toString());
            getPresenter().sendSignUpYelmoId(request);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks fields top to bottom and stops at the first failure, focusing that field and showing
     * one snackbar, so the user sees one problem at a time. Name, last name, date, email, password
     * and confirmation are required, while card number and phone are optional but must reach 16
     * and 9 characters when filled. For example, a 10-digit card with everything else valid fails
     * with the invalid card message.
     */
    private boolean validateData() {
        boolean resp = false;
        if (TextUtils.isEmpty(mName.getText().toString())) {
            mName.requestFocus();
            showMessage(getString(R.string.verificar_datos));
        } else if (TextUtils.isEmpty(mLastName.getText().toString())) {
            mLastName.requestFocus();
            showMessage(getString(R.string.verificar_datos));
        } else if (TextUtils.isEmpty(dateRegister)) {
            mDate.requestFocus();
            showMessage(getString(R.string.verificar_datos));
        } else if (TextUtils.isEmpty(mEmail.getText().toString())) {
            mEmail.requestFocus();
            showMessage(getString(R.string.verificar_datos));
        } else if (!TextUtils.isEmpty(mEmail.getText().toString()) && !Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
            mEmail.requestFocus();
            showMessage(getString(R.string.verificar_datos));
        } else if (TextUtils.isEmpty(mPassword.getText().toString())) {
            showMessage(getString(R.string.verificar_datos));
            mPassword.requestFocus();
        } else if (!TextUtils.isEmpty(mPassword.getText().toString()) && !mPassword.getText().toString().matches(REGEX)) {
            showMessage(getString(R.string.error_pswd2));
            mPassword.requestFocus();
        } else if (TextUtils.isEmpty(mPasswordConfirm.getText().toString())) {
            showMessage(getString(R.string.verificar_datos));
            mPasswordConfirm.requestFocus();
        } else if (!mPasswordConfirm.getText().toString().equals(mPassword.getText().toString())) {
            mPasswordConfirm.requestFocus();
            showMessage(getString(R.string.error_pswd_coincidencia));
        } else if (!TextUtils.isEmpty(mTYelmo.getText().toString()) && mTYelmo.getText().toString().length() < 16) {
            mTYelmo.requestFocus();
            showMessage(getString(R.string.invalid_tcc));
        } else if (!TextUtils.isEmpty(mPhone.getText().toString()) && mPhone.getText().toString().length() < 9) {
            mPhone.requestFocus();
            showMessage(getString(R.string.user_data_phone_invalid));
        } else {
            resp = true;
        }
        return resp;
    }

    @OnClick(R.id.et_date)
    public void showPicker() {
        // Opens on today's date, and c still holds the current time when it sets the maximum
        // below.
        final Calendar c = Calendar.getInstance();
        int year1 = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener onDate = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthAux holds the zero-padded day: picking 5 March 1990 gives monthOfYear 2,
                // month "03", monthAux "05", dateRegister "1990-03-05", and a displayed text of 5,
                // the month name and 1990.
                String monthAux = addCero(dayOfMonth);
                String month = addCero(monthOfYear + 1);
                // Date(int, int, int) counts years from 1900
                String nombreMes = DateUtil.getMonthName(new Date(year - 1900, monthOfYear, dayOfMonth));
                String day = String.valueOf(dayOfMonth);

                dateRegister = year + "-" + month + "-" + monthAux;
                mDate.setText(day + " " + nombreMes + " " + year);
            }
        };
        DatePickerDialog picker = new DatePickerDialog(getContext(), onDate, year1, month, day);
        // The maximum must be read before c is moved back; setting the year first would cap the
        // picker a century ago.
        picker.getDatePicker().setMaxDate(c.getTimeInMillis());
        // Allowed range runs from this day 100 years ago up to today.
        c.set(Calendar.YEAR, year1 - 100);
        picker.getDatePicker().setMinDate(c.getTimeInMillis());
        picker.getDatePicker().setBackgroundColor(Color.red(R.color.colorPrimaryDark));
        picker.show();
    }

    /**
     * Left-pads single-digit values with a zero, so 7 becomes "07" and 12 stays "12"; used for
     * both day and month.
     */
    private String addCero(int dayOfMonth) {
        String aux = String.valueOf(dayOfMonth);
        if (aux.length() < 2) {
            aux = "0".concat(aux);
        }
        return aux;
    }

    @OnClick(R.id.btn_registrar_fb)
    public void signupFB() {
        // Asks for email, public profile, birthday and friends read permissions; the result comes
        // back through onActivityResult into callbackManager, which then calls the callback
        // registered below.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile", "user_birthday", "user_friends"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After login, asks the Graph API for the current user's fields listed below and
                // only then decides whether to register.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (object != null) {
                                    try {
                                        // getString throws JSONException when the field is absent,
                                        // and the catch only prints it, so no dialog appears then.
                                        // An empty email revokes the permissions and asks the user
                                        // to grant them.
                                        if (TextUtils.isEmpty(object.getString("email"))) {
                                            removeToken();
                                            DialogBuilder.showAlertDialog(getString(R.string.error_permisos_fb), getString(R.string.accept),
                                                    getActivity(), true);
                                        } else if (!AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends")) {
                                            removeToken();
                                            DialogBuilder.showAlertDialog(getString(R.string.error_permisos_friend_list_fb), getString(R.string.accept),
                                                    getActivity(), true);
                                        } else {
                                            // Only the Facebook user id is passed to the
                                            // presenter.
                                            getPresenter().sendSingUpFB(object.getString("id"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,birthday,first_name,last_name,email,link,name,picture.width(300).height(300){url}");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancelling the login is handled like refusing permissions: any granted ones are
                // revoked and the same error dialog is shown.
                removeToken();
                DialogBuilder.showAlertDialog(getString(R.string.error_permisos_fb), getString(R.string.accept),
                        getActivity(), true);
            }

            @Override
            public void onError(FacebookException error) {
            }
        });
    }

    /**
     * Deletes the app's permissions for the current token through the Graph API and logs out only
     * once that request completes, so the next signupFB attempt asks for the permissions again.
     */
    private void removeToken() {
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/permissions/",
                null,
                HttpMethod.DELETE,
                graphResponse -> LoginManager.getInstance().logOut()
        ).executeAsync();
    }

    /**
     * Long snackbar anchored on the main layout; validation and form signup errors use this rather
     * than dialogs.
     */
    public void showMessage(String msg) {
        DialogBuilder.showSnackbarLong(mMainView, msg);
    }

    @Override
    public void onFacebookSignup(MainResponse response) {
        sendAnalytics(true);
        DialogBuilder.showAlertDialog(response.getMessage(), getString(R.string.accept),
                getContext(), false, new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        // Logs in with the user id and token the Facebook SDK still holds from the
                        // login that preceded this signup.
                        getPresenter().loginFacebook(AccessToken.getCurrentAccessToken().getUserId(), AccessToken.getCurrentAccessToken().getToken());
                    }
                });
    }

    @Override
    public void onFacebookSignupError(String message) {
        DialogBuilder.showAlertDialog(message, getString(R.string.accept),
                getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                    }
                });
    }

    @Override
    public void onYelmoIdSignup(MainResponse message) {
        sendAnalytics(false);
        // The form, including dateRegister, is emptied before the dialog; accepting the dialog
        // closes the activity.
        clean();
        DialogBuilder.showAlertDialog(message.getMessage(), getString(R.string.accept),
                getContext(), false, new DialogBuilder.SimpleAlertAction() {
                    @Override
                    public void OnAcept(DialogInterface dialog, int id) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void onYelmoIdSignupError(String message) {
        showMessage(message);
    }

    @Override
    public void onShowDataProfile(ProfileResponse response) {
        // A null response skips all storing but still closes the activity below.
        if (response != null) {
            BillTo billTo = new BillTo();
            billTo.setEmail(response.getEmail());
            billTo.setFullName(response.getFullName());
            billTo.setPhone(response.getPhoneNumber());
            preferencesHelper.saveSerializable("USER_DATA_CINECASH", billTo);

            // The card number is trimmed and a missing one becomes empty, which skips the card and
            // token steps.
            String tarjet = response.getCardNumber() == null ? "" : response.getCardNumber().trim();
            App.getInstance().setDatosUsuario(billTo.getFullName(), billTo.getEmail(), billTo.getPhone(), tarjet);
            if (!TextUtils.isEmpty(tarjet)) {
                App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", tarjet);
                getPresenter().addTokenMovieYelmo(tarjet);
            }
            // The logged-in flag is written to both stores so code reading either one sees the
            // session.
            preferencesHelper.saveBoolean("logged.in", true);
            foodPreferences.saveBoolean("logged.in", true);
            preferencesHelper.saveString("clubcinepolisid.photo", response.getProfilePicture());
            // Country defaults to "ES" when none is stored.
            getPresenter().enableNotification(true, preferencesHelper.getString("current.country", "ES"));
        }
        // getActivity is null if the response arrives after the fragment is detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onShowDataProfileError(String message) {

    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        tvLoadingMessage.setText(getString(R.string.wait));
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    /**
     * Empties every input and dateRegister, so validateData would again stop at the name field.
     */
    private void clean() {
        mName.setText("");
        mLastName.setText("");
        mDate.setText("");
        mEmail.setText("");
        mPassword.setText("");
        mPasswordConfirm.setText("");
        mPhone.setText("");
        mTYelmo.setText("");
        dateRegister = "";
    }
}
