/*
 * Hosts a single-container card screen and picks its first fragment from what is stored on the
 * device. getInitialFragment counts the saved loyalty card number and the saved annual pass and
 * shows the entry form when there are none, otherwise the card list. The action bar gets an Up
 * arrow, the title is set on each resume, and Up pops the fragment back stack before it falls back
 * to Back.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.compra.formapago.CardDataFragment;

public class AgregarTarjetaActivity extends BaseActivityNoMVP {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar returns null when the theme has no action bar, so the Up setup is
        // skipped instead of failing.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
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

    /*
    * Handle the initial Fragment for the activity host.
    * */
    @Override
    protected Fragment getInitialFragment() {
        // Zero stored cards opens CardDataFragment directly; one or two stored cards opens the
        // CardsFragment list.
        return checkCards() == 0 ? new CardDataFragment() : new CardsFragment();
    }

    /**
     * Returns 0 to 2, one for each non-empty stored value. For example, a saved card number with
     * an empty annual pass string gives 1.
     */
    public int checkCards() {
        int items = 0;
        String my_card = App.getInstance().getMovieYelmoCard("clubcinepolis.tarjeta");
        if (!my_card.isEmpty()) {
            items++;
        }
        String jsonPaseAnual = preferences.loadSensitiveData("KEY_ANNUAL_PASS", "");
        if (!jsonPaseAnual.isEmpty()) {
            items++;
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the title is set again each time the activity comes back to the
        // foreground.
        setTitle(getString(R.string.title_mis_tarjetas));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // Pops the fragment back stack first so that Up returns to the previous fragment;
                // only when the stack is empty does Up act like Back and leave the activity.
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                } else {
                    onBackPressed();
                }
                handled = true;
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
