/*
 * Fills the four view fields of a search result row from the row layout and clears them on unbind.
 * Each view is looked up by id with a type check. The object holds its target only until unbind,
 * which may run once.
 */
package com.ia.alimentoscinepolis.ui.busqueda.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class AlimentosBusquedaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlimentosBusquedaAdapter.ViewHolder target;

  @UiThread
  public AlimentosBusquedaAdapter$ViewHolder_ViewBinding(AlimentosBusquedaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If the row layout lacks one of these ids, or holds a different widget type there, the lookup
    // raises an error naming the field.
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvPrecio = Utils.findRequiredViewAsType(source, R.id.tv_precio, "field 'tvPrecio'", TextView.class);
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_descripcion, "field 'tvDescripcion'", TextView.class);
    target.imgAlimento = Utils.findRequiredViewAsType(source, R.id.img_alimento, "field 'imgAlimento'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlimentosBusquedaAdapter.ViewHolder target = this.target;
    // The first unbind set target to null, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNombre = null;
    target.tvPrecio = null;
    target.tvDescripcion = null;
    target.imgAlimento = null;
  }
}
