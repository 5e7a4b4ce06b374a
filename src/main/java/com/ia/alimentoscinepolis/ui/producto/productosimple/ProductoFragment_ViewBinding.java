/*
 * Binds the views of a ProductoFragment layout to the fragment's fields with Butter Knife, and
 * later clears them. The constructor looks up each id under the given source view and casts it to
 * the field's type. unbind releases the fragment and nulls every bound field. The constructor must
 * run on the UI thread once the layout is inflated, and each binding can be unbound only once.
 */
package com.ia.alimentoscinepolis.ui.producto.productosimple;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ProductoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind clears it, so a null value also
   * marks the binding as already released.
   */
  private ProductoFragment target;

  @UiThread
  public ProductoFragment_ViewBinding(ProductoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted field name only labels that error. For example, R.id.cantidad must resolve
    // to a TextView for tvCantidad.
    target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
    target.tvDescripcion = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescripcion'", TextView.class);
    target.tvCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'tvCantidad'", TextView.class);
    target.btnMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'btnMas'", Button.class);
    target.btnMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'btnMenos'", Button.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
    target.llTamanios = Utils.findRequiredViewAsType(source, R.id.ll_sizes, "field 'llTamanios'", LinearLayout.class);
    target.rvTamanios = Utils.findRequiredViewAsType(source, R.id.rv_tamanios, "field 'rvTamanios'", RecyclerView.class);
    target.rvCategoriasIngredientes = Utils.findRequiredViewAsType(source, R.id.rv_elecciones, "field 'rvCategoriasIngredientes'", RecyclerView.class);
    target.rvFeatures = Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'rvFeatures'", RecyclerView.class);
    target.rvComplementos = Utils.findRequiredViewAsType(source, R.id.rv_complementos, "field 'rvComplementos'", RecyclerView.class);
    target.llExtras = Utils.findRequiredViewAsType(source, R.id.ll_extras, "field 'llExtras'", LinearLayout.class);
    target.imgAgregarExtras = Utils.findRequiredViewAsType(source, R.id.btn_agregar_extras, "field 'imgAgregarExtras'", ImageView.class);
    target.tvAgregarExtras = Utils.findRequiredViewAsType(source, R.id.tv_agregar_extras, "field 'tvAgregarExtras'", TextView.class);
    target.rvExtras = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'rvExtras'", RecyclerView.class);
    target.imgAgregarComentarios = Utils.findRequiredViewAsType(source, R.id.btn_agregar_comentarios, "field 'imgAgregarComentarios'", ImageView.class);
    target.tvAgregarComentarios = Utils.findRequiredViewAsType(source, R.id.tv_agregar_comentarios, "field 'tvAgregarComentarios'", TextView.class);
    target.tvComentarios = Utils.findRequiredViewAsType(source, R.id.tv_comentarios, "field 'tvComentarios'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductoFragment target = this.target;
    // A second unbind throws here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to views of a layout that has been
    // torn down.
    target.rlDescription = null;
    target.tvDescripcion = null;
    target.tvCantidad = null;
    target.btnMas = null;
    target.btnMenos = null;
    target.btnAgregar = null;
    target.llTamanios = null;
    target.rvTamanios = null;
    target.rvCategoriasIngredientes = null;
    target.rvFeatures = null;
    target.rvComplementos = null;
    target.llExtras = null;
    target.imgAgregarExtras = null;
    target.tvAgregarExtras = null;
    target.rvExtras = null;
    target.imgAgregarComentarios = null;
    target.tvAgregarComentarios = null;
    target.tvComentarios = null;
  }
}
