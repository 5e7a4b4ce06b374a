/*
 * Binds the profile tutorial dialog to its view. The five panels for steps 1, 2, 3, 4 and 6 are
 * looked up by id and stored in its fields, and the container and close views get listeners that
 * call next and close. The target and both clickable views are held until unbind, which nulls the
 * fields and detaches the listeners.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialPerfil_ViewBinding implements Unbinder {
  private DialogTutorialPerfil target;

  private View viewContainer;

  private View viewClose;

  @UiThread
  public DialogTutorialPerfil_ViewBinding(final DialogTutorialPerfil target, View source) {
    this.target = target;

    View view;
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    target.rlStep3 = Utils.findRequiredViewAsType(source, R.id.rl_step_3, "field 'rlStep3'", RelativeLayout.class);
    target.rlStep4 = Utils.findRequiredViewAsType(source, R.id.rl_step_4, "field 'rlStep4'", RelativeLayout.class);
    // No rl_step_5 is looked up, matching the dialog's fields; each required lookup throws if its
    // id is absent from the bound view.
    target.rlStep6 = Utils.findRequiredViewAsType(source, R.id.rl_step_6, "field 'rlStep6'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    viewContainer = view;
    // Debouncing ignores a click that follows too closely on another, so one fast double tap
    // cannot skip a step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });

    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTutorialPerfil target = this.target;
    // unbind may run only once, because the second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlStep3 = null;
    target.rlStep4 = null;
    target.rlStep6 = null;

    // Both listeners hold target. They are cleared, and the views are released.
    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
