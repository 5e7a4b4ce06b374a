package com.ia.alimentoscinepolis.ui.producto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

/**
 * Binds the fields of ProductosComboActivity from activity_detalle_producto; each id is required.
 */
public class ProductosComboActivity_ViewBinding implements Unbinder {
  private ProductosComboActivity target;

  @UiThread
  public ProductosComboActivity_ViewBinding(ProductosComboActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductosComboActivity_ViewBinding(ProductosComboActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgProducto = Utils.findRequiredViewAsType(source, R.id.img_producto_detalle, "field 'imgProducto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductosComboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.mToolbar = null;
    target.imgProducto = null;
  }
}
