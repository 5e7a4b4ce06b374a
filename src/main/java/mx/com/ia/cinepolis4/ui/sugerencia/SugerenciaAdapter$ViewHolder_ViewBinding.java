/*
 * Connects a SugerenciaAdapter.ViewHolder to its row view. The constructor finds the p_image
 * ImageView in the source view and stores it on the holder. unbind clears that reference so the
 * holder no longer keeps the view.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SugerenciaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SugerenciaAdapter.ViewHolder target;

  @UiThread
  public SugerenciaAdapter$ViewHolder_ViewBinding(SugerenciaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.p_image = Utils.findRequiredViewAsType(source, R.id.p_image, "field 'p_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SugerenciaAdapter.ViewHolder target = this.target;
    // Unbind works only once. The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.p_image = null;
  }
}
