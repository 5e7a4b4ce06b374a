/*
 * Binds the one text view of an all-cities row holder: the constructor finds it by id in the row
 * and stores it on the holder, and unbind clears it.
 */
package mx.com.ia.cinepolis4.ui.cities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class RecyclerAllCitiesAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private RecyclerAllCitiesAdapter.itemViewHolder target;

  @UiThread
  public RecyclerAllCitiesAdapter$itemViewHolder_ViewBinding(
      RecyclerAllCitiesAdapter.itemViewHolder target, View source) {
    this.target = target;

    // Fails at once with a message naming the field if the row has no view with this id or the
    // view is not a TextView.
    target.mCitieText = Utils.findRequiredViewAsType(source, R.id.item_all_cities_text, "field 'mCitieText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAllCitiesAdapter.itemViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCitieText = null;
  }
}
