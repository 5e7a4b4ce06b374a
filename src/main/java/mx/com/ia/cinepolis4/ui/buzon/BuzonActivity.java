/*
 * Runs a feedback form where the user picks a message type, service, city and cinema from spinners
 * and types a name, email, phone and message. On creation it reads the country code from
 * preferences, attaches adapters to the spinners and asks the presenter for cities. Choosing a
 * city asks for that city's cinemas, and the presenter answers through onShowCities and
 * onShowCinemas, which refill the object and name lists and notify the adapters. Submitting
 * validates the fields, copies them with device and app details into the presenter's request model
 * and sends it. A success message closes the screen once its snackbar is dismissed.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.models.Cinema;
import mx.com.ia.cinepolis4.models.City;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.buzon.model.BuzonRequest;
import mx.com.ia.cinepolis4.utils.DialogBuilder;
import mx.com.ia.cinepolis4.utils.Utils;

public class BuzonActivity extends BaseActivity<BuzonRequest, BuzonView, BuzonPresenter> implements BuzonView {


    @BindView(R.id.buzon_container)
    LinearLayout mBuzonContainer;
    @BindView(R.id.toolbar)
    Toolbar mTollbar;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.message)
    EditText mMessage;
    @BindView(R.id.spinner_type_message)
    MaterialSpinner spTypeMessage;
    @BindView(R.id.spinner_services)
    MaterialSpinner spServices;
    @BindView(R.id.spinner_cities)
    MaterialSpinner spCities;
    @BindView(R.id.spinner_complex)
    MaterialSpinner spComplex;
    @BindView(R.id.enviar)
    Button mEnviar;

    private ProgressDialog mProgressDialog;
    private ActionBar actionBar;
    private String countryCode;

    private ArrayAdapter adapterTypeMessage;
    private ArrayAdapter adapterServices;
    private ArrayAdapter adapterCities;
    private ArrayAdapter adapterComplex;

    /**
     * Kept parallel with the name lists below: name index i and object index i describe the same
     * item, and spinner position p maps to index p - 1.
     */
    private List<City> citiesList = new ArrayList<>();
    private List<Cinema> cinemasList = new ArrayList<>();

    /**
     * These lists back the city and cinema adapters, so they are cleared and refilled in place;
     * assigning a new list would leave an adapter showing the old one.
     */
    private List<String> citiesListStr = new ArrayList<>();
    private List<String> cinemasListStr = new ArrayList<>();

    /**
     * Set only on the city spinner, because the cinema list depends on which city is chosen.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if(position > 0){
                // Position 0 is the spinner hint, so list items are shifted by one
                getPresenter().getCinemas(countryCode, Integer.toString(citiesList.get(position - 1).getId()));
            } else {
                // Picking the hint again empties the cinema names, so cinemas from the previous
                // city are not offered.
                cinemasListStr.clear();
                adapterComplex.notifyDataSetChanged();
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setSupportActionBar(mTollbar);
        setUpToolBar();
        // Falls back to "MX" when no country is stored; the same code is used for both lookups and
        // is sent with the request.
        countryCode = preferencesHelper.getString("current.country","MX");
        // Must run after ButterKnife.bind, because initData uses the bound views.
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all three interactors held by the presenter while the screen is paused.
        getPresenter().pause();
    }

    @OnClick(R.id.enviar)
    public void enviar(){
        // isValid shows a snackbar for the first failing field and returns false, so nothing is
        // written to the model unless every check passes.
        if(isValid()){
            getPresenter().getPresentationModel().setUserName(mName.getText().toString().trim());
            getPresenter().getPresentationModel().setUserEmail(mEmail.getText().toString());
            // isValid has checked only that the phone text is non-empty and at least 9 characters;
            // the text is then parsed as a long, for example "5512345678" becomes 5512345678L.
            getPresenter().getPresentationModel().setUserPhoneNumber(Long.parseLong(mPhone.getText().toString()));
            getPresenter().getPresentationModel().setUserMessage(mMessage.getText().toString().trim());

            // isValid guarantees position 1 or more here, so position 1 maps to cinemasList index
            // 0.
            Cinema cinema = cinemasList.get(spComplex.getSelectedItemPosition() - 1);

            getPresenter().getPresentationModel().setCinema(cinema.getName());
            getPresenter().getPresentationModel().setCommentType(spTypeMessage.getSelectedItem().toString().trim());
            getPresenter().getPresentationModel().setServiceType(spServices.getSelectedItem().toString().trim());
            getPresenter().getPresentationModel().setCountryCode(countryCode);
            // Joins manufacturer and model with a space; the next line prefixes the release,
            // giving for example "Android 7.0".
            getPresenter().getPresentationModel().setDeviceType(String.format("%s %s", Build.MANUFACTURER, Build.MODEL));
            getPresenter().getPresentationModel().setDeviceSOVersion(String.format("Android %s", Build.VERSION.RELEASE));
            getPresenter().getPresentationModel().setAppVersion(Utils.getVersionNameApp(this));

            // sendInfo shows the loading dialog; the result returns through onSendInfo, or through
            // onShowError on failure.
            getPresenter().sendInfo();
        }

    }

    private void initData() {

        // The type and service spinners use fixed string arrays from resources, while the city and
        // cinema spinners start over empty lists that are filled by presenter callbacks.
        List<String> typeMessages = Arrays.asList(getResources().getStringArray(R.array.type_message));
        List<String> services = Arrays.asList(getResources().getStringArray(R.array.services));
        mName.setHintTextColor(getResources().getColor(R.color.textcolor_gray));
        mEmail.setHintTextColor(getResources().getColor(R.color.textcolor_gray));
        mPhone.setHintTextColor(getResources().getColor(R.color.textcolor_gray));
        mMessage.setHintTextColor(getResources().getColor(R.color.textcolor_gray));

        adapterTypeMessage = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, typeMessages);
        adapterTypeMessage.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spTypeMessage.setAdapter(adapterTypeMessage);

        adapterServices = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, services);
        adapterServices.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spServices.setAdapter(adapterServices);

        adapterCities = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, citiesListStr);
        adapterCities.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spCities.setAdapter(adapterCities);

        adapterComplex = new ArrayAdapter<String>(this,R.layout.spinner_dropdown_item, cinemasListStr);
        adapterComplex.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spComplex.setAdapter(adapterComplex);

        spCities.setOnItemSelectedListener(onItemSelectedListener);

        // The city request is made only after the adapters exist, because onShowCities calls
        // notifyDataSetChanged on adapterCities.
        getPresenter().getCities(countryCode);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_buzon;
    }

    @Override
    protected void performFieldInjection() {
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected BuzonRequest createPresentationModel() {
        return new BuzonRequest();
    }


    private void setUpToolBar() {
        // getSupportActionBar can return null, hence the check before setting the title and the
        // back indicator.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_buzon));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }


    @Override
    public void hideLoading() {
        // mProgressDialog stays null until showLoading first runs.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // Any earlier dialog is dismissed first so that only one progress dialog is on screen.
        hideLoading();
        mProgressDialog = DialogBuilder.showProgressDialog(getString(R.string.wait), this, false);
    }

    @Override
    public void onShowCities(List<City> cities) {

        // Both lists are cleared before the null check, so a null result leaves the city spinner
        // empty.
        citiesListStr.clear();
        citiesList.clear();

        if(cities != null){
            // A Collator at PRIMARY strength compares base letters only, so "Álamo" sorts before
            // "Zamora", whereas plain String ordering would put it after. The caller's list is
            // sorted in place before being copied, so the object list and the name list share one
            // order.
            Collections.sort(cities,(city1, city2) -> {
                Collator comparador = Collator.getInstance();
                comparador.setStrength(Collator.PRIMARY);
                return comparador.compare(city1.getName(), city2.getName());
            });
            citiesList.addAll(cities);
            for(City city : cities){
                citiesListStr.add(city.getName());
            }
        }

        adapterCities.notifyDataSetChanged();
    }

    @Override
    public void onShowCinemas(List<Cinema> cinemas) {

        cinemasListStr.clear();
        cinemasList.clear();

        if(cinemas != null){
            cinemasList.addAll(cinemas);
            for(Cinema cinema : cinemas){
                cinemasListStr.add(cinema.getName());
            }
            // Returns the spinner to position 0, the hint, so a cinema chosen for the previous
            // city is not kept.
            spComplex.setSelection(0);
        }

        adapterComplex.notifyDataSetChanged();
    }

    @Override
    public void onShowError(String error) {
        // Errors appear as a snackbar on the form container, not as a dialog.
        DialogBuilder.showSnackbar(mBuzonContainer, error);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSendInfo(String msg) {
        // The send button is disabled so the form cannot be submitted again while the success
        // message shows.
        mEnviar.setEnabled(false);
        Snackbar.make(mBuzonContainer, msg, Snackbar.LENGTH_LONG).setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // The screen closes only when the snackbar is dismissed, so the user sees the
                // message first.
                if (getContext() != null) {
                    finish();
                }
            }
        }).show();
    }

    private boolean isValid(){
        // The checks run in form order and stop at the first failure, so only one message is shown
        // at a time. A spinner position below 1 means its hint is still selected.
        boolean valid = true;

        if(spTypeMessage.getSelectedItemPosition() < 1) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_type_message));
        } else if(TextUtils.isEmpty(mName.getText())) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.user_data_name_empty));
        } else if(TextUtils.isEmpty(mEmail.getText())) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.user_data_email_empty));
        } else if(!Patterns.EMAIL_ADDRESS.matcher(mEmail.getText().toString()).matches()) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_email_invalido));
        } else if(TextUtils.isEmpty(mPhone.getText())) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_phone));
        } else if(mPhone.getText().toString().length() < 9) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_phone_valido));
        } else if(spCities.getSelectedItemPosition() < 1) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_citie));
        } else if(spComplex.getSelectedItemPosition() < 1) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_complex));
        } else if(spServices.getSelectedItemPosition() < 1) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_service));
        } else if(TextUtils.isEmpty(mMessage.getText())) {
            valid = false;
            DialogBuilder.showSnackbar(mBuzonContainer, getString(R.string.buzon_msg_ingresa));
        }

        return valid;
    }
}
