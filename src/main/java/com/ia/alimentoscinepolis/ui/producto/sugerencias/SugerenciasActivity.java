/*
 * Hosts SugerenciasFragment and passes it the product id, upsale and product from the launching
 * intent. It returns the user's upsale choice to the caller. Back presses are ignored, so the
 * screen closes only through sendResult, which sets RESULT_OK with an "ApplyUpsale" boolean and
 * finishes.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ia.alimentoscinepolis.R;
import com.ia.alimentoscinepolis.base.BaseFragmentActivity;
import com.ia.alimentoscinepolis.models.Producto;
import com.ia.alimentoscinepolis.ui.producto.sugerencias.models.Upsale;

public class SugerenciasActivity extends BaseFragmentActivity {

    private int idProducto;
    private Upsale upsale;
    private Producto producto;

    @Override
    protected Fragment getInitialFragment() {
        toolbar.setNavigationIcon(null);
        // A missing "IdProducto" extra defaults to 0, and missing "Upsale" or "Producto" extras
        // become null in the fragment's arguments.
        idProducto = getIntent().getIntExtra("IdProducto", 0);
        upsale = (Upsale) getIntent().getSerializableExtra("Upsale");
        producto = (Producto) getIntent().getSerializableExtra("Producto");

        final SugerenciasFragment fragment = new SugerenciasFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IdProducto", idProducto);
        bundle.putSerializable("Upsale", upsale);
        bundle.putSerializable("Producto", producto);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The empty body swallows the back button, so the user must answer through the fragment's
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getString(R.string.title_sugerencias));
    }


    /**
     * Always reports RESULT_OK; the choice is carried only in the ApplyUpsale extra.
     */
    public void sendResult(boolean applyUpsale) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("ApplyUpsale", applyUpsale);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
