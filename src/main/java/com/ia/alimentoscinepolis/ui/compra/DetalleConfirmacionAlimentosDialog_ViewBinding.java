/*
 * Connects the dialog's view fields to the views in an inflated layout, and later releases them.
 * The constructor looks up each view by id in source and stores it in the matching field of
 * target. unbind sets every one of those fields back to null and can run only once.
 */
package com.ia.alimentoscinepolis.ui.compra;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class DetalleConfirmacionAlimentosDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private DetalleConfirmacionAlimentosDialog target;

  @UiThread
  public DetalleConfirmacionAlimentosDialog_ViewBinding(DetalleConfirmacionAlimentosDialog target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // and its message names the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.alimentos_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.alimentos_img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
    // viewColor is declared as a plain View, so it is looked up without a type check.
    target.viewColor = Utils.findRequiredView(source, R.id.alimentos_view_color, "field 'viewColor'");
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.alimentos_img_food, "field 'imgProducto'", ImageView.class);
    target.tvNombreProducto = Utils.findRequiredViewAsType(source, R.id.alimentos_tv_name_product, "field 'tvNombreProducto'", TextView.class);
    target.rlExpandable = Utils.findRequiredViewAsType(source, R.id.alimentos_ll_expandable, "field 'rlExpandable'", LinearLayout.class);
    target.tvIngredientes = Utils.findRequiredViewAsType(source, R.id.alimentos_tv_ingredientes, "field 'tvIngredientes'", TextView.class);
    target.tvExtras = Utils.findRequiredViewAsType(source, R.id.alimentos_tv_extras, "field 'tvExtras'", TextView.class);
    target.imgExtras = Utils.findRequiredViewAsType(source, R.id.alimentos_img_extras, "field 'imgExtras'", ImageView.class);
    target.rlIngredientes = Utils.findRequiredViewAsType(source, R.id.alimentos_rl_ingredientes, "field 'rlIngredientes'", RelativeLayout.class);
    target.llQRAlimentos = Utils.findRequiredViewAsType(source, R.id.alimentos_ll_qr_alimentos, "field 'llQRAlimentos'", LinearLayout.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.alimentos_tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.imgQRAlimentos = Utils.findRequiredViewAsType(source, R.id.alimentos_img_qr_alimentos, "field 'imgQRAlimentos'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetalleConfirmacionAlimentosDialog target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.mToolbar = null;
    target.rlExpandCollapse = null;
    target.imgExpandCollapse = null;
    target.viewColor = null;
    target.imgProducto = null;
    target.tvNombreProducto = null;
    target.rlExpandable = null;
    target.tvIngredientes = null;
    target.tvExtras = null;
    target.imgExtras = null;
    target.rlIngredientes = null;
    target.llQRAlimentos = null;
    target.tvTransactionNumber = null;
    target.imgQRAlimentos = null;
  }
}
