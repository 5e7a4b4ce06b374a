/*
 * Binds ProductoFragment's header ImageView and product RecyclerView to views found by id under
 * the given root, and clears both fields on unbind. Binding fails if either view is missing or has
 * the wrong type. unbind may run only once, because the target is dropped first and a second call
 * throws IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.productos2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoFragment_ViewBinding implements Unbinder {
  private ProductoFragment target;

  @UiThread
  public ProductoFragment_ViewBinding(ProductoFragment target, View source) {
    this.target = target;

    target.imgCategory = Utils.findRequiredViewAsType(source, R.id.img_categoria, "field 'imgCategory'", ImageView.class);
    target.rvProductos = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProductos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCategory = null;
    target.rvProductos = null;
  }
}
