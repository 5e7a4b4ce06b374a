/*
 * Connects SigninFragment's three view fields and four click handlers to views in its layout. The
 * constructor finds each view by id. It attaches debounced listeners that call forgotPassword,
 * singIn, singInFB and signup. Each clicked view is kept in a field so unbind can detach its
 * listener. unbind clears everything once, and a second call throws.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SigninFragment_ViewBinding implements Unbinder {
  private SigninFragment target;

  private View view2131755705;

  private View view2131755701;

  private View view2131755706;

  private View view2131755707;

  @UiThread
  public SigninFragment_ViewBinding(final SigninFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type; the string names the field in
    // that error.
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
    target.mMainView = Utils.findRequiredViewAsType(source, R.id.main_constraint, "field 'mMainView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_pswd, "method 'forgotPassword'");
    view2131755705 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iniciar_yelmoid, "method 'singIn'");
    view2131755701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_iniciar_fb, "method 'singInFB'");
    view2131755706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.singInFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "method 'signup'");
    view2131755707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding views after they are unbound.
    target.mEmail = null;
    target.mPassword = null;
    target.mMainView = null;

    view2131755705.setOnClickListener(null);
    view2131755705 = null;
    view2131755701.setOnClickListener(null);
    view2131755701 = null;
    view2131755706.setOnClickListener(null);
    view2131755706 = null;
    view2131755707.setOnClickListener(null);
    view2131755707 = null;
  }
}
