/*
 * Connects AcercaDeFragment to its views. The constructor looks up the version text and logo by id
 * and hands them to the fragment. It then gives four views a click listener that forwards to
 * showWebView, so one handler serves all of them by checking the view id. unbind reverses all of
 * this.
 */
package mx.com.ia.cinepolis4.ui.acercade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class AcercaDeFragment_ViewBinding implements Unbinder {
  private AcercaDeFragment target;

  private View tvIaView;

  private View tvTycView;

  private View tvAvisoPrivacidadView;

  private View llSoporteView;

  @UiThread
  public AcercaDeFragment_ViewBinding(final AcercaDeFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted description, if the id is missing or the view has
    // the wrong type, so the layout must contain all six views.
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version, "field 'mVersion'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'logo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ia, "method 'showWebView'");
    tvIaView = view;
    // The debouncing listener drops extra clicks that arrive before the first has been handled,
    // which keeps a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebView(p0);
      }
      
    });
    view = Utils.findRequiredView(source, R.id.tv_tyc, "method 'showWebView'");
    tvTycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebView(p0);
      }
      
    });
    view = Utils.findRequiredView(source, R.id.tv_aviso_privacidad, "method 'showWebView'");
    tvAvisoPrivacidadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebView(p0);
      }
      
    });
    view = Utils.findRequiredView(source, R.id.ll_soporte, "method 'showWebView'");
    llSoporteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebView(p0);
      }
      
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcercaDeFragment target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersion = null;
    target.logo = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // fragment.
    tvIaView.setOnClickListener(null);
    tvIaView = null;
    tvTycView.setOnClickListener(null);
    tvTycView = null;
    tvAvisoPrivacidadView.setOnClickListener(null);
    tvAvisoPrivacidadView = null;
    llSoporteView.setOnClickListener(null);
    llSoporteView = null;
  }
}
