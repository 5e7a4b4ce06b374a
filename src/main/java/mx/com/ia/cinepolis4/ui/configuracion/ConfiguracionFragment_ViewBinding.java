/*
 * Connects ConfiguracionFragment's fields to views in its inflated layout. Clicks on the city
 * label go to changeLocation and clicks on the location switch go to allowLocation. The
 * constructor looks up each view by id and fails with the quoted description when an id is missing
 * or has the wrong type. unbind reverses this by nulling the fields and detaching the click
 * listeners, and a second unbind throws.
 */
package mx.com.ia.cinepolis4.ui.configuracion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ConfiguracionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ConfiguracionFragment target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View actualCityView;

  private View allowLocationView;

  @UiThread
  public ConfiguracionFragment_ViewBinding(final ConfiguracionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actual_city, "field 'mActualCity' and method 'changeLocation'");
    target.mActualCity = Utils.castView(view, R.id.actual_city, "field 'mActualCity'", TextView.class);
    actualCityView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.allow_location, "field 'mAllowLocation' and method 'allowLocation'");
    target.mAllowLocation = Utils.castView(view, R.id.allow_location, "field 'mAllowLocation'", SwitchCompat.class);
    allowLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to SwitchCompat; it is the same view stored in mAllowLocation.
        target.allowLocation(Utils.<SwitchCompat>castParam(p0, "doClick", 0, "allowLocation", 0, SwitchCompat.class));
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", AppCompatSeekBar.class);
    target.mValueDistance = Utils.findRequiredViewAsType(source, R.id.value_distance, "field 'mValueDistance'", TextView.class);
    target.mLinearRadio = Utils.findRequiredViewAsType(source, R.id.linear_radio, "field 'mLinearRadio'", LinearLayout.class);
    // Bound as a plain View, so no type check is made.
    target.mvRadioBusqueda = Utils.findRequiredView(source, R.id.vRadioBusqueda, "field 'mvRadioBusqueda'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguracionFragment target = this.target;
    // Guards against a second unbind; target is cleared first so the check fails on repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActualCity = null;
    target.mAllowLocation = null;
    target.mSeekBar = null;
    target.mValueDistance = null;
    target.mLinearRadio = null;
    target.mvRadioBusqueda = null;

    actualCityView.setOnClickListener(null);
    actualCityView = null;
    allowLocationView.setOnClickListener(null);
    allowLocationView = null;
  }
}
