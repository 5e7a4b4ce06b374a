/*
 * Binds the name text and the image of a featured-city row holder. The constructor finds both by
 * id in the row and stores them on the holder, and unbind clears the target and then both fields.
 */
package mx.com.ia.cinepolis4.ui.cities.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class RecyclerMainCitiesAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private RecyclerMainCitiesAdapter.itemViewHolder target;

  @UiThread
  public RecyclerMainCitiesAdapter$itemViewHolder_ViewBinding(
      RecyclerMainCitiesAdapter.itemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another type, so a layout
    // without both views fails when the holder is bound, not later during a bind.
    target.mCitieText = Utils.findRequiredViewAsType(source, R.id.item_main_cities_name, "field 'mCitieText'", TextView.class);
    target.mCityImage = Utils.findRequiredViewAsType(source, R.id.item_main_cities_image, "field 'mCityImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerMainCitiesAdapter.itemViewHolder target = this.target;
    // Unbind is allowed once; the target is cleared first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCitieText = null;
    target.mCityImage = null;
  }
}
