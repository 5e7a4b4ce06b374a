/*
 * Connects BankCardDataFragment's annotated view fields to its inflated layout and later releases
 * them. The constructor resolves each id under the source view and assigns the view to the
 * matching field. unbind drops the target and nulls every field, so the fragment no longer holds
 * those views.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class BankCardDataFragment_ViewBinding implements Unbinder {
  private BankCardDataFragment target;

  @UiThread
  public BankCardDataFragment_ViewBinding(BankCardDataFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is of another class, and the
    // quoted field name goes into the error message.
    target.tvGuardarTarjeta = Utils.findRequiredViewAsType(source, R.id.tv_label_save_card, "field 'tvGuardarTarjeta'", TextView.class);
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
    BankCardDataFragment target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGuardarTarjeta = null;
    target.etCardNumber = null;
    target.etExpiryDate = null;
    target.etCvv = null;
    target.btnCamera = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.chGuardarTarjeta = null;
  }
}
