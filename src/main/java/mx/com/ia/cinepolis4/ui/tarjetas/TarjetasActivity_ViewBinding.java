/*
 * ButterKnife binder for TarjetasActivity. The constructor looks up three views by id under source
 * and stores them in the activity's fields, and unbind sets them back to null. The one-argument
 * form starts the lookup at the window's decor view, so the content view must already be set.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

/**
 * Binds TarjetasActivity's toolbar, loading view and fragment container.
 */
public class TarjetasActivity_ViewBinding implements Unbinder {
  private TarjetasActivity target;

  @UiThread
  public TarjetasActivity_ViewBinding(TarjetasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TarjetasActivity_ViewBinding(TarjetasActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'llLoading'", LinearLayout.class);
    // container must be a FrameLayout in the layout, or the lookup throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarjetasActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llLoading = null;
    target.container = null;
  }
}
