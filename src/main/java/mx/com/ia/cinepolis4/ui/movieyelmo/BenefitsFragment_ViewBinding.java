/*
 * Binds the fragment's benefits_images RecyclerView from the given root view when constructed and
 * clears it on unbind. Unbind can run only once, because it nulls the stored target and a second
 * call throws IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class BenefitsFragment_ViewBinding implements Unbinder {
  private BenefitsFragment target;

  @UiThread
  public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view is not a RecyclerView.
    target.benefits_images = Utils.findRequiredViewAsType(source, R.id.benefits_images, "field 'benefits_images'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BenefitsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.benefits_images = null;
  }
}
