/*
 * Links the three annotated view fields of ComentariosFragment to views found by id in the
 * inflated layout, and clears them again on unbind. Each lookup is required, so a missing id or a
 * wrong view type fails at bind time instead of leaving a null field.
 */
package com.ia.alimentoscinepolis.ui.producto.comentarios;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class ComentariosFragment_ViewBinding implements Unbinder {
  private ComentariosFragment target;

  @UiThread
  public ComentariosFragment_ViewBinding(ComentariosFragment target, View source) {
    this.target = target;

    target.etComentarios = Utils.findRequiredViewAsType(source, R.id.et_comentario, "field 'etComentarios'", EditText.class);
    target.btnAgregar = Utils.findRequiredViewAsType(source, R.id.btn_agregar, "field 'btnAgregar'", Button.class);
    target.etCaracteres = Utils.findRequiredViewAsType(source, R.id.tv_total_caracteres, "field 'etCaracteres'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComentariosFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComentarios = null;
    target.btnAgregar = null;
    target.etCaracteres = null;
  }
}
