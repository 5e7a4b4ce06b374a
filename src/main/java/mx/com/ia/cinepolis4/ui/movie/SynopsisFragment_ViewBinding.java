/*
 * Connects SynopsisFragment's view fields to views in its inflated layout, then clears them again.
 * The constructor looks up each id in the source view and casts it to the field's type. unbind
 * drops the target reference and sets every bound field back to null, so it may run only once per
 * binding.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class SynopsisFragment_ViewBinding implements Unbinder {
  private SynopsisFragment target;

  @UiThread
  public SynopsisFragment_ViewBinding(SynopsisFragment target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the id is missing or
    // the view has another type.
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.synopsis = Utils.findRequiredViewAsType(source, R.id.synopsis, "field 'synopsis'", TextView.class);
    target.castContainer = Utils.findRequiredViewAsType(source, R.id.cast_container, "field 'castContainer'", GridLayout.class);
    target.castCard = Utils.findRequiredViewAsType(source, R.id.cast_card, "field 'castCard'", CardView.class);
    target.imgDuracion = Utils.findRequiredViewAsType(source, R.id.img_duracion, "field 'imgDuracion'", ImageView.class);
    target.imgGenero = Utils.findRequiredViewAsType(source, R.id.img_genero, "field 'imgGenero'", ImageView.class);
    target.mSeparador = Utils.findRequiredViewAsType(source, R.id.separador, "field 'mSeparador'", ImageView.class);
    target.tvFechaEstreno = Utils.findRequiredViewAsType(source, R.id.tv_fecha_estreno, "field 'tvFechaEstreno'", TextView.class);
    target.mCardSinopsis = Utils.findRequiredViewAsType(source, R.id.card_sinopsis, "field 'mCardSinopsis'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SynopsisFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.duration = null;
    target.genre = null;
    target.rating = null;
    target.synopsis = null;
    target.castContainer = null;
    target.castCard = null;
    target.imgDuracion = null;
    target.imgGenero = null;
    target.mSeparador = null;
    target.tvFechaEstreno = null;
    target.mCardSinopsis = null;
  }
}
