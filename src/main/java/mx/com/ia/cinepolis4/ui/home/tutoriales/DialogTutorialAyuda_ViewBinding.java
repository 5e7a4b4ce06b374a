/*
 * Connects the dialog's container and close views to its next and close methods through debounced
 * listeners; no fields are assigned. unbind undoes this once and throws on any later call.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of DialogTutorialAyuda that the class marks with @BindView and @OnClick; each id is required.
 */
public class DialogTutorialAyuda_ViewBinding implements Unbinder {
  private DialogTutorialAyuda target;

  private View viewcontainer;

  private View viewclose;

  @UiThread
  public DialogTutorialAyuda_ViewBinding(final DialogTutorialAyuda target, View source) {
    this.target = target;

    View view;
    // The quoted text names the bound method in the exception thrown when R.id.container is
    // absent.
    view = Utils.findRequiredView(source, R.id.container, "method 'next'");
    viewcontainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    viewclose = view;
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
    DialogTutorialAyuda target = this.target;
    // After the first unbind the target is null, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners drops their captured reference to the dialog before the view fields
    // are cleared.
    viewcontainer.setOnClickListener(null);
    viewcontainer = null;
    viewclose.setOnClickListener(null);
    viewclose = null;
  }
}
