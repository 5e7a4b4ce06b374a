/*
 * Connects SeleccionComplejoFragment's two view fields to the views with matching ids in the
 * inflated layout, and clears them again later. The constructor looks up each view as a required
 * view of the expected type. unbind nulls the fields and drops the target, so a second call to
 * unbind throws IllegalStateException.
 */
package com.ia.alimentoscinepolis.ui.complejos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class SeleccionComplejoFragment_ViewBinding implements Unbinder {

  private SeleccionComplejoFragment target;

  @UiThread
  public SeleccionComplejoFragment_ViewBinding(SeleccionComplejoFragment target, View source) {
    this.target = target;

    target.llCinemasEmpty = Utils.findRequiredViewAsType(source, R.id.food_ll_cinemas_empty, "field 'llCinemasEmpty'", RelativeLayout.class);
    target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.food_rv_cinemas, "field 'rvCinemas'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    SeleccionComplejoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCinemasEmpty = null;
    target.rvCinemas = null;
  }
}
