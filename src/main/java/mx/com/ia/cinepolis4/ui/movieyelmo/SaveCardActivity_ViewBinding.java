/*
 * Connects SaveCardActivity's toolbar, loading panel and card field to its fields, and routes
 * clicks on the save button to guardarTarjeta. unbind undoes all of this once. The one-argument
 * constructor uses the window's decor view as the root to search.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SaveCardActivity_ViewBinding implements Unbinder {
  private SaveCardActivity target;

  private View guardarTarjetaView;

  @UiThread
  public SaveCardActivity_ViewBinding(SaveCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveCardActivity_ViewBinding(final SaveCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so the layout must contain all three ids.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    target.mNumTarjeta = Utils.findRequiredViewAsType(source, R.id.num_tarjeta, "field 'mNumTarjeta'", EditText.class);
    view = Utils.findRequiredView(source, R.id.guardar_tarjeta, "method 'guardarTarjeta'");
    guardarTarjetaView = view;
    // DebouncingOnClickListener drops further clicks until the next frame after one fires, so a
    // quick double tap triggers a single save.
    view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
  	target.guardarTarjeta();
  }
});
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveCardActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLoading = null;
    target.mNumTarjeta = null;

    // The click listener is detached so the button no longer points back at the finished activity.
    guardarTarjetaView.setOnClickListener(null);
    guardarTarjetaView = null;
  }
}
