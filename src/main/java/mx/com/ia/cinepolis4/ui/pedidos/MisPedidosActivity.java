/*
 * Hosts the user's food order list in a generic container layout with a toolbar back arrow. The
 * base activity places MisPedidosFragment in the container returned by getContainer.
 * showDetallePedidoFragment replaces the list with an order detail and pushes that change onto the
 * back stack, so the toolbar arrow can return to the list.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.ui.compra.models.TipoCompra;
import com.ia.alimentoscinepolis.ui.compra.pedido.DetallePedidoFragment;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.boletos.MisBoletosDetailFragment;

public class MisPedidosActivity extends BaseActivityNoMVP {

    private ActionBar actionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so the support action bar, if the theme provides one, is
        // available; it can still be null, hence the check.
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
        return MisPedidosFragment.newInstance();
    }

    private void setUpToolBar() {
        actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle(getString(R.string.mi_perfil_mis_pedidos));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
        }
    }

    public void showDetallePedidoFragment(String codigoConfirmacion) {
        DetallePedidoFragment fragment = new DetallePedidoFragment();
        Bundle bundle = new Bundle();
        // The detail fragment receives the confirmation code under "Codigo" and the purchase type
        // under "TipoCompra", which is fixed to food orders here.
        bundle.putString("Codigo",codigoConfirmacion);
        bundle.putSerializable("TipoCompra", TipoCompra.ALIMENTOS);
        fragment.setArguments(bundle);
        // Using replace plus addToBackStack means back restores the list instead of closing the
        // activity.
        getSupportFragmentManager().
                beginTransaction().
                replace(getContainer(), fragment, MisBoletosDetailFragment.class.getSimpleName())
                .addToBackStack(MisPedidosFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch(item.getItemId()) {
            //back button of the toolbar is id 16908332
            case android.R.id.home:
                FragmentManager fm = getSupportFragmentManager();
                // With a detail on the back stack, the arrow pops back to the list; with nothing
                // stacked, it behaves like the system back key.
                if(fm.getBackStackEntryCount()>0) {
                    fm.popBackStack();
                } else {
                    onBackPressed();
                }
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
