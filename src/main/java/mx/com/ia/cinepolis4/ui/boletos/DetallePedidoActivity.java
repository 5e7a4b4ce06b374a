/*
 * Host activity that shows a single stored purchase. It looks the purchase up by the "Codigo"
 * intent extra and hands it to MisBoletosDetailFragment. It also reports a push-notification
 * analytics event when opened with campaign extras.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.base.BaseFragmentActivity;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.realm.RealmHelper;

import mx.com.ia.cinepolis4.R;

public class DetallePedidoActivity extends BaseFragmentActivity {


    RealmHelper realmHelper ;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is sent only when the extras carry "campaigns_name"; the campaign name and the
        // "title" extra become the event's two text fields.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("campaigns_name")) {
            App.getInstance().getGaController().sendEvent(getString(R.string.evet_push_notifications), getIntent().getExtras().getString("campaigns_name"), getIntent().getExtras().getString("title"));
        }
    }

    @Override
    protected Fragment getInitialFragment() {
        realmHelper = App.getInstance().getRealmHelper();
        // If this lookup yields null, the fragment shows its not-found dialog instead of the
        // purchase details.
        Compra compra = realmHelper.getCompraByTransactionNumber(getIntent().getStringExtra("Codigo"));

        return MisBoletosDetailFragment.netInstance(compra);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {

            // The toolbar home button closes the activity; every other item falls through to the
            // base class.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
