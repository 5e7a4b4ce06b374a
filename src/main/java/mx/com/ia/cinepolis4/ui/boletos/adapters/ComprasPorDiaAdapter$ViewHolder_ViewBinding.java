/*
 * Attaches a ComprasPorDiaAdapter.ViewHolder to its row views and detaches them again. The
 * constructor looks up the date text view and the nested list by id and stores them in the
 * holder's fields. unbind nulls those fields and then refuses a second call, because target is
 * already null by then.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ComprasPorDiaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ComprasPorDiaAdapter.ViewHolder target;

  @UiThread
  public ComprasPorDiaAdapter$ViewHolder_ViewBinding(ComprasPorDiaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the holder field in the error raised when the id is missing or
    // the view has a different type.
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    target.rvCompras = Utils.findRequiredViewAsType(source, R.id.rv_compras, "field 'rvCompras'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComprasPorDiaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFecha = null;
    target.rvCompras = null;
  }
}
