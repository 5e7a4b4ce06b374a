/*
 * Binds the activity's back_btn ImageView and clears it again on unbind. The one-argument
 * constructor uses the window's decor view as the lookup root, so the content view must already be
 * set. A second unbind throws because target is nulled first.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisTarjetasActivity_ViewBinding implements Unbinder {
  private MisTarjetasActivity target;

  @UiThread
  public MisTarjetasActivity_ViewBinding(MisTarjetasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MisTarjetasActivity_ViewBinding(MisTarjetasActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisTarjetasActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
  }
}
