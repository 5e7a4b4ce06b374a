/*
 * Screen where a card number is typed and saved. A valid number goes straight to a loyalty-details
 * request when the user is not logged in. Otherwise the number is attached first, and a complete
 * attach then triggers the details request. A successful details response stores the card in App
 * and registers it with the presenter. The screen then either returns RESULT_OK to its caller
 * (justSave) or opens MovieYelmoActivity with the response. The tarjeta field is captured when
 * saving and read later by every callback.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.AttachMYResponse;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

public class SaveCardActivity extends BaseActivity<LoyaltyDetailsResponse, MovieYelmoView, MovieYelmoPresenter> implements MovieYelmoView ,AttachLoyaltyView {
    /**
     * Set to true when the screen is opened with a "tarjeta" or "justSave" extra. backPressed
     * reads it: while it stays false, back opens YelmoActivity and finishes this screen instead of
     * doing a plain back.
     */
    boolean flag;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.loading)
    LinearLayout mLoading;

    @BindView(R.id.num_tarjeta)
    EditText mNumTarjeta;

    /**
     * Trimmed card number taken in guardarTarjeta; the asynchronous callbacks store, register and
     * re-request with this value, so it must be set before any presenter request goes out.
     */
    String tarjeta;

    /**
     * Read from preferences in onCreate, falling back to "ES" when the "current.country" key is
     * missing.
     */
    String countryCode;

    /**
     * Card number passed in through the "tarjeta" extra, used only to prefill the input field.
     */
    String numeroTarjeta;
    /**
     * When true, a successful save ends with setResult and finish rather than opening
     * MovieYelmoActivity.
     */
    boolean justSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this activity as the attach listener so onLoyaltyAttached and
        // onLoyaltyAttachedError reach it; this happens before any click can call
        // getAttachLoyalty.
        getPresenter().setAttachViewListener(this);

        countryCode = preferencesHelper.getString("current.country","ES");
        // The mere presence of the extra sets flag, even when its value is empty; only a non-empty
        // value is written into the field.
        if(getIntent().hasExtra("tarjeta")){
            flag = true;
            numeroTarjeta = getIntent().getStringExtra("tarjeta");
            if(!TextUtils.isEmpty(numeroTarjeta)){
                mNumTarjeta.setText(numeroTarjeta);
                int direction = mNumTarjeta.getText().toString().length();
                mNumTarjeta.requestFocus(direction);
            }
        }

        if(getIntent().hasExtra("justSave")) {
            flag = true;
            justSave = true;
        }
        // The toolbar must be installed first, because setUpToolBar reads getSupportActionBar,
        // which stays null until this call.
        setSupportActionBar(mToolbar);
        setUpToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_card_movie_yelmo;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected LoyaltyDetailsResponse createPresentationModel() {
        return new LoyaltyDetailsResponse();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onShowLoyaltyDetails(LoyaltyDetailsResponse sampleResponse) {

        if(sampleResponse != null) {
            App.getInstance().setMovieYelmoCard("clubcinepolis.tarjeta", tarjeta);
            getPresenter().addTokenMovieYelmo(tarjeta);

            // Both branches call finish so this entry screen does not stay on the back stack. The
            // non-justSave branch hands the whole response to MovieYelmoActivity as the
            // Serializable "response" extra.
            if(justSave){
                Intent returnIntent = new Intent();
                returnIntent.putExtra("movieYelmo", true);
                setResult(Activity.RESULT_OK,returnIntent);

                finish();
            }
            else {
                Intent i = new Intent(this, MovieYelmoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("response", sampleResponse);
                i.putExtras(bundle);
                startActivity(i);
                finish();
            }
        }
        else{
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), this,true);
        }
    }

    @Override
    public void onShowLoyaltyDetailsError(final String error) {
        if (error != null) {
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), this, false)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if(error.equalsIgnoreCase(getString(R.string.error_loyalty))) {
                        getPresenter().deleteTokenMovieYelmo(App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));
                        App.getInstance().clearMovieYelmoCard("clubcinepolis.tarjeta");
                        // There are two places user data can live. BillTo data in
                        // preferencesHelper is copied into App with the card argument left empty.
                        // Otherwise DatosUsuario data in App's prefs has its tarjetaCC cleared and
                        // is saved back.
                        if (preferencesHelper.contains("USER_DATA")) {
                            //Obtenemos datos usuario de los shared preferences
                            BillTo userData = (BillTo) preferencesHelper.getSerializable("USER_DATA");
                            // Empty-string defaults mean setDatosUsuario receives "" rather than
                            // null when userData or one of its fields is missing.
                            String name = "";
                            String email = "";
                            String phone = "";
                            if (userData != null && userData.getFullName() != null)
                                name = userData.getFullName();
                            if (userData != null && userData.getEmail() != null)
                                email = userData.getEmail();
                            if (userData != null && userData.getPhone() != null)
                                phone = userData.getPhone();

                            App.getInstance().setDatosUsuario(name,email,phone,"");
                        } else {
                            //Obtenemos datos usuario de las preferencias de App
                            if (App.getInstance().getPrefs().contains("USER_DATA")) {
                                DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().getSerializable("USER_DATA");
                                datosUsuario.setTarjetaCC(null);
                                App.getInstance().getPrefs().saveSerializable("USER_DATA",datosUsuario);
                            }
                        }

                    }
                }
            });
        } else {
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), this,true);
        }
    }

    @Override
    public void showLoading() {
        Utils.hideSoftKeyboard(this);
        hideLoading();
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



    private void setUpToolBar() {
        // getSupportActionBar can return null, so the title and up-icon setup is skipped in that
        // case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.payment_method_label_loyalty_points));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    @OnClick(R.id.guardar_tarjeta)
    public void guardarTarjeta(){
        if(isValid()){
            // The trimmed value is stored for the callbacks; isValid has already checked the
            // untrimmed text.
            tarjeta = mNumTarjeta.getText().toString().trim();

            if(!preferencesHelper.getBoolean("logged.in",false)) {
                if (getPresenter() != null) {
                    if (justSave)
                        getPresenter().getLoyaltyDetails(new LoyaltyDetailsRequest("ES", tarjeta,false));
                    else
                        getPresenter().getLoyaltyDetails(new LoyaltyDetailsRequest("ES", tarjeta,true));
                }
            }
            else{
                if (getPresenter() != null) {
                    getPresenter().getAttachLoyalty(new AttachMYRequest("ES",tarjeta));
                }
            }

        }
    }

    /**
     * Accepts any text of 15 or more characters. For example, a 14-character entry shows
     * invalid_cardnumber, while a 15-character entry passes; empty text shows cardnumber_empty
     * instead.
     */
    private boolean isValid(){
        boolean flag = false;
        if(mNumTarjeta.getText().toString().isEmpty()){
            DialogBuilder.showAlertDialog(getString(R.string.cardnumber_empty), getString(R.string.accept), this,true);
        }
        else if(mNumTarjeta.getText().toString().length()<15){
            DialogBuilder.showAlertDialog(getString(R.string.invalid_cardnumber), getString(R.string.accept), this,true);
        }
        else
            flag = true;

        return flag;
    }
    /**
     * When flag is false, YelmoActivity is started and this screen finishes; when flag is true,
     * the normal back handling runs.
     */
    private void backPressed(){
        if(!flag) {
            startActivity(new Intent(this, YelmoActivity.class));
            finish();
        }
        else{
            onBackPressed();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through backPressed; the method returns false for every key,
        // including back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPressed();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the presenter whenever the activity leaves the foreground, with the same null
        // guard used before the other presenter calls.
        if(getPresenter()!=null){
            getPresenter().pause();
        }
    }


    /**
     * In justSave mode a complete attach sets the result and finishes without the checks below.
     */
    @Override
    public void onLoyaltyAttached(AttachMYResponse response) {

        if(justSave && response != null && response.isComplete()){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("movieYelmo", true);
            setResult(Activity.RESULT_OK,returnIntent);

            finish();
            return;
        }

        // Outside the justSave shortcut, a complete response sends an analytics event and requests
        // details with true as the third argument; that result arrives in onShowLoyaltyDetails. An
        // incomplete response does nothing, and a null response shows the network dialog.
        if(response != null){
            if(response.isComplete()){
                App.getInstance().getGaController().sendEvent(getString(R.string.categoria_usuario), getString(R.string.ev_anadir_tarjeta), getString(R.string.lab_movie_yelmo));
                LoyaltyDetailsRequest request = new LoyaltyDetailsRequest("ES",tarjeta,true);

                if (getPresenter() != null) {
                    getPresenter().getLoyaltyDetails(request);

                }
            }

        }else{
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), this,true);
        }
    }

    @Override
    public void onLoyaltyAttachedError(String error) {
        if(error != null){
            DialogBuilder.showAlertDialog(error, getString(R.string.accept), this,true);
        }else{
            DialogBuilder.showAlertDialog(getString(R.string.error_network_first_settings), getString(R.string.accept), this,true);
        }
    }
}
