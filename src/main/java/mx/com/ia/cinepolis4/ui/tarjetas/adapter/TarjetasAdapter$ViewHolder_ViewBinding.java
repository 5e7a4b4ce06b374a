/*
 * Binds the card row's icon and label views from an inflated item view into a card list view
 * holder, and clears them again on unbind; the constructor must run first, and unbind may run only
 * once.
 */
package mx.com.ia.cinepolis4.ui.tarjetas.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class TarjetasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TarjetasAdapter.ViewHolder target;

  @UiThread
  public TarjetasAdapter$ViewHolder_ViewBinding(TarjetasAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgTarjeta = Utils.findRequiredViewAsType(source, R.id.img_tarjeta, "field 'imgTarjeta'", ImageView.class);
    target.tvTarjeta = Utils.findRequiredViewAsType(source, R.id.tv_tarjeta, "field 'tvTarjeta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TarjetasAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTarjeta = null;
    target.tvTarjeta = null;
  }
}
