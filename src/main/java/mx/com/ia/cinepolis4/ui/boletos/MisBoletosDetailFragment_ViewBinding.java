/*
 * Connects each @BindView field of MisBoletosDetailFragment to the view with the matching id in
 * the inflated layout, and clears those fields again on unbind. ButterKnife.bind(this, view) in
 * the fragment's onCreateView creates this binding, so the fields are usable from onViewCreated
 * on.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MisBoletosDetailFragment target;

  @UiThread
  public MisBoletosDetailFragment_ViewBinding(MisBoletosDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the view is missing or has another type; the quoted
    // field description is used in that error message.
    target.llDatosCompraBoletos = Utils.findRequiredViewAsType(source, R.id.ll_datos_compra_boletos, "field 'llDatosCompraBoletos'", LinearLayout.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.cover_imageview, "field 'imgPoster'", ImageView.class);
    target.imgAccent = Utils.findRequiredViewAsType(source, R.id.img_accent, "field 'imgAccent'", ImageView.class);
    target.movieTitleTexView = Utils.findRequiredViewAsType(source, R.id.movie_title_textview, "field 'movieTitleTexView'", TextView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_textview, "field 'dateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
    target.complexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name_textview, "field 'complexNameTextView'", TextView.class);
    target.llEntradas = Utils.findRequiredViewAsType(source, R.id.ll_entradas, "field 'llEntradas'", LinearLayout.class);
    target.boletos_tv = Utils.findRequiredViewAsType(source, R.id.boletos_tv, "field 'boletos_tv'", TextView.class);
    // The field name differs from the layout id: sala_tv is bound to room_number.
    target.sala_tv = Utils.findRequiredViewAsType(source, R.id.room_number, "field 'sala_tv'", TextView.class);
    target.asientos_tv = Utils.findRequiredViewAsType(source, R.id.asientos_tv, "field 'asientos_tv'", TextView.class);
    target.llDatosCompraAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_datos_compra_alimentos, "field 'llDatosCompraAlimentos'", LinearLayout.class);
    target.rvOrden = Utils.findRequiredViewAsType(source, R.id.rv_orden, "field 'rvOrden'", RecyclerView.class);
    target.llQRBoletos = Utils.findRequiredViewAsType(source, R.id.ll_qr_boletos, "field 'llQRBoletos'", LinearLayout.class);
    target.mCodeQR = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'mCodeQR'", TextView.class);
    target.mImgQR = Utils.findRequiredViewAsType(source, R.id.qr_code_imageview, "field 'mImgQR'", ImageView.class);
    target.llQRAlimentos = Utils.findRequiredViewAsType(source, R.id.ll_qr_alimentos, "field 'llQRAlimentos'", LinearLayout.class);
    target.tvTransactionNumber = Utils.findRequiredViewAsType(source, R.id.tv_transaction_number, "field 'tvTransactionNumber'", TextView.class);
    target.imgQRAlimentos = Utils.findRequiredViewAsType(source, R.id.img_qr_alimentos, "field 'imgQRAlimentos'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MisBoletosDetailFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling every view field lets the destroyed view hierarchy be released while the fragment
    // lives on.
    target.llDatosCompraBoletos = null;
    target.imgPoster = null;
    target.imgAccent = null;
    target.movieTitleTexView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.complexNameTextView = null;
    target.llEntradas = null;
    target.boletos_tv = null;
    target.sala_tv = null;
    target.asientos_tv = null;
    target.llDatosCompraAlimentos = null;
    target.rvOrden = null;
    target.llQRBoletos = null;
    target.mCodeQR = null;
    target.mImgQR = null;
    target.llQRAlimentos = null;
    target.tvTransactionNumber = null;
    target.imgQRAlimentos = null;
  }
}
