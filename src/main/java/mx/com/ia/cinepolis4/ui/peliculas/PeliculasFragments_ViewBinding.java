/*
 * Uses Butter Knife to bind the view fields of PeliculasFragments to views in an inflated layout.
 * The constructor looks up each view by resource id and casts it to its field type. unbind() nulls
 * those same fields so the fragment drops its references to the view hierarchy. Binding happens
 * once in the constructor, and unbind may be called only once afterwards.
 */
package mx.com.ia.cinepolis4.ui.peliculas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import mx.com.ia.cinepolis4.R;

public class PeliculasFragments_ViewBinding implements Unbinder {
  private PeliculasFragments target;

  @UiThread
  public PeliculasFragments_ViewBinding(PeliculasFragments target, View source) {
    this.target = target;

    // The app bar is the only optional lookup, and its field becomes null when R.id.appbar is
    // absent. Each other lookup fails when its id is missing or has the wrong type. The quoted
    // string names the field in that failure message.
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'mPagerIndicator'", PagerIndicator.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mainContainer'", FrameLayout.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeliculasFragments target = this.target;
    // A second unbind() throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.mSlider = null;
    target.mPagerIndicator = null;
    target.swipeRefresh = null;
    target.mainContainer = null;
    target.errorText = null;
    target.btnRetry = null;
    target.errorContainer = null;
  }
}
