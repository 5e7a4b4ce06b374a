/*
 * Finds eleven views in the fragment's inflated layout by id, casts each one to its widget class
 * and stores it in the matching CardsFragment field. unbind later clears the same fields. The
 * constructor needs the fragment's view hierarchy as source. unbind works only once, because it
 * nulls the target reference before clearing anything.
 */
package mx.com.ia.cinepolis4.ui.tarjetas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class CardsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CardsFragment target;

  @UiThread
  public CardsFragment_ViewBinding(CardsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // with the quoted field name in the message. The layout ids and these casts must change
    // together.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mContent'", RelativeLayout.class);
    target.mAnual_pass = Utils.findRequiredViewAsType(source, R.id.txtv_pase_anual, "field 'mAnual_pass'", TextView.class);
    target.mMovie_yelmo = Utils.findRequiredViewAsType(source, R.id.txtv_moviey, "field 'mMovie_yelmo'", TextView.class);
    target.mCard_yelmo = Utils.findRequiredViewAsType(source, R.id.card_yelmo, "field 'mCard_yelmo'", CardView.class);
    target.mCard_anual = Utils.findRequiredViewAsType(source, R.id.card_pase, "field 'mCard_anual'", CardView.class);
    target.mAdd_card = Utils.findRequiredViewAsType(source, R.id.add_card, "field 'mAdd_card'", Button.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tcc_delete_label, "field 'tvDelete'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'llLoading'", LinearLayout.class);
    target.llBarcode = Utils.findRequiredViewAsType(source, R.id.ll_barcode, "field 'llBarcode'", LinearLayout.class);
    target.tvMovieYelmo = Utils.findRequiredViewAsType(source, R.id.tv_my_cardnumber, "field 'tvMovieYelmo'", TextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes the guard above trip on any later call. Clearing each field
    // then drops the fragment's references to the old views, so the fragment can outlive its view
    // without holding them.
    this.target = null;

    target.mContent = null;
    target.mAnual_pass = null;
    target.mMovie_yelmo = null;
    target.mCard_yelmo = null;
    target.mCard_anual = null;
    target.mAdd_card = null;
    target.tvDelete = null;
    target.llLoading = null;
    target.llBarcode = null;
    target.tvMovieYelmo = null;
    target.imgBarcode = null;
  }
}
