/*
 * Connects TransactionsFragment's recycler and empty-state text to its fields from the inflated
 * view; unbind nulls both and can only run once.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class TransactionsFragment_ViewBinding implements Unbinder {
  private TransactionsFragment target;

  @UiThread
  public TransactionsFragment_ViewBinding(TransactionsFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has the wrong type.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.movimientos, "field 'mRecycler'", RecyclerView.class);
    target.mMsgSinMovimientos = Utils.findRequiredViewAsType(source, R.id.msg_sin_movimientos, "field 'mMsgSinMovimientos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionsFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mMsgSinMovimientos = null;
  }
}
