/*
 * Hosts the about screen. The base activity is told which layout, container id and first fragment
 * to use. onCreate then styles the support action bar with a title and a white back arrow as the
 * up indicator.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class AcercaDeActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
    }

    @Override
    protected int getLayout() { return R.layout.activity_container_generic; }

    @Override
    protected int getContainer() {
        return R.id.container;
    }

    @Override
    protected Fragment getInitialFragment() {
        return AcercaDeFragment.newInstance();
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme supplies no action bar, and in that case
        // styling is skipped instead of failing.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_acerca_de));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }
}
