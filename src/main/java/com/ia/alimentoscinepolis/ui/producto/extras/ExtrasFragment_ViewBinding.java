/*
 * Assigns ExtrasFragment's list and button fields from views found by id in the inflated layout,
 * and sets them to null on unbind. The lookups are required, so a missing id or a mismatched view
 * type fails when binding.
 */
package com.ia.alimentoscinepolis.ui.producto.extras;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ExtrasFragment_ViewBinding implements Unbinder {
  private ExtrasFragment target;

  @UiThread
  public ExtrasFragment_ViewBinding(ExtrasFragment target, View source) {
    this.target = target;

    target.rvExtras = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'rvExtras'", RecyclerView.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtrasFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExtras = null;
    target.btnAgregar = null;
  }
}
