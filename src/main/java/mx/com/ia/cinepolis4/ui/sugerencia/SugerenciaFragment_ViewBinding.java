/*
 * Wires the ten view fields of SugerenciaFragment to their views in a given layout. unbind nulls
 * them again so the fragment no longer holds the view tree.
 */
package mx.com.ia.cinepolis4.ui.sugerencia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SugerenciaFragment_ViewBinding implements Unbinder {
  private SugerenciaFragment target;

  @UiThread
  public SugerenciaFragment_ViewBinding(SugerenciaFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type, so the layout must contain all ten views.
    target.goToMenu = Utils.findRequiredViewAsType(source, R.id.goToMenu, "field 'goToMenu'", Button.class);
    target.buyTickets = Utils.findRequiredViewAsType(source, R.id.buyTickets, "field 'buyTickets'", Button.class);
    target.tv_movie_name = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tv_movie_name'", TextView.class);
    target.tv_cinema_name = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tv_cinema_name'", TextView.class);
    target.img_poster_movie = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'img_poster_movie'", ImageView.class);
    target.product_images = Utils.findRequiredViewAsType(source, R.id.product_images, "field 'product_images'", RecyclerView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.tv_datetime, "field 'tv_datetime'", TextView.class);
    target.tv_showticketsn = Utils.findRequiredViewAsType(source, R.id.tv_showticketsn, "field 'tv_showticketsn'", TextView.class);
    target.tv_showtime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tv_showtime'", TextView.class);
    // The field tv_seats is bound to the view with id tv_showseatssn.
    target.tv_seats = Utils.findRequiredViewAsType(source, R.id.tv_showseatssn, "field 'tv_seats'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SugerenciaFragment target = this.target;
    // Unbind works once: the first call nulls target, so a repeat throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code reading any of these fields gets null.
    target.goToMenu = null;
    target.buyTickets = null;
    target.tv_movie_name = null;
    target.tv_cinema_name = null;
    target.img_poster_movie = null;
    target.product_images = null;
    target.tv_datetime = null;
    target.tv_showticketsn = null;
    target.tv_showtime = null;
    target.tv_seats = null;
  }
}
