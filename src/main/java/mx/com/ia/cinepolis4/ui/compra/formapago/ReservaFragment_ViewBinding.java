/*
 * Finds the reservation screen's two text fields and two buttons in the given view and assigns
 * them to the fragment. The lookup fails if any id is missing or the view has a different type.
 * unbind clears those four fields and may run only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ReservaFragment_ViewBinding implements Unbinder {
  private ReservaFragment target;

  @UiThread
  public ReservaFragment_ViewBinding(ReservaFragment target, View source) {
    this.target = target;

    target.etNombre = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etNombre'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservaFragment target = this.target;
    // A second unbind throws, so a double cleanup is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNombre = null;
    target.etEmail = null;
    target.btnAtras = null;
    target.btnAdelante = null;
  }
}
