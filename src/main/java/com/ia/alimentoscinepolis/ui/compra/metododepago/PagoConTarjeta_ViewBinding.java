/*
 * Looks up the seven card-entry widgets of PagoConTarjeta's layout by id and assigns them to its
 * fields, then nulls those fields again on unbind. Each lookup uses findRequiredViewAsType, which
 * fails if the id is missing or the view has another type, and reports the field name. The
 * constructor has to run after the layout is inflated and before any listener is attached to these
 * fields.
 */
package com.ia.alimentoscinepolis.ui.compra.metododepago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class PagoConTarjeta_ViewBinding implements Unbinder {
  private PagoConTarjeta target;

  @UiThread
  public PagoConTarjeta_ViewBinding(PagoConTarjeta target, View source) {
    this.target = target;

    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardNumber'", EditText.class);
    target.etExpiryDate = Utils.findRequiredViewAsType(source, R.id.et_expiry_date, "field 'etExpiryDate'", EditText.class);
    target.etCvv = Utils.findRequiredViewAsType(source, R.id.et_cvv, "field 'etCvv'", EditText.class);
    target.btnCamera = Utils.findRequiredViewAsType(source, R.id.btn_camera, "field 'btnCamera'", ImageButton.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.chGuardarTarjeta = Utils.findRequiredViewAsType(source, R.id.cb_guardarTarjeta, "field 'chGuardarTarjeta'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagoConTarjeta target = this.target;
    // A second unbind throws, because the target reference is cleared just below, before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment callback that still touches these fields, such as a late
    // click or text-change handler, reads null.
    target.etCardNumber = null;
    target.etExpiryDate = null;
    target.etCvv = null;
    target.btnCamera = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarTarjeta = null;
  }
}
