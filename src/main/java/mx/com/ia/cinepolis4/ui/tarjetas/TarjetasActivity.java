/*
 * Screen that hosts exactly one card fragment below a toolbar. On creation it binds views, reads
 * the preferences helper, sets up an up-navigation toolbar and picks a fragment by counting
 * locally stored cards. It shows CardsFragment when at least one card exists and CardDataFragment
 * otherwise. As the TarjetasView for TarjetasPresenter, it receives showProgress and hideProgress
 * around presenter work, and onUpdateCards afterwards, which re-runs the same fragment choice
 * against freshly written storage. The loading layout and the container are always switched
 * together, so only one of them shows at a time.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivity;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Actividad principal en el proceso de integración con Movie Yelmo
 */
public class TarjetasActivity extends BaseActivity<TarjetasModel, TarjetasView, TarjetasPresenter> implements TarjetasView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.loading)
    LinearLayout llLoading;
    @BindView(R.id.container)
    FrameLayout container;

    private ActionBar actionBar;

    private PreferencesHelper preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before setUpToolBar touches mToolbar and before the progress methods
        // touch llLoading or container.
        ButterKnife.bind(this);
        // Must be assigned before setupTarjetas, because getCardsNumber reads the stored annual
        // pass through this helper.
        preferences = CinepolisApplication.getInstance().getPreferences();

        setUpToolBar();

        setupTarjetas();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tarjetas;
    }

    @Override
    protected void performFieldInjection() {
        // Through the members injector, this sets the presenter and the PreferencesHelper held by
        // BaseActivity.
        CinepolisApplication.getApplicationComponent().inject(this);
    }

    @NonNull
    @Override
    protected TarjetasModel createPresentationModel() {
        return new TarjetasModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow arrives as android.R.id.home; it behaves like the back
                // button and is reported as handled.
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    /**
     * Muestra el loading de la actividad
     */
    @Override
    public void showProgress() {
        llLoading.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the container's layout space, so the fragment does not
        // re-measure when loading ends.
        container.setVisibility(View.INVISIBLE);
    }

    /**
     * Oculta el loading de la actividad
     */
    @Override
    public void hideProgress() {
        llLoading.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUpdateCards() {
        // initFragment replaces whatever fragment is in the container, so each update shows a
        // single fragment.
        selectInitialFragment();
    }

    /**
     * Método para inicializar elementos correspondientes
     * al toolbar
     */
    private void setUpToolBar(){
        setSupportActionBar(mToolbar);
        actionBar = getSupportActionBar();

        // getSupportActionBar can return null; the title, colour and up indicator are then left
        // unset.
        if (actionBar != null) {
            mToolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.white));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
            actionBar.setTitle(getString(R.string.title_mis_tarjetas));
        }
    }

    private void initFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit is asynchronous, so the new fragment attaches on a later main-thread pass, not
        // before this method returns.
        transaction.commit();
    }

    private void setupTarjetas() {

        selectInitialFragment();
    }

    private void selectInitialFragment() {
        Fragment frag;
        // Example: a stored card number with an empty annual pass counts 1 and shows
        // CardsFragment; both empty counts 0 and shows CardDataFragment.
        if (getCardsNumber() > 0) {
            frag = new CardsFragment();
        } else {
            frag = new CardDataFragment();
        }
        initFragment(frag);
    }

    /**
     * Returns 0 to 2: one for a non-empty card number under "clubcinepolis.tarjeta", and one for a
     * non-empty annual-pass string under "KEY_ANNUAL_PASS".
     */
    private int getCardsNumber() {
        int items = 0;
        String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        if (!my_card.isEmpty()) {
            items++;
        }

        String jsonPaseAnual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
        if (!jsonPaseAnual.isEmpty()) {
            items++;
        }

        return items;
    }

    private void sincronizeCards() {
        showProgress();
        // The loader shows at once, and the presenter request runs 500 ms later on the looper of
        // the thread that created this Handler. The presenter's callbacks then hide the loader and
        // call onUpdateCards.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getPresenter().getCards();
            }
        }, 500);
    }
}
