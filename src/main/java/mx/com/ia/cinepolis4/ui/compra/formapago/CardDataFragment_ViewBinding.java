/*
 * Connects CardDataFragment's annotated view fields to the views of an inflated layout and
 * releases them again. The constructor looks up each id in source and casts it to the field's
 * type; findRequiredViewAsType throws when an id is missing or has another type, naming the field
 * in its message. unbind sets every bound field to null. mSpinner is not bound here, so it keeps
 * its value.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CardDataFragment_ViewBinding implements Unbinder {
  private CardDataFragment target;

  @UiThread
  public CardDataFragment_ViewBinding(CardDataFragment target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    target.mRelativeMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mRelativeMain'", RelativeLayout.class);
    target.mLayoutPin = Utils.findRequiredViewAsType(source, R.id.ly_pin, "field 'mLayoutPin'", LinearLayout.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.bSaveCard, "field 'mButtonSave'", Button.class);
    target.mEt_cardnumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'mEt_cardnumber'", EditText.class);
    target.mPin = Utils.findRequiredViewAsType(source, R.id.et_pin, "field 'mPin'", EditText.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_cardnumber, "field 'tilCardNumber'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.mLoading = null;
    target.mRelativeMain = null;
    target.mLayoutPin = null;
    target.mButtonSave = null;
    target.mEt_cardnumber = null;
    target.mPin = null;
    target.tilCardNumber = null;
  }
}
