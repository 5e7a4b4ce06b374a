/*
 * Connects MiPerfilFragment to its inflated layout. The constructor looks up each bound view by
 * id, assigns it to the fragment's field, and attaches click listeners to the settings and logout
 * buttons; unbind undoes all of this. It should be unbound when the view goes away so the fragment
 * holds no references to a destroyed view hierarchy, and a second unbind throws.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public class MiPerfilFragment_ViewBinding implements Unbinder {
  private MiPerfilFragment target;

  private View settingView;
  private View cerrarSesionView;

  /**
   * Runs on the UI thread with the root view of fragment_mi_perfil.
   */
  @UiThread
  public MiPerfilFragment_ViewBinding(final MiPerfilFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout change fails here rather than as a null later.
    target.mHeaderContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'mHeaderContainer'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBgToolbar = Utils.findRequiredViewAsType(source, R.id.bg_toolbar, "field 'mBgToolbar'", ImageView.class);
    target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mLogoutContainer = Utils.findRequiredViewAsType(source, R.id.logout_container, "field 'mLogoutContainer'", LinearLayout.class);
    target.mTitleCustom = Utils.findRequiredViewAsType(source, R.id.title_custom, "field 'mTitleCustom'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.container, "field 'mNestedScroll'", NestedScrollView.class);
    target.modules = Utils.findRequiredViewAsType(source, R.id.modules, "field 'modules'", RecyclerView.class);
    // The two clickable views are kept in fields so that unbind can detach their listeners.
    settingView = Utils.findRequiredView(source, R.id.setting, "method 'settingsConfiguration'");
    // The debouncing listener drops repeat taps that arrive before the first is handled, so one
    // tap opens settings once.
    settingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.settingsConfiguration();
      }
    });
    cerrarSesionView = Utils.findRequiredView(source, R.id.cerrar_sesion, "method 'showOption'");
    cerrarSesionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.showOption();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MiPerfilFragment target = this.target;
    // The target field doubles as the bound flag, and null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderContainer = null;
    target.mToolbar = null;
    target.mBgToolbar = null;
    target.mCollapsingToolbar = null;
    target.mLogoutContainer = null;
    target.mTitleCustom = null;
    target.mAppBarLayout = null;
    target.mNestedScroll = null;
    target.modules = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    settingView.setOnClickListener(null);
    settingView = null;
    cerrarSesionView.setOnClickListener(null);
    cerrarSesionView = null;
  }
}
