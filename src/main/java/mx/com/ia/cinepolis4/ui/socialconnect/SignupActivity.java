/*
 * Hosts SignupFragment in the generic container layout with a back arrow in the action bar. The
 * title is set on every resume, not at creation.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class SignupActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the title is reapplied whenever the screen returns to the
        // foreground.
        setTitle(getString(R.string.registro_title));
    }

    @Override
    protected void onPause() {
        super.onPause();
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
        return new SignupFragment();
    }

    private void setUpToolBar() {
        ActionBar actionBar = getSupportActionBar();
        // Null when the theme has no action bar, and the back arrow is then skipped; unlike
        // SigninActivity, no title is set here.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }
}
