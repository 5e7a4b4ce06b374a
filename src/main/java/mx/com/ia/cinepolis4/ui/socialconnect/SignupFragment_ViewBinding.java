/*
 * Binds the signup layout's views to the fragment's fields and wires three click targets: the date
 * field to showPicker and the two signup buttons to signupYelmoId and signupFB. The constructor
 * looks each view up in source and assigns it directly into the fragment's fields, which therefore
 * must not be private. unbind reverses this by nulling the fields and detaching the click
 * listeners, and it may run only once per binding.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners: view2131755779 is the date field,
   * and view2131755785 and view2131755786 are the two signup buttons.
   */
  private View view2131755779;

  private View view2131755785;

  private View view2131755786;

  @UiThread
  public SignupFragment_ViewBinding(final SignupFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is absent from the
    // layout or the view has another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'mLastName'", EditText.class);
    // The date field is both a bound field and a click target, so it is looked up once, cast
    // separately for mDate, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'mDate' and method 'showPicker'");
    target.mDate = Utils.castView(view, R.id.et_date, "field 'mDate'", EditText.class);
    view2131755779 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens one picker or sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPicker();
      }
    });
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'mLayoutPassword'", TextInputLayout.class);
    target.mLayoutConfirmPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'mLayoutConfirmPassword'", TextInputLayout.class);
    target.mPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mPasswordConfirm'", EditText.class);
    target.mTYelmo = Utils.findRequiredViewAsType(source, R.id.et_tyelmo, "field 'mTYelmo'", EditText.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_constraint, "field 'mMainView'", ConstraintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ConstraintLayout.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_registrar_yelmoid, "method 'signupYelmoId'");
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupYelmoId();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registrar_fb, "method 'signupFB'");
    view2131755786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signupFB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupFragment target = this.target;
    // A second call finds target null and throws, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mLastName = null;
    target.mDate = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mPassword = null;
    target.mLayoutPassword = null;
    target.mLayoutConfirmPassword = null;
    target.mPasswordConfirm = null;
    target.mTYelmo = null;
    target.mMainView = null;
    target.loading = null;
    target.tvLoadingMessage = null;
    target.pbLoading = null;

    // Detaching the listeners stops the released views from calling back into the fragment that
    // the listeners captured.
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;
    view2131755786.setOnClickListener(null);
    view2131755786 = null;
  }
}
