/*
 * Hosts the extras picker. It reads the product id and any extras already chosen from the
 * launching intent, passes them to a new ExtrasFragment as arguments, and closes on the Up/Home
 * button, leaving the result for the fragment to set.
 */
package com.ia.alimentoscinepolis.ui.producto.extras;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.base.BaseFragmentActivity;
import com.ia.alimentoscinepolis.models.ExtraAlimentos;

import java.io.Serializable;
import java.util.List;

public class ExtrasActivity extends BaseFragmentActivity {

    private int idProducto;
    private List<ExtraAlimentos> extrasSelected;


    @Override
    protected Fragment getInitialFragment() {
        // Defaults to 0 when the intent has no IdProducto.
        idProducto = getIntent().getIntExtra("IdProducto", 0);
        extrasSelected = (List<ExtraAlimentos>) getIntent().getSerializableExtra("Extras");
        ExtrasFragment fragment = new ExtrasFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("IdProducto", idProducto);
        // The Extras argument is left out when nothing was passed, and the fragment then starts
        // with an empty selection.
        if(extrasSelected!=null)
            bundle.putSerializable("Extras", (Serializable) extrasSelected);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean returnValue = false;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;

        }

        return returnValue;

    }
}
