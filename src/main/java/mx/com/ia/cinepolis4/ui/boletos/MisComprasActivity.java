/*
 * Hosts the purchase list fragment in a generic container, sets up the toolbar, and swaps in a
 * detail fragment for a chosen purchase. onCreate registers this activity as the static listener
 * of CompraFinalizadaFragment, and onDestroy clears it. As a result, ticket-detail requests from
 * that fragment reach this activity only while it exists.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.base.BaseActivityNoMVP;
import mx.com.ia.cinepolis4.ui.compra.formapago.CompraFinalizadaFragment;

/**
 * Esta actividad muestra los boletos comprados por el usuario y su detalle.
 */
public class MisComprasActivity extends BaseActivityNoMVP
    implements CompraFinalizadaFragment.onDetalleBoletos {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setUpToolBar();
    CompraFinalizadaFragment.setListener(this);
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
    MisBoletosFragment fragment = MisBoletosFragment.newInstance();
    Bundle bundle = new Bundle();
    // The list fragment receives the app's stored settings under the key settings.
    bundle.putSerializable("settings", App.getInstance().getPrefs().getSerializable("KEY_SETTINGS"));
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setUpToolBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.mi_perfil_mis_boletos));
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.btn_atras_blanco);
    }
  }

  public void showBoletoDetailFragment(Compra compra) {
    // This transaction is added to the back stack, so back or the up button returns to the list.
    getSupportFragmentManager().beginTransaction().replace(getContainer(),
        MisBoletosDetailFragment.netInstance(compra),
        MisBoletosDetailFragment.class.getSimpleName())
        .addToBackStack(MisBoletosFragment.class.getSimpleName())
        .commit();
  }

  public void showOnlyBoletoDetailFragment(Compra compra) {
    // No back stack entry is added, so back does not return to a previous fragment from here; this
    // path serves requests from CompraFinalizadaFragment.
    getSupportFragmentManager().beginTransaction().replace(getContainer(),
        MisBoletosDetailFragment.netInstance(compra),
        MisBoletosDetailFragment.class.getSimpleName()).commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean toReturn = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        FragmentManager fm = getSupportFragmentManager();
        // Up pops one fragment when the back stack has entries; otherwise it behaves like the back
        // key, which can close the activity.
        if (fm.getBackStackEntryCount() > 0) {
          fm.popBackStack();
        } else {
          onBackPressed();
        }
        break;
      default:
        toReturn = super.onOptionsItemSelected(item);
        break;
    }
    return toReturn;
  }

  @Override
  public void onGetTicketDetails(Compra compra) {
    showOnlyBoletoDetailFragment(compra);
  }

  @Override
  protected void onDestroy() {
    // Cleared before the activity goes away, so the static listener keeps no reference to it.
    CompraFinalizadaFragment.setListener(null);
    super.onDestroy();
  }
}
