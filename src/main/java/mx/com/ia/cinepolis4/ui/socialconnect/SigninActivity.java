/*
 * Hosts SigninFragment in the generic container layout and gives the action bar a title and a
 * custom back arrow. The three overrides supply the layout, the container id and the fragment
 * placed in it. Toolbar setup runs after super.onCreate.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class SigninActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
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
        return new SigninFragment();
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and then the title
        // and back arrow are skipped.
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.perfil_title));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }
}
