/*
 * Full-screen page that shows a URL in WebViewFragment beneath an action bar carrying the given
 * title. Callers build the launch Intent with getIntent(context, url, title), which puts both
 * values in extras. onCreate reads them, sets up the toolbar, hides the loading view and reports a
 * screen view to analytics. The forgot-password URL is reported under its own screen name, and any
 * other URL under a generic name formatted with the URL. The up arrow closes the activity.
 */
package mx.com.ia.cinepolis4.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.utils.CurrencyUtils;

public class WebViewActivity extends BaseActivityNoMVP {

    public static final String EXTRA_URL = "URL";
    public static final String EXTRA_TITLE = "TITLE";

    private String url;
    private String title;

    private ActionBar actionBar;
    private LinearLayout loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so url and title are already set if the base
        // class calls getInitialFragment during its own onCreate.
        url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);

        super.onCreate(savedInstanceState);

        setUpToolBar();

        loading = (LinearLayout) findViewById(R.id.loading);
        // The loading view starts hidden.
        loading.setVisibility(View.GONE);

        // url must be non-null here, since it is dereferenced for an exact string comparison
        // against the forgot-password URL.
        if (url.equals(CurrencyUtils.getUrlForgotPassword(this))) {
            App.getInstance().getGaController().sendPage(getString(R.string.screen_forgot_password));
        } else {
            App.getInstance().getGaController().sendPage(String.format(getString(R.string.webview_general), url));
        }
    }

    @Override
    protected int getLayout() { return R.layout.simple_fragmentactivity_container; }

    @Override
    protected int getContainer() { return R.id.container; }

    /**
     * The fragment receives only the URL; the title is used solely for the action bar.
     */
    @Override
    protected Fragment getInitialFragment() { return WebViewFragment.newInstance(url); }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        // getSupportActionBar() returns null when the theme gives no action bar, in which case the
        // title and up arrow are skipped.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    /**
     * Builds the launch Intent with the extras that onCreate reads back.
     */
    public static Intent getIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow finishes this activity and returns to whatever launched it.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
