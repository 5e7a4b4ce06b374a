/*
 * Puts the four text views of one movement row into a MovimientosAdapter.ItemViewHolder, and later
 * releases them. The constructor looks up each view by id under the source view and stores it in
 * the holder's fields. unbind clears the same four fields and can run only once per binding.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MovimientosAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MovimientosAdapter.ItemViewHolder target;

  @UiThread
  public MovimientosAdapter$ItemViewHolder_ViewBinding(MovimientosAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist under source as a TextView, or binding fails at once.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mActon = Utils.findRequiredViewAsType(source, R.id.action, "field 'mActon'", TextView.class);
    target.mComplexName = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.points, "field 'mPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovimientosAdapter.ItemViewHolder target = this.target;
    // The first unbind nulls target, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mActon = null;
    target.mComplexName = null;
    target.mPoints = null;
  }
}
