/*
 * Fills and clears the name TextView of a CinemasAdapter item holder. ButterKnife.bind in the
 * holder's constructor reaches this class, and findRequiredViewAsType fails if the layout lacks
 * cinema_name.
 */
package mx.com.ia.cinepolis4.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CinemasAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private CinemasAdapter.itemViewHolder target;

  @UiThread
  public CinemasAdapter$itemViewHolder_ViewBinding(CinemasAdapter.itemViewHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.cinema_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CinemasAdapter.itemViewHolder target = this.target;
    // Unbind may run only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
