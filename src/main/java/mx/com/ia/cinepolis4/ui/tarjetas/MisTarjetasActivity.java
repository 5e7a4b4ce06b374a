/*
 * Shows CardDataFragment in a single-container layout and offers two ways back, the action bar's
 * home arrow and a separate back_btn image, both ending in onBackPressed. The base activity reads
 * getLayout, getContainer and getInitialFragment to build the screen. onCreate then binds the
 * views, so backBtn is usable only after ButterKnife.bind.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment;

/**
 * Activity que muestra el formulario para capturar los datos de la tarjeta.
 */
public class MisTarjetasActivity extends BaseActivityNoMVP {

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        /**
         * Binding de ButterKnife para pointers de vistas
         */
        ButterKnife.bind(this);

        // getSupportActionBar returns null when the theme supplies no action bar, and then the
        // arrow setup is skipped.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }

        // Must come after ButterKnife.bind, because onBack dereferences backBtn.
        onBack();

    }

    @Override
    protected int getLayout() {
        return R.layout.simple_fragmentactivity_container;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return new CardDataFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume, not only when the activity is created.
        setTitle(getString(R.string.agregar_tarjeta));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The home item counts as handled and returns true. Any other item returns whatever the
        // superclass decides.
        boolean ret_var = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                ret_var = super.onOptionsItemSelected(item);
                break;
        }

        return ret_var;
    }

    private void onBack() {
        backBtn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
