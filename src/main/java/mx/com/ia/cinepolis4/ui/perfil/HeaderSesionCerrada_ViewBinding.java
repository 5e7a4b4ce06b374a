/*
 * Connects HeaderSesionCerrada to its inflated layout. The constructor looks up both required
 * views, casts them into the fragment's fields, and attaches click listeners that call crearCuenta
 * and showSignin. Two fields keep the clicked views so that unbind can detach their listeners and
 * drop every reference.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class HeaderSesionCerrada_ViewBinding implements Unbinder {
  private HeaderSesionCerrada target;

  private View view2131755726;

  private View view2131755727;

  @UiThread
  public HeaderSesionCerrada_ViewBinding(final HeaderSesionCerrada target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // its message.
    view = Utils.findRequiredView(source, R.id.crear_perfil, "field 'mCrearPerfil' and method 'crearCuenta'");
    target.mCrearPerfil = Utils.castView(view, R.id.crear_perfil, "field 'mCrearPerfil'", Button.class);
    view2131755726 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.crearCuenta();
      }
    });
    view = Utils.findRequiredView(source, R.id.ya_tengo_cuenta, "field 'mYaTengoCuenta' and method 'showSignin'");
    target.mYaTengoCuenta = Utils.castView(view, R.id.ya_tengo_cuenta, "field 'mYaTengoCuenta'", TextView.class);
    view2131755727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSignin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderSesionCerrada target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCrearPerfil = null;
    target.mYaTengoCuenta = null;

    view2131755726.setOnClickListener(null);
    view2131755726 = null;
    view2131755727.setOnClickListener(null);
    view2131755727 = null;
  }
}
