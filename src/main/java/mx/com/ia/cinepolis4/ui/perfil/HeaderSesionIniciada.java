/*
 * Fragment shown in the profile area when a session is active: it displays the user's name,
 * profile photo and loyalty points, and handles a loyalty card the server rejects. initView loads
 * the user data, photo URL and card number from stored preferences. Each onResume then fills the
 * views and, the first time a card is present, asks the presenter for loyalty details. The
 * presenter answers through onShowLoyaltyDetails or onShowLoyaltyDetailsError. Certain errors lead
 * to a card deletion request, whose result arrives in onDeleteLoyalty or onDeleteLoyaltyError and
 * either opens the card-saving screen or offers a retry.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseFragment;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.movieyelmo.LoyaltyDeleteView;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoPresenter;
import mx.com.ia.cinepolis4.ui.movieyelmo.MovieYelmoView;
import mx.com.ia.cinepolis4.ui.movieyelmo.SaveCardActivity;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.DeleteLoyaltyResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class HeaderSesionIniciada extends BaseFragment<LoyaltyDetailsResponse, MovieYelmoView, MovieYelmoPresenter> implements MovieYelmoView,
        LoyaltyDeleteView {

    @BindView(R.id.profile_img)
    CircleImageView mProfileImg;
    @BindView(R.id.img_edit_profile)
    ImageView mEditProfile;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_points)
    TextView mPoints;
    @BindView(R.id.loading)
    LinearLayout mLoading;

    /**
     * Name source chosen in initView; stays null when none of the three stored entries exists.
     */
    private BillTo billTo;
    private String photo;
    private String tarjeta;
    private String countryCode;
    /**
     * Set once the loyalty request is sent and never reset here, so each fragment instance asks at
     * most once however often it resumes.
     */
    private boolean flag;
    private boolean facebookLogged;


    public static HeaderSesionIniciada newInstance() {
        return new HeaderSesionIniciada();
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Registers this fragment to receive deletion results through the LoyaltyDeleteView
        // callbacks.
        getPresenter().setDeleteListener(this);
        // Defaults to ES when no country is stored; deletion requests use this value.
        this.countryCode = preferencesHelper.getString("current.country", "ES");
        // Order of precedence: the cinecash user data first, then this app's USER_DATA, then the
        // food app's stored DatosUsuario converted into a BillTo.
        if (preferencesHelper.contains("USER_DATA_CINECASH")) {
            billTo = (BillTo) preferencesHelper.getSerializable("USER_DATA_CINECASH");
        } else if (preferencesHelper.contains("USER_DATA")){
            billTo = (BillTo) preferencesHelper.getSerializable("USER_DATA");
        } else if (App.getInstance().getPrefs().contains("USER_DATA")) {
            DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().getSerializable("USER_DATA");
            billTo = new BillTo(datosUsuario);
        }
        photo = preferencesHelper.getString("clubcinepolisid.photo", "");
        // The card number may be empty; trimming applies only to a non-empty value, so no
        // surrounding spaces reach the loyalty request.
        tarjeta = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        if (!TextUtils.isEmpty(tarjeta)) {
            tarjeta = tarjeta.trim();
        }
        App.getInstance().getGaController().sendPage(getString(R.string.screen_perfil));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the name and photo refresh after returning from other screens,
        // while the flag limits the loyalty request to one.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    private void initData() {
        if (billTo != null) {
            mName.setText(billTo.getFullName());
        }
        if (!TextUtils.isEmpty(photo)){
            // Glide loads the photo as a bitmap into the circular view, showing the default avatar
            // while loading and on failure.
            Glide.with(getActivity()).load(photo)
                    .asBitmap().error(R.drawable.avatar_user).placeholder(R.drawable.avatar_user).centerCrop().into(new BitmapImageViewTarget(mProfileImg));
        }
        // Points stay hidden until the details arrive, and onShowLoyaltyDetails makes them visible
        // again.
        if (!TextUtils.isEmpty(tarjeta) && !flag) {
            flag = true;
            mPoints.setVisibility(View.GONE);
            hideLoading();
            getPresenter().getLoyaltyDetails(new LoyaltyDetailsRequest("ES", tarjeta, true));
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mi_perfil_sesion_iniciada;
    }

    @Override
    protected void performFieldInjection() {
        // Fills the injected presenter and preferencesHelper fields through the application
        // component.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected LoyaltyDetailsResponse createPresentationModel() {
        return new LoyaltyDetailsResponse();
    }


    @Override
    public void onShowLoyaltyDetails(LoyaltyDetailsResponse model) {
        // The label becomes visible even when no balance matches, and then keeps any earlier text.
        mPoints.setVisibility(View.VISIBLE);
        if (model != null) {
            if (model.getBalanceList() != null && model.getBalanceList().size() > 0) {
                for (LoyaltyDetailsResponse.balanceList balance : model.getBalanceList()) {
                    // Only entries whose trimmed key equals the localized points string count, and
                    // if several match, the last one wins. For example, a balance of 120 shows as
                    // "120" followed by the localized word for points.
                    if (!TextUtils.isEmpty(balance.getKey()) && balance.getKey().trim().equals(getString(R.string.points))) {
                        mPoints.setText(String.format("%s %s", balance.getBalance(), getString(R.string.puntos)));
                    }
                }
            }
        } else {
            // A null model is treated as a network failure.
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), getActivity(), true);
        }
    }

    @Override
    public void onShowLoyaltyDetailsError(final String error) {
        Log.e("HeaderSesionIniciada", "onShowLoyaltyDetailsError: " + error);
        // A non-null error while attached shows the inactive-card dialog; any other case shows the
        // generic network alert.
        if (error != null && isAdded()) {
            DialogBuilder.showAlertDialog(getString(R.string.error_loyalty_inactive_title), getString(R.string.error_loyalty_inactive_message),
                    getString(R.string.accept), getActivity(), false, new DialogBuilder.SimpleAlertAction() {
                        @Override
                        public void OnAcept(DialogInterface dialogInterface, int i) {
                            // The dialog can outlive the fragment, so the accept handler checks
                            // again before touching resources or the presenter.
                            if (!isAdded()){
                                return;
                            }
                            // Only the two known loyalty error texts, compared ignoring case,
                            // remove the card; any other error leads to nothing further here.
                            if (error.equalsIgnoreCase(getString(R.string.error_loyalty)) || error.equalsIgnoreCase(getString(R.string.error_loyalty2))) {
                                // Deletion is requested before the stored card is cleared, while
                                // tarjeta still holds the old number the request needs.
                                getPresenter().deleteLoyalty(new DeleteLoyaltyRequest(countryCode, tarjeta));
                                App.getInstance().clearMovieYelmoCard("clubcinepolis.tarjeta");
                                // Prefers rewriting the food app's user data from this app's
                                // stored BillTo, with missing name, email or phone as empty
                                // strings and an empty fourth argument. Failing that, it removes
                                // the card from the food app's own stored DatosUsuario.
                                if (preferencesHelper.contains("USER_DATA")) {
                                    BillTo billTo = (BillTo) preferencesHelper.getSerializable("USER_DATA");
                                    String fullname = "";
                                    String email = "";
                                    String phone = "";
                                    if (billTo != null && billTo.getFullName() != null) {
                                        fullname = billTo.getFullName();
                                    }
                                    if (billTo != null && billTo.getEmail() != null) {
                                        email = billTo.getEmail();
                                    }
                                    if (billTo != null && billTo.getPhone() != null) {
                                        phone = billTo.getPhone();
                                    }
                                    App.getInstance().setDatosUsuario(fullname, email, phone, "");
                                } else if (App.getInstance().getPrefs().contains("USER_DATA")) {
                                    DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().getSerializable("USER_DATA");
                                    datosUsuario.setTarjetaCC(null);
                                    App.getInstance().getPrefs().saveSerializable("USER_DATA", datosUsuario);
                                }
                            }
                        }
                    });
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), getActivity(), true);
        }
    }

    @Override
    public void onDeleteLoyalty(DeleteLoyaltyResponse model) {
        // Success requires the response's complete text to contain "true"; the card-saving screen
        // then opens with an empty card extra.
        if (model != null && model.getComplete().contains("true")) {
            Intent goToSaveCard = new Intent(getActivity(), SaveCardActivity.class);
            goToSaveCard.putExtra("tarjeta", "");
            startActivity(goToSaveCard);
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), getActivity(), true);
        }
    }

    @Override
    public void onDeleteLoyaltyError(String error) {
        if (error != null) {
            // Accept retries the same deletion with the same country and card; cancel only
            // dismisses the dialog.
            DialogBuilder.showQuestionDialogMode(getString(R.string.delete_loyalty_error_title), getString(R.string.delete_loyalty_error_message),
                    getString(R.string.accept), getString(R.string.cancel), getActivity(), false, new DialogBuilder.AlertAction() {
                        @Override
                        public void PositiveMethod(DialogInterface dialog, int id) {
                            getPresenter().deleteLoyalty(new DeleteLoyaltyRequest(countryCode, tarjeta));
                        }

                        @Override
                        public void NegativeMethod(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), getActivity(), true);
        }
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public MovieYelmoView getContexto() {
        return this;
    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
