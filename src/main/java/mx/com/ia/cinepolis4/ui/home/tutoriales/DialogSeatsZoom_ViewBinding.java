/*
 * Looks up the zoom_gesture view as an ImageView and stores it in the dialog's field, then clears
 * that field when unbind is called.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class DialogSeatsZoom_ViewBinding implements Unbinder {
  private DialogSeatsZoom target;

  @UiThread
  public DialogSeatsZoom_ViewBinding(DialogSeatsZoom target, View source) {
    this.target = target;

    target.zoomGesture = Utils.findRequiredViewAsType(source, R.id.zoom_gesture, "field 'zoomGesture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSeatsZoom target = this.target;
    // unbind may run only once, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zoomGesture = null;
  }
}
