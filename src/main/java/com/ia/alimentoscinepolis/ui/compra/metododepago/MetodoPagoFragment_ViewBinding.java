/*
 * Binds the fragment's back button and payment-method RecyclerView from the inflated layout, and
 * clears both again on unbind. findRequiredViewAsType fails when an id is absent or has another
 * view type, and names the field in the message.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class MetodoPagoFragment_ViewBinding implements Unbinder {
  private MetodoPagoFragment target;

  @UiThread
  public MetodoPagoFragment_ViewBinding(MetodoPagoFragment target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnBack'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_medios_pago, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MetodoPagoFragment target = this.target;
    // A second unbind throws, because the target reference is dropped just below before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
  }
}
