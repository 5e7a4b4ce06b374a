/*
 * Subclasses supply the layout, the container id and the first fragment, and onCreate uses them in
 * a fixed order: preferences, content view, view binding, optional toolbar, then the first
 * fragment on a fresh start only. The action-bar helpers check for a missing action bar, and Up is
 * routed to onBackPressed.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;
import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Activity base with no presenter: sets getLayout(), binds its views, uses the layout's toolbar
 * (when it has one) as the action bar and puts getInitialFragment() in getContainer() on a fresh
 * start.
 */
public abstract class BaseActivityNoMVP extends AppCompatActivity {

    protected PreferencesHelper preferences;

    protected abstract int getLayout();

    protected abstract int getContainer();

    protected abstract Fragment getInitialFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the application instance before the layout is set, so subclasses can read it
        // as soon as super.onCreate returns.
        preferences = CinepolisApplication.getInstance().getPreferences();
        setContentView(getLayout());
        // Binding looks up views in the content view, so it has to follow setContentView.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Layouts without a toolbar id keep whatever action bar the theme gives, and the helpers
        // below act on that one or do nothing.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // On re-creation the fragment manager restores the fragments, so the first one is placed
        // only on a fresh start.
        if (savedInstanceState == null) {
            Fragment fragment = getInitialFragment();
            // A subclass may return null to start with an empty container.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(getContainer(), fragment).commit();
            }
        }
    }

    public void setTitleActionBar(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Shows the Up arrow; tapping it acts as the back button.
     */
    public void showNavigationIconBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back, so a subclass that overrides onBackPressed handles the Up arrow
        // the same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
