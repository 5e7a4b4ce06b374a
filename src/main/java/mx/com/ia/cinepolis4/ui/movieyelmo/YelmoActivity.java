/*
 * Hosts MovieYelmoAfiliateFragment as the first fragment inside the generic container layout, with
 * the loyalty-points title and a back icon on the action bar.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;

public class YelmoActivity extends BaseActivityNoMVP {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleActionBar(getString(R.string.payment_method_label_loyalty_points));
        showNavigationIconBack();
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
        return MovieYelmoAfiliateFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Calling finish after the base back handling closes this activity whatever
        // super.onBackPressed did.
        super.onBackPressed();
        finish();
    }
}
