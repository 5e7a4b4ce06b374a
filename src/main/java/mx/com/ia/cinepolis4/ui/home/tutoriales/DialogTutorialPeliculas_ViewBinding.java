/*
 * Binds the movies tutorial dialog to its view. The three step panels are looked up and assigned
 * to its fields, and the container and close views get listeners that call next and close. The
 * target and both clickable views are kept so that unbind can null the fields and detach those
 * listeners.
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

public class DialogTutorialPeliculas_ViewBinding implements Unbinder {
  private DialogTutorialPeliculas target;

  private View viewContainer;

  private View viewClose;

  @UiThread
  public DialogTutorialPeliculas_ViewBinding(final DialogTutorialPeliculas target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the view or the view is not a
    // RelativeLayout, so every panel must exist in the bound layout.
    target.rlStep1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rlStep1'", RelativeLayout.class);
    target.rlStep2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rlStep2'", RelativeLayout.class);
    target.rlStep3 = Utils.findRequiredViewAsType(source, R.id.rl_step_3, "field 'rlStep3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    viewContainer = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap cannot move forward two steps.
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
    DialogTutorialPeliculas target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStep1 = null;
    target.rlStep2 = null;
    target.rlStep3 = null;

    // The listeners capture target. Clearing them drops that reference.
    viewContainer.setOnClickListener(null);
    viewContainer = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
