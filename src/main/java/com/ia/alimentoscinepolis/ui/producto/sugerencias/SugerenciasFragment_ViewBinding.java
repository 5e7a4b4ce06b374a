/*
 * Binds the views of a SugerenciasFragment layout to the fragment's fields, and later clears them.
 * The constructor looks up each view by id in the given root view and casts it to the field's
 * type. unbind sets every bound field to null and may be called only once for each binding.
 */
package com.ia.alimentoscinepolis.ui.producto.sugerencias;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class SugerenciasFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value means the bindings have already been cleared.
   */
  private SugerenciasFragment target;

  @UiThread
  public SugerenciasFragment_ViewBinding(SugerenciasFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when an id is missing from source or
    // its view has another type, so each of these ids must exist in the inflated layout.
    target.cvUpsale = Utils.findRequiredViewAsType(source, R.id.cv_upsale, "field 'cvUpsale'", CardView.class);
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_alimento, "field 'imgProducto'", ImageView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_nombre, "field 'tvNombre'", TextView.class);
    target.tvDescripcionUpsale = Utils.findRequiredViewAsType(source, R.id.tv_descripcion, "field 'tvDescripcionUpsale'", TextView.class);
    // The view with id btn_cambiar is bound to the field named diferencia as a TextView.
    target.diferencia = Utils.findRequiredViewAsType(source, R.id.btn_cambiar, "field 'diferencia'", TextView.class);
    target.btn_aceptar = Utils.findRequiredViewAsType(source, R.id.btn_aceptar, "field 'btn_aceptar'", TextView.class);
    target.tvLabelSugerencias = Utils.findRequiredViewAsType(source, R.id.tv_label_sugerencias, "field 'tvLabelSugerencias'", TextView.class);
    target.rvSugerencias = Utils.findRequiredViewAsType(source, R.id.rv_sugeridos, "field 'rvSugerencias'", RecyclerView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SugerenciasFragment target = this.target;
    // A second call throws instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvUpsale = null;
    target.imgProducto = null;
    target.tvNombre = null;
    target.tvDescripcionUpsale = null;
    target.diferencia = null;
    target.btn_aceptar = null;
    target.tvLabelSugerencias = null;
    target.rvSugerencias = null;
    target.btnCancel = null;
  }
}
