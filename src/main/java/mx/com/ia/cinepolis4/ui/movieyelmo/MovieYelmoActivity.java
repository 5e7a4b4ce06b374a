/*
 * Shows a loyalty card holder's name, points, photo and tabbed sections, taking the details from a
 * serialized intent extra or from MovieYelmoPresenter. onCreate reads the extra, the stored card
 * number and the photo URL. Each onResume then either renders the held response or, if there is
 * none, asks the presenter to fetch it, and the presenter answers through onShowLoyaltyDetails or
 * onShowLoyaltyDetailsError. onPause pauses the presenter, which detaches this view, so a fetch is
 * requested again on the next resume if no response arrived. A specific loyalty error also clears
 * the stored card and drops it from the saved user data.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.ui.compra.models.DatosUsuario;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import com.ia.alimentoscinepolis.ui.compra.models.BillTo;
import mx.com.ia.cinepolis4.ui.movieyelmo.adapters.MovieYelmoPagerAdapter;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsRequest;
import mx.com.ia.cinepolis4.ui.movieyelmo.models.LoyaltyDetailsResponse;

public class MovieYelmoActivity extends BaseActivity<LoyaltyDetailsResponse, MovieYelmoView, MovieYelmoPresenter>
        implements MovieYelmoView {

    @BindView(R.id.loading)
    LinearLayout mLoading;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.profile_img)
    CircleImageView mProfileImg;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_points)
    TextView mPoints;
    @BindView(R.id.tabs)
    TabLayout mTabs;
    @BindView(R.id.sections_container)
    ViewPager mSectionsContainer;
    @BindView(R.id.tv_error)
    TextView errorText;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;
    @BindView(R.id.retry)
    Button btnRetry;

    private MovieYelmoPagerAdapter adapter;
    /**
     * Last details shown or received; null until the extra or a fetch provides one, and
     * checkResponse fetches only while it is null.
     */
    private LoyaltyDetailsResponse response;
    /**
     * Stored card number; an empty value stops both checkResponse and the retry handler from
     * requesting details.
     */
    private String tarjeta;
    /**
     * Profile photo URL from preferences, empty when none was saved; an empty value skips the
     * Glide load.
     */
    private String photo;
    /**
     * Retry handler. With a presenter and a stored card, it shows the loading view, then asks the
     * presenter for details for that card; otherwise it does nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(getPresenter() != null && !TextUtils.isEmpty(tarjeta)){
                showLoading();
                // Uses the same fixed "ES" and true arguments as checkResponse, so a retry repeats
                // the original request.
                LoyaltyDetailsRequest request =
                        new LoyaltyDetailsRequest("ES", tarjeta, true);

                getPresenter().getLoyaltyDetails(request);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setSupportActionBar(mToolbar);
        setUpToolBar();
        // When the caller passes details in this extra, the first onResume renders them without a
        // network call.
        if(getIntent().hasExtra("response")){
            response = (LoyaltyDetailsResponse)getIntent().getSerializableExtra("response");
        }
        adapter = new MovieYelmoPagerAdapter(this, getSupportFragmentManager());
        // The pager gets its adapter only later, once details exist, in checkResponse or
        // onShowLoyaltyDetails.
        mTabs.setupWithViewPager(mSectionsContainer);
        tarjeta = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        btnRetry.setOnClickListener(clickListener);
        photo = preferencesHelper.getString("clubcinepolisid.photo", "");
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
    protected int getLayout() {
        return R.layout.activity_movie_yelmo;
    }

    /**
     * Runs on every resume. It renders the held response, or else requests details when both a
     * presenter and a card number are available; with neither, nothing happens and the screen
     * stays as it was.
     */
    private void checkResponse(){
        if(response != null){
                adapter.setLoyaltyResponse(response);
                mName.setText(response.getName());

                if(response.getBalanceList() != null && response.getBalanceList().size() > 0){
                    for (LoyaltyDetailsResponse.balanceList item : response.getBalanceList()){
                        // Only an entry whose trimmed key equals the points string is shown, and
                        // if several match the last one wins because each overwrites the text. For
                        // a balance of 120 the label reads 120, a space, then the puntos string.
                        if(item.getKey() != null && item.getKey().trim().equals(getString(R.string.points))){
                            mPoints.setText(String.format("%s " + getString(R.string.puntos), item.getBalance()));
                        }
                    }
                }
                // The avatar drawable shows while the image loads and stays if the load fails.
                if (!TextUtils.isEmpty(photo)) {
                    Glide.with(getContext())
                            .load(photo)
                            .asBitmap()
                            .error(R.drawable.avatar_user)
                            .placeholder(R.drawable.avatar_user)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(mProfileImg));
                }

                mSectionsContainer.setAdapter(adapter);


        } else if(getPresenter() != null && !TextUtils.isEmpty(tarjeta)){
                LoyaltyDetailsRequest request =
                        new LoyaltyDetailsRequest("ES", tarjeta, true);
                getPresenter().getLoyaltyDetails(request);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(getPresenter() != null){
            getPresenter().pause();
        }
    }

    private void setUpToolBar(){
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getString(R.string.payment_method_label_loyalty_points));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Stores the result so that later resumes reuse it instead of fetching again, then fills the
     * same fields as checkResponse.
     */
    @Override
    public void onShowLoyaltyDetails(LoyaltyDetailsResponse response) {
        if(response != null){
            this.response = response;
            adapter.setLoyaltyResponse(response);
            mName.setText(response.getName());

            if(response.getBalanceList() != null && response.getBalanceList().size() > 0){
                for (LoyaltyDetailsResponse.balanceList item : response.getBalanceList()){
                    if(item.getKey() != null && item.getKey().trim().equals(getString(R.string.points))){
                        mPoints.setText(String.format("%s " + getString(R.string.puntos), item.getBalance()));
                    }
                }
            }
            if (!TextUtils.isEmpty(photo)) {
                Glide.with(getContext())
                        .load(photo)
                        .asBitmap()
                        .error(R.drawable.avatar_user)
                        .placeholder(R.drawable.avatar_user)
                        .centerCrop()
                        .into(new BitmapImageViewTarget(mProfileImg));
            }
        }
        // Runs even for a null result, attaching the adapter with whatever response it already
        // holds.
        mSectionsContainer.setAdapter(adapter);
    }

    /**
     * Receives a message the presenter has already mapped (network, HTTP or unknown) and shows it
     * in the error area.
     */
    @Override
    public void onShowLoyaltyDetailsError(String error) {
        errorText.setText(error);
        errorContainer.setVisibility(View.VISIBLE);

        // Only an exact, case-insensitive match with the loyalty error string triggers the unlink
        // steps below.
        if (error.equalsIgnoreCase(getString(R.string.error_loyalty))) {

            // The token deletion uses the card number read before the clear below removes it.
            getPresenter().deleteTokenMovieYelmo(
                    App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta"));

            App.getInstance().clearMovieYelmoCard("clubcinepolis.tarjeta");
            // Re-reading keeps this field in step with the cleared store, so checkResponse and the
            // retry handler see the new value.
            tarjeta = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");

            // User data in this activity's preferences takes priority: its name, email and phone,
            // each empty when missing, are copied to the App with an empty fourth value.
            if(preferencesHelper.contains("USER_DATA")){
                BillTo userData = (BillTo)preferencesHelper.getSerializable("USER_DATA");


                String name = "";
                String email = "";
                String phone = "";

                if(userData != null && userData.getFullName() != null){
                    name = userData.getFullName();
                }
                if(userData != null && userData.getEmail() != null){
                    email = userData.getEmail();
                }
                if(userData != null && userData.getPhone() != null){
                    phone = userData.getPhone();
                }

                App.getInstance().setDatosUsuario(name, email, phone, "");

            } else if(App.getInstance().getPrefs().contains("USER_DATA")) {

                // Otherwise the App's own USER_DATA copy has its card field set to null and is
                // written back.
                DatosUsuario datosUsuario = (DatosUsuario) App.getInstance().getPrefs().
                        getSerializable("USER_DATA");
                datosUsuario.setTarjetaCC(null);
                App.getInstance().getPrefs().saveSerializable("USER_DATA",
                        datosUsuario);
            }
        }

    }


    /**
     * Hides the content with INVISIBLE rather than GONE, so the layout keeps its space, and also
     * hides any earlier error.
     */
    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.INVISIBLE);
        errorContainer.setVisibility(View.GONE);

    }

    /**
     * Does not touch the error area, so an error shown just before this call stays visible next to
     * the restored content.
     */
    @Override
    public void hideLoading() {
        mLoading.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public MovieYelmoView getContexto() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkResponse();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            // The up arrow enabled in setUpToolBar closes the screen the same way back does.
            case android.R.id.home:
                backPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        backPressed();
    }

    private void backPressed() {
        finish();
    }



}
