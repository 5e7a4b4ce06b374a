/*
 * Binds the quantity container of the combo product screen on top of the views its parent binding
 * already handles, and clears it again on unbind.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoComboFragmen_ViewBinding extends ProductoFragment_ViewBinding {
  private ProductoComboFragmen target;

  @UiThread
  public ProductoComboFragmen_ViewBinding(ProductoComboFragmen target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rl_cantidad is absent from the inflated layout, naming the field in the message.
    target.rlCantidad = Utils.findRequiredViewAsType(source, R.id.rl_cantidad, "field 'rlCantidad'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductoComboFragmen target = this.target;
    // A second unbind fails here because the first one nulled target. The subclass field is
    // cleared before super.unbind releases the parent's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCantidad = null;

    super.unbind();
  }
}
