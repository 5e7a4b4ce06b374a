/*
 * Hosts the folio voucher screen. It gives the base activity the generic container layout, the
 * container id, and a fresh VoucherFragment as the first fragment. onCreate then sets the support
 * action bar's title and back arrow. The up button is routed to the normal back behaviour.
 */
package mx.com.ia.cinepolis4.ui.folio;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.ticketsselect.VoucherFragment;

public class FolioActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_container_generic;
    }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return VoucherFragment.newInstance();
    }

    /**
     * The action bar is only styled when getSupportActionBar returns one. If the theme supplies no
     * action bar, the title and the custom up icon are skipped without error.
     */
    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.payment_method_label_folio));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }



    /**
     * The up arrow enabled in setUpToolBar arrives as android.R.id.home. Handling it as back
     * behaves exactly like the hardware button, and returning true stops further menu handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
