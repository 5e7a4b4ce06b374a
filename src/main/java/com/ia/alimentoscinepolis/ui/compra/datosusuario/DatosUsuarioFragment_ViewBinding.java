/*
 * Connects the DatosUsuarioFragment's view fields to the inflated layout and releases them again.
 * The constructor looks up each id in source and casts the view to the expected widget type. It
 * fails if a required view is missing or has another type, and the quoted field names appear in
 * those failure messages. unbind sets every bound field to null and forgets the target. Calling
 * unbind a second time throws IllegalStateException, so it must run exactly once per binding.
 */
package com.ia.alimentoscinepolis.ui.compra.datosusuario;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class DatosUsuarioFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards, which marks this binding as already cleared.
   */
  private DatosUsuarioFragment target;

  @UiThread
  public DatosUsuarioFragment_ViewBinding(DatosUsuarioFragment target, View source) {
    this.target = target;

    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tcc, "field 'etTarjetaClubCinepolis'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarDatos = Utils.findRequiredViewAsType(source, R.id.cb_guardarDatos, "field 'chGuardarDatos'", CheckBox.class);
    target.llLoadingContainer = Utils.findRequiredViewAsType(source, R.id.datos_usuario_loading_container, "field 'llLoadingContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatosUsuarioFragment target = this.target;
    // The null check guards against a double unbind, because the target reference is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call fails at the
    // check above rather than clearing again.
    this.target = null;

    target.etNombre = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTarjetaClubCinepolis = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarDatos = null;
    target.llLoadingContainer = null;
  }
}
