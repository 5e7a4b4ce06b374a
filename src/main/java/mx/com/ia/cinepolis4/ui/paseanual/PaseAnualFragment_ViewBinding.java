/*
 * Attaches PaseAnualFragment's card-number and PIN inputs and its cancel and save buttons to their
 * fields by id. unbind sets the same four fields to null, and it can do so once. Each lookup must
 * find a view of the stated type under source.
 */
package mx.com.ia.cinepolis4.ui.paseanual;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class PaseAnualFragment_ViewBinding implements Unbinder {
  private PaseAnualFragment target;

  @UiThread
  public PaseAnualFragment_ViewBinding(PaseAnualFragment target, View source) {
    this.target = target;

    target.etNumeroTarjeta = Utils.findRequiredViewAsType(source, R.id.et_numero_tarjeta, "field 'etNumeroTarjeta'", EditText.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'etPin'", EditText.class);
    target.btnCancelar = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancelar'", Button.class);
    target.btnGuardar = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnGuardar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaseAnualFragment target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumeroTarjeta = null;
    target.etPin = null;
    target.btnCancelar = null;
    target.btnGuardar = null;
  }
}
