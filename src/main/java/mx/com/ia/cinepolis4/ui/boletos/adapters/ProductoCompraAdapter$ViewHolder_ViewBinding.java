/*
 * Connects the adapter's row holder to the views of an inflated row. The constructor looks up each
 * child view by resource id and stores it in the matching holder field. Later, unbind sets every
 * one of those fields back to null. The constructor must run once per holder before the fields are
 * read, and unbind may be called only once after that.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ProductoCompraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductoCompraAdapter.ViewHolder target;

  @UiThread
  public ProductoCompraAdapter$ViewHolder_ViewBinding(ProductoCompraAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is missing from the
    // row, so a layout that lacks any of these ten views cannot be bound.
    target.rlExpandCollapse = Utils.findRequiredViewAsType(source, R.id.rl_expand_collapse, "field 'rlExpandCollapse'", RelativeLayout.class);
    target.viewColor = Utils.findRequiredView(source, R.id.view_color, "field 'viewColor'");
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgProducto'", ImageView.class);
    target.tvNombreProducto = Utils.findRequiredViewAsType(source, R.id.tv_name_product, "field 'tvNombreProducto'", TextView.class);
    target.imgExpandCollapse = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'imgExpandCollapse'", ImageView.class);
    target.rlExpandable = Utils.findRequiredViewAsType(source, R.id.ll_expandable, "field 'rlExpandable'", LinearLayout.class);
    target.tvIngredientes = Utils.findRequiredViewAsType(source, R.id.tv_ingredientes, "field 'tvIngredientes'", TextView.class);
    target.tvExtras = Utils.findRequiredViewAsType(source, R.id.tv_extras, "field 'tvExtras'", TextView.class);
    target.imgExtras = Utils.findRequiredViewAsType(source, R.id.img_extras, "field 'imgExtras'", ImageView.class);
    target.rlIngredientes = Utils.findRequiredViewAsType(source, R.id.rl_ingredientes, "field 'rlIngredientes'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductoCompraAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so repeated unbinding is an error
    // rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlExpandCollapse = null;
    target.viewColor = null;
    target.imgProducto = null;
    target.tvNombreProducto = null;
    target.imgExpandCollapse = null;
    target.rlExpandable = null;
    target.tvIngredientes = null;
    target.tvExtras = null;
    target.imgExtras = null;
    target.rlIngredientes = null;
  }
}
