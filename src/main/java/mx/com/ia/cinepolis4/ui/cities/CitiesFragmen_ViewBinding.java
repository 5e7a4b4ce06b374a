/*
 * ButterKnife binding for CitiesFragmen: the constructor assigns three views found in the given
 * root, and unbind clears them again exactly once.
 */
package mx.com.ia.cinepolis4.ui.cities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of CitiesFragmen that the class marks with @BindView and @OnClick; each id is required.
 */
public class CitiesFragmen_ViewBinding implements Unbinder {
  private CitiesFragmen target;

  @UiThread
  public CitiesFragmen_ViewBinding(final CitiesFragmen target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mCitiesList = Utils.findRequiredViewAsType(source, R.id.dialog_cities_list, "field 'mCitiesList'", RecyclerView.class);
    target.mMainCitiesList = Utils.findRequiredViewAsType(source, R.id.dialog_cities_main_cities_list, "field 'mMainCitiesList'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitiesFragmen target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.mCitiesList = null;
    target.mMainCitiesList = null;
    target.llContainer = null;
  }
}
