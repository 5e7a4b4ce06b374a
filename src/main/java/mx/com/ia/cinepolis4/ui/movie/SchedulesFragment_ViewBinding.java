/*
 * Assigns SchedulesFragment's scroll container, date spinner and cinemas list from the fragment's
 * view. unbind nulls them once and throws if called again.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import fr.ganfra.materialspinner.MaterialSpinner;
import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of SchedulesFragment that the class marks with @BindView and @OnClick; each id is required.
 */
public class SchedulesFragment_ViewBinding implements Unbinder {
  private SchedulesFragment target;

  @UiThread
  public SchedulesFragment_ViewBinding(final SchedulesFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or of another type, so the layout must provide all
    // three views.
    target.scrollViewMoviesContainer = Utils.findRequiredViewAsType(source, R.id.movies_container, "field 'scrollViewMoviesContainer'", NestedScrollView.class);
    target.dates = Utils.findRequiredViewAsType(source, R.id.dates, "field 'dates'", MaterialSpinner.class);
    target.rvCinemas = Utils.findRequiredViewAsType(source, R.id.cinemas, "field 'rvCinemas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchedulesFragment target = this.target;
    // This guard stops a second unbind on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollViewMoviesContainer = null;
    target.dates = null;
    target.rvCinemas = null;
  }
}
