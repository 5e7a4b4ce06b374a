/*
 * Attaches the sixteen views of a MisComprasAdapter purchase row to the holder's fields by id, and
 * detaches them in unbind. The constructor needs the inflated purchase row as source. Any id that
 * is absent or has another view type makes the lookup fail while the holder is being built. unbind
 * nulls target first and throws on a second call, so the fields can be cleared only once. After
 * that the holder's view fields are null and must not be touched.
 */
package mx.com.ia.cinepolis4.ui.boletos.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisComprasAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MisComprasAdapter.ViewHolder target;

  @UiThread
  public MisComprasAdapter$ViewHolder_ViewBinding(MisComprasAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mainContent is the layout that MisComprasAdapter later uses as the anchor for its undo
    // Snackbar.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'mainContent'", LinearLayout.class);
    target.imgAlimentos = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgAlimentos'", ImageView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'imgPoster'", ImageView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    target.movieTitleTexView = Utils.findRequiredViewAsType(source, R.id.movie_title_textview, "field 'movieTitleTexView'", TextView.class);
    // imgAccent receives a different accent drawable in onBindViewHolder depending on the kind of
    // purchase.
    target.imgAccent = Utils.findRequiredViewAsType(source, R.id.img_accent, "field 'imgAccent'", ImageView.class);
    target.llDatosBoletos = Utils.findRequiredViewAsType(source, R.id.ll_datos_boletos, "field 'llDatosBoletos'", LinearLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.complexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name_textview, "field 'complexNameTextView'", TextView.class);
    target.boletos_tv = Utils.findRequiredViewAsType(source, R.id.boletos_tv, "field 'boletos_tv'", TextView.class);
    // The field sala_tv is bound to the room_number id, so any change to the layout must keep that
    // id for this lookup to succeed.
    target.sala_tv = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'sala_tv'", TextView.class);
    target.asientos_tv = Utils.findRequiredViewAsType(source, R.id.asientos_tv, "field 'asientos_tv'", TextView.class);
    // llDatosAlimentos, tvTitleAlimentos and tvDescripcionAlimentos together form the food block.
    // It is shown for food-only orders and for tickets that carry a food order.
    target.llDatosAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_alimentos, "field 'llDatosAlimentos'", LinearLayout.class);
    target.tvTitleAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_title_alimentos, "field 'tvTitleAlimentos'", TextView.class);
    target.tvDescripcionAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_alimentos_description, "field 'tvDescripcionAlimentos'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisComprasAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.imgAlimentos = null;
    target.imgPoster = null;
    target.imgMenu = null;
    target.movieTitleTexView = null;
    target.imgAccent = null;
    target.llDatosBoletos = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.complexNameTextView = null;
    target.boletos_tv = null;
    target.sala_tv = null;
    target.asientos_tv = null;
    target.llDatosAlimentos = null;
    target.tvTitleAlimentos = null;
    target.tvDescripcionAlimentos = null;
  }
}
