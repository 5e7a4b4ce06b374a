/*
 * Runs the intro flow: it shows the welcome fragment, then the slide fragment, and drives location
 * and city lookup through the inherited geolocation presenter. initSlide swaps the fragments when
 * the welcome button is pressed, and requestPermisionLocation starts geolocation. Once geolocation
 * completes, the configuration query runs. The city query shows a blocking progress dialog that
 * onGetCities cancels, and startCityActivity leaves the intro for the city list.
 */
package mx.com.ia.cinepolis4.ui.intro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.models.responses.UpdateResponse;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationModel;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationPresenter;
import mx.com.ia.cinepolis4.ui.base.geolocation.BaseGeolocationView;
import mx.com.ia.cinepolis4.ui.base.geolocation.LocationBaseActivityMVP;
import mx.com.ia.cinepolis4.ui.cities.CitiesActivity;
import mx.com.ia.cinepolis4.ui.splash.model.VersionsResponse;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

public class IntroActivity extends LocationBaseActivityMVP<BaseGeolocationModel, BaseGeolocationView, BaseGeolocationPresenter> implements BaseGeolocationView {

    /**
     * Created at most once per activity, because consultaCiudades only builds it while the field
     * is null and onGetCities cancels it without clearing the field.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity);

        // Starts on BienvenidaFragment; its continue button calls initSlide to move on. A recreated
        // activity keeps the fragment the system restores.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, getInitialFragment());
            transaction.commit();
        }
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected BaseGeolocationModel createPresentationModel() {
        return new BaseGeolocationModel();
    }

    @Override
    protected int getLayout() {
        return R.layout.intro_activity;
    }

    @Override
    public void startCityActivity() {
        Intent i = new Intent(this, CitiesActivity.class);
        startActivity(i);
        // Finishing removes the intro from the back stack, so pressing back from the city list
        // does not return here.
        finish();
    }

    @Override
    public void onGeolocationComplete() {
        // Chains the configuration query behind a completed location fix.
        consultaConfiguracion();
    }

    private Fragment getInitialFragment() {
        Fragment fragment;
        fragment = new BienvenidaFragment();
        return fragment;
    }

    public void initSlide(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, new IntroFragmen());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Kept on the back stack so the back key returns to the welcome fragment.
        transaction.addToBackStack(null);
        // Allows the commit after state has been saved; in that case the transaction can be lost
        // when the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public void requestPermisionLocation() {
        // Entry point for the intro's location step; it delegates to the inherited geolocation
        // start.
        startGeolocation();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, which consultaCiudades uses as the progress dialog's
        // context.
        return this;
    }

    @Override
    protected void consultaCiudades() {
        super.consultaCiudades();
        if (progressDialog == null && getContext() != null) {
            progressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), getContext(),false);
        }
    }

    @Override
    public void onGetCities(List<City> cities) {
        super.onGetCities(cities);
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    public void onGetVersion(VersionsResponse response) {

    }

    @Override
    public void onGetUpdateMessage(UpdateResponse response) {

    }

}
