/*
 * Connects the fragment's annotated view fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts it to the field's type, and unbind
 * nulls the same fields so the fragment no longer holds the views.
 */
package com.ia.alimentoscinepolis.ui.producto.combo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ComboFragment_ViewBinding implements Unbinder {
  private ComboFragment target;

  @UiThread
  public ComboFragment_ViewBinding(ComboFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving a null field.
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescripcion'", TextView.class);
    target.mDescriptionCombo = Utils.findRequiredViewAsType(source, R.id.rl_description_combo, "field 'mDescriptionCombo'", RelativeLayout.class);
    target.tvCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'tvCantidad'", TextView.class);
    target.btnMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'btnMas'", Button.class);
    target.btnMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'btnMenos'", Button.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
    target.rvCategoriasCombo = Utils.findRequiredViewAsType(source, R.id.rv_productos, "field 'rvCategoriasCombo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComboFragment target = this.target;
    // A second unbind throws because the first one cleared target; clearing it before the fields
    // makes any repeated call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescripcion = null;
    target.mDescriptionCombo = null;
    target.tvCantidad = null;
    target.btnMas = null;
    target.btnMenos = null;
    target.btnAgregar = null;
    target.rvCategoriasCombo = null;
  }
}
