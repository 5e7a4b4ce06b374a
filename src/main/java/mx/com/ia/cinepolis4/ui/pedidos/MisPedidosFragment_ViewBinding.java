/*
 * Connects MisPedidosFragment's four view fields to the views of an inflated layout and releases
 * them later. The constructor looks up each id in source and assigns the typed view to the
 * matching field. unbind clears the same four fields, so the fragment keeps no views once its
 * layout is gone.
 */
package mx.com.ia.cinepolis4.ui.pedidos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisPedidosFragment_ViewBinding implements Unbinder {
  private MisPedidosFragment target;

  @UiThread
  public MisPedidosFragment_ViewBinding(MisPedidosFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here rather than later, and
    // the quoted field name appears in that error.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainContent'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mMsgPedidos = Utils.findRequiredViewAsType(source, R.id.ll_no_hay_pedidos, "field 'mMsgPedidos'", LinearLayout.class);
    target.mRecyclerPedidos = Utils.findRequiredViewAsType(source, R.id.rv_mis_pedidos, "field 'mRecyclerPedidos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisPedidosFragment target = this.target;
    // Calling unbind a second time is an error; the target is cleared right after this check, so a
    // second call reaches it and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.mProgressBar = null;
    target.mMsgPedidos = null;
    target.mRecyclerPedidos = null;
  }
}
