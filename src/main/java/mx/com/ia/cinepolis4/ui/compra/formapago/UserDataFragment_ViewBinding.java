/*
 * Binds UserDataFragment's name, phone, email and card inputs, its back and next buttons and its
 * save-data checkbox from the inflated view. unbind nulls those fields again. Construction must
 * happen on the UI thread before the fragment uses these fields. unbind may run only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class UserDataFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UserDataFragment target;

  @UiThread
  public UserDataFragment_ViewBinding(UserDataFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, naming the field in
    // the message.
    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etTarjetaClubCinepolis = Utils.findRequiredViewAsType(source, R.id.et_tcc, "field 'etTarjetaClubCinepolis'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarDatos = Utils.findRequiredViewAsType(source, R.id.cb_guardarDatos, "field 'chGuardarDatos'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataFragment target = this.target;
    // A second call fails here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNombre = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etTarjetaClubCinepolis = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarDatos = null;
  }
}
