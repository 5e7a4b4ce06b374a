/*
 * Connects the dialog's view fields to the views in its inflated layout, then releases them again.
 * The constructor looks up each view by id and checks its type. unbind sets every field to null
 * and may run only once.
 */
package com.ia.alimentoscinepolis.ui.busqueda;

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

import com.ia.alimentoscinepolis.R;

public class DialogBusquedaAlimentos_ViewBinding implements Unbinder {
  private DialogBusquedaAlimentos target;

  @UiThread
  public DialogBusquedaAlimentos_ViewBinding(DialogBusquedaAlimentos target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.etBusqueda = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'etBusqueda'", EditText.class);
    target.imgLimpiar = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgLimpiar'", ImageView.class);
    target.rvBusqueda = Utils.findRequiredViewAsType(source, R.id.rv_alimentos, "field 'rvBusqueda'", RecyclerView.class);
    target.rvBusquedasRecientes = Utils.findRequiredViewAsType(source, R.id.rv_busquedas_recientes, "field 'rvBusquedasRecientes'", RecyclerView.class);
    target.tvBusuedaSinResultados = Utils.findRequiredViewAsType(source, R.id.tv_busqueda_sin_resultados, "field 'tvBusuedaSinResultados'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBusquedaAlimentos target = this.target;
    // target is set to null by the first call, so a second unbind throws instead of silently doing
    // nothing.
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
