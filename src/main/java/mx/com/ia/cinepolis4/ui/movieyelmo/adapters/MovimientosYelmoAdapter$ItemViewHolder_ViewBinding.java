/*
 * Connects the five text views of one transaction row to MovimientosYelmoAdapter.ItemViewHolder by
 * id, and unbind sets those same five fields back to null. Every lookup is made under the source
 * view passed to the constructor. A binding can be cleared only once.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MovimientosYelmoAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MovimientosYelmoAdapter.ItemViewHolder target;

  @UiThread
  public MovimientosYelmoAdapter$ItemViewHolder_ViewBinding(
      MovimientosYelmoAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType needs the id to be present under source as a TextView, so a row
    // layout without one of these ids fails while binding.
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'mSchedule'", TextView.class);
    target.mCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'mCinemaName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_movie_title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovimientosYelmoAdapter.ItemViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDate = null;
    target.mSchedule = null;
    target.mCinemaName = null;
    target.mPoints = null;
    target.mTitle = null;
  }
}
