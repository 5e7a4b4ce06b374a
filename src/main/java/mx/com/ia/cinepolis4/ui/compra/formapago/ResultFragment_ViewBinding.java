/*
 * Binds a ResultFragment's views from its inflated layout and releases them afterwards. The
 * constructor fills the fragment's poster image, its movie, cinema, showtime, seats, tickets,
 * prices and confirmation-number text views, and its finish button. It must run on the UI thread
 * against the view holding those ids. unbind nulls the same fields and may be called only once.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ResultFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. Null after unbind, which marks the bindings as
   * cleared.
   */
  private ResultFragment target;

  @UiThread
  public ResultFragment_ViewBinding(ResultFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster_movie, "field 'imgPoster'", ImageView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvBoletos = Utils.findRequiredViewAsType(source, R.id.tv_boletos, "field 'tvBoletos'", TextView.class);
    target.tvPrecios = Utils.findRequiredViewAsType(source, R.id.tv_precios, "field 'tvPrecios'", TextView.class);
    target.tvConfirmationNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirmation_number, "field 'tvConfirmationNumber'", TextView.class);
    target.btnFinalizar = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnFinalizar'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment target = this.target;
    // A second unbind fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call hits the
    // check above.
    this.target = null;

    target.imgPoster = null;
    target.tvMovieName = null;
    target.tvCinemaName = null;
    target.tvFuncion = null;
    target.tvAsientos = null;
    target.tvBoletos = null;
    target.tvPrecios = null;
    target.tvConfirmationNumber = null;
    target.btnFinalizar = null;
  }
}
