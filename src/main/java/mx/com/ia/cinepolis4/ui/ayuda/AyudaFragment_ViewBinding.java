/*
 * Hands the fragment its grid view when constructed, failing at once if the layout has no
 * RecyclerView with that id. unbind clears it again, and a second unbind throws because target is
 * already null.
 */
package mx.com.ia.cinepolis4.ui.ayuda;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class AyudaFragment_ViewBinding implements Unbinder {
  private AyudaFragment target;

  @UiThread
  public AyudaFragment_ViewBinding(AyudaFragment target, View source) {
    this.target = target;

    target.mRecyclerGeneral = Utils.findRequiredViewAsType(source, R.id.recycler_general, "field 'mRecyclerGeneral'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AyudaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerGeneral = null;
  }
}
