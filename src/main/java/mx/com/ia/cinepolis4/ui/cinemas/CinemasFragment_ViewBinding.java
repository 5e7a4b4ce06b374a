/*
 * Binds the cinemas fragment's views to its fields and wires the retry button's click to the
 * fragment's onClick, then undoes all of it on unbind. The constructor looks up each view by
 * resource id in the given source view and assigns it straight into the fragment's fields. It also
 * keeps the retry view so its listener can be detached later. unbind must be called at most once:
 * it clears every bound field and the retry listener, and after that the object holds no reference
 * to the fragment.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.uber.sdk.android.rides.RideRequestButton;

import mx.com.ia.cinepolis4.R;

public class CinemasFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private CinemasFragment target;

  /**
   * Retry view kept apart from the fragment's field so unbind can remove its click listener even
   * after the field is nulled.
   */
  private View view7f0d003f;

  /**
   * Runs on the UI thread; each required lookup fails with an exception if the id is absent or the
   * view is not of the requested class, and the quoted field text is used in that message.
   */
  @UiThread
  public CinemasFragment_ViewBinding(final CinemasFragment target, View source) {
    this.target = target;

    target.mMapa = Utils.findRequiredViewAsType(source, R.id.mapa, "field 'mMapa'", FrameLayout.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    View view;
    // Retry is fetched once as a plain View and then cast, because the same view is both stored in
    // mRetry and given the click handler.
    view = Utils.findRequiredView(source, R.id.retry, "field 'mRetry' and method 'onClick'");
    target.mRetry = Utils.castView(view, R.id.retry, "field 'mRetry'", Button.class);
    view7f0d003f = view;
    // The debouncing listener filters rapid repeated clicks, so one tap on retry triggers a single
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'mErrorContainer'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    // These two bindings use no type check, so any view class with this id is accepted.
    target.mFiltersContainer = Utils.findRequiredView(source, R.id.filters_container, "field 'mFiltersContainer'");
    target.mRecyclerFilters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'mRecyclerFilters'", RecyclerView.class);
    target.tvUbicacionActual = Utils.findRequiredViewAsType(source, R.id.tv_ubicacion_actual, "field 'tvUbicacionActual'", TextView.class);
    target.btnInitNavigation = Utils.findRequiredViewAsType(source, R.id.btn_init_navigation, "field 'btnInitNavigation'", FloatingActionButton.class);
    target.cvCinemaDetail = Utils.findRequiredViewAsType(source, R.id.container_cinema_detail, "field 'cvCinemaDetail'", CardView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvCinemaAddress = Utils.findRequiredViewAsType(source, R.id.tv_cinema_address, "field 'tvCinemaAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_cinema_disntance, "field 'tvDistance'", TextView.class);
    target.containerUbicacionActual = Utils.findRequiredViewAsType(source, R.id.container_ubicacion_actual, "field 'containerUbicacionActual'", RelativeLayout.class);
    target.cvMenuNavegacion = Utils.findRequiredViewAsType(source, R.id.navigation_map_menu_container, "field 'cvMenuNavegacion'", CardView.class);
    target.googleMapOption = Utils.findRequiredViewAsType(source, R.id.navigation_map_menu_maps, "field 'googleMapOption'", LinearLayout.class);
    target.uberOption = Utils.findRequiredViewAsType(source, R.id.navigation_map_menu_uber, "field 'uberOption'", RideRequestButton.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.navigation_map_menu_cancel, "field 'btnCancel'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvGoToBillboard = Utils.findRequiredViewAsType(source, R.id.tv_cinema_go_billboard, "field 'tvGoToBillboard'", TextView.class);
  }

  /**
   * Subclasses overriding this must call it, since it is the only place the fields and the retry
   * listener are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CinemasFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields, so the binding drops its reference even
    // though the local copy is still used below.
    this.target = null;

    target.mMapa = null;
    target.mErrorText = null;
    target.mRetry = null;
    target.mErrorContainer = null;
    target.mLoading = null;
    target.mFiltersContainer = null;
    target.mRecyclerFilters = null;
    target.tvUbicacionActual = null;
    target.btnInitNavigation = null;
    target.cvCinemaDetail = null;
    target.tvCinemaName = null;
    target.tvCinemaAddress = null;
    target.tvDistance = null;
    target.containerUbicacionActual = null;
    target.cvMenuNavegacion = null;
    target.googleMapOption = null;
    target.uberOption = null;
    target.btnCancel = null;
    target.view = null;
    target.tvGoToBillboard = null;

    // Removing the listener stops the retry view from keeping the fragment reachable through the
    // anonymous handler.
    view7f0d003f.setOnClickListener(null);
    view7f0d003f = null;
  }
}
