/*
 * Assigns DialogBusquedaProvincias's six view fields from the inflated dialog layout. Each lookup
 * fails with the quoted field description when the id is missing or the view has another type. No
 * click listeners are bound here; the dialog registers its own. unbind nulls every field and
 * throws if it is called a second time.
 */
package mx.com.ia.cinepolis4.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogBusquedaProvincias_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private DialogBusquedaProvincias target;

  @UiThread
  public DialogBusquedaProvincias_ViewBinding(DialogBusquedaProvincias target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etBusqueda = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'etBusqueda'", EditText.class);
    target.imgLimpiar = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgLimpiar'", ImageView.class);
    target.rvBusqueda = Utils.findRequiredViewAsType(source, R.id.rv_provincias, "field 'rvBusqueda'", RecyclerView.class);
    target.rvBusquedasRecientes = Utils.findRequiredViewAsType(source, R.id.rv_busquedas_recientes, "field 'rvBusquedasRecientes'", RecyclerView.class);
    target.tvBusuedaSinResultados = Utils.findRequiredViewAsType(source, R.id.tv_busqueda_sin_resultados, "field 'tvBusuedaSinResultados'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBusquedaProvincias target = this.target;
    // Clearing target before nulling the fields makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.etBusqueda = null;
    target.imgLimpiar = null;
    target.rvBusqueda = null;
    target.rvBusquedasRecientes = null;
    target.tvBusuedaSinResultados = null;
  }
}
