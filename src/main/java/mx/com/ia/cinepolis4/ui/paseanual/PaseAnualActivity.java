/*
 * Hosts the annual-pass fragment in a single container and ends in one of two ways. It can return
 * a boolean result to the caller, or it can open ticket selection with the showtime data and then
 * finish. The launching intent's extras decide whether the up button shows, and they are handed
 * unchanged to the fragment as its arguments.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.movie.model.ShowtimeDetails;
import mx.com.ia.cinepolis4.ui.ticketsselect.TicketsSelectActivity;

public class PaseAnualActivity extends BaseActivityNoMVP{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // When the launch carries any extras, the up arrow is hidden. Only a launch with no
            // extras shows it, using the back drawable.
            if (getIntent().getExtras() != null) {
                ab.setDisplayHomeAsUpEnabled(false);
                ab.setHomeAsUpIndicator(null);
            } else {
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
            }
        }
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
        PaseAnualFragment paseAnualFragment = PaseAnualFragment.getInstance();
        paseAnualFragment.setArguments(getIntent().getExtras());
        return paseAnualFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTitle(getString(R.string.title_annual_pass));
    }

    /**
     * Returns RESULT_OK to the starter with the boolean under "PaseAnual", then closes. Only a
     * caller that used startActivityForResult receives it.
     */
    public void startTicketSelection(boolean buyWithAnnualPass) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("PaseAnual", buyWithAnnualPass);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Passes the showtime id, cinema id, details, annual-pass flag and format name to
     * TicketsSelectActivity. It then finishes, so going back from ticket selection does not return
     * to this screen.
     */
    public void startTicketSelection(String showtimeId, String cinemaId, ShowtimeDetails
            showtimeDetails, boolean buyWithAnnualPass, String formatName) {
        Intent intent = new Intent(this, TicketsSelectActivity.class);
        intent.putExtra("showtime_id", showtimeId);
        intent.putExtra("cinema_id", cinemaId);
        intent.putExtra("showtime_details", showtimeDetails);
        intent.putExtra("isBuyWithAnnualPass", buyWithAnnualPass);
        intent.putExtra("formatName", formatName);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves the same as the system back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
