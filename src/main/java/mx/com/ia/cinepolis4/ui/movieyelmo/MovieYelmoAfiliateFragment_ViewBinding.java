/*
 * Wires two click targets in the fragment's root view to its yoLaQuiero and yaTengoTarjeta
 * methods. Each found view is kept in a field so that unbind can later remove its listener. Unbind
 * works only once, because it nulls the target and any second call throws.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MovieYelmoAfiliateFragment_ViewBinding implements Unbinder {
  private MovieYelmoAfiliateFragment target;

  private View view2131755735;

  private View view2131755736;

  @UiThread
  public MovieYelmoAfiliateFragment_ViewBinding(final MovieYelmoAfiliateFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yo_la_quiero, "method 'yoLaQuiero'");
    view2131755735 = view;
    // The debouncing listener drops taps that arrive right after an accepted one, so a quick
    // double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yoLaQuiero();
      }
    });
    view = Utils.findRequiredView(source, R.id.ya_tengo_tarjeta, "method 'yaTengoTarjeta'");
    view2131755736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yaTengoTarjeta();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755735.setOnClickListener(null);
    view2131755735 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
  }
}
