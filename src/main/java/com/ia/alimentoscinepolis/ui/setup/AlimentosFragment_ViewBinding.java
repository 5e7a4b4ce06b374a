/*
 * Connects AlimentosFragment's five view fields to the views with matching ids in an inflated
 * layout, and clears them again on unbind. The constructor looks each id up in source and casts it
 * to the field's type; unbind may run once, after which those fields are null.
 */
package com.ia.alimentoscinepolis.ui.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class AlimentosFragment_ViewBinding implements Unbinder {
  private AlimentosFragment target;

  @UiThread
  public AlimentosFragment_ViewBinding(AlimentosFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout has to contain all five ids.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.food_error_container, "field 'errorContainer'", LinearLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.food_error_text, "field 'errorText'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.food_retry, "field 'btnRetry'", Button.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlimentosFragment target = this.target;
    // Nulling target makes a second unbind fail fast instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view tree be collected while the fragment instance
    // lives on.
    target.swipeRefresh = null;
    target.errorContainer = null;
    target.errorText = null;
    target.btnRetry = null;
    target.mainContainer = null;
  }
}
