/*
 * Binds the fragment's view fields to the views of its inflated layout and later clears them. The
 * constructor looks up each id under the given root view and assigns the result to the matching
 * DetallePedidoFragment field. unbind nulls every one of those fields and drops the target
 * reference, so it can succeed only once per binding.
 */
package com.ia.alimentoscinepolis.ui.compra.pedido;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class DetallePedidoFragment_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, and that null marks the binding as already cleared.
   */
  private DetallePedidoFragment target;

  /**
   * Must run on the UI thread with a root view that contains every id below.
   * Utils.findRequiredViewAsType fails when an id is absent or the view has another type, and uses
   * the quoted field description in its error message.
   */
  @UiThread
  public DetallePedidoFragment_ViewBinding(DetallePedidoFragment target, View source) {
    this.target = target;

    // Lookups follow the field order in the fragment, so a new @BindView field there needs a
    // matching lookup here and a matching null in unbind.
    target.llDetallePedido = Utils.findRequiredViewAsType(source, R.id.ll_detalle_pedido, "field 'llDetallePedido'", LinearLayout.class);
    target.tvAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_alimentos, "field 'tvAlimentos'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tvFuncion'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_sala, "field 'tvSala'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_asientos, "field 'tvAsientos'", TextView.class);
    target.tvHoraEntrega = Utils.findRequiredViewAsType(source, R.id.tv_hora_entrega, "field 'tvHoraEntrega'", TextView.class);
    target.tvLabelAsientos = Utils.findRequiredViewAsType(source, R.id.tv_label_asientos, "field 'tvLabelAsientos'", TextView.class);
    target.tvLabelHoraEntrega = Utils.findRequiredViewAsType(source, R.id.tv_label_hora_entrega, "field 'tvLabelHoraEntrega'", TextView.class);
    target.tvCodigoConfirmacion = Utils.findRequiredViewAsType(source, R.id.tv_codigo_confirmacion, "field 'tvCodigoConfirmacion'", TextView.class);
    target.tvDescripcionZonaEntrega = Utils.findRequiredViewAsType(source, R.id.description_zona_entrega, "field 'tvDescripcionZonaEntrega'", TextView.class);
    target.imgBarcode = Utils.findRequiredViewAsType(source, R.id.img_barcode, "field 'imgBarcode'", ImageView.class);
    target.llDetalleBoleto = Utils.findRequiredViewAsType(source, R.id.ll_detalle_boleto, "field 'llDetalleBoleto'", LinearLayout.class);
    // From here on come the ticket-section views.
    target.mMovieCoverImageView = Utils.findRequiredViewAsType(source, R.id.movie_cover, "field 'mMovieCoverImageView'", ImageView.class);
    target.mMovieTitleTextView = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'mMovieTitleTextView'", TextView.class);
    target.mComplexNameTextView = Utils.findRequiredViewAsType(source, R.id.complex_name, "field 'mComplexNameTextView'", TextView.class);
    target.mDateValueTextView = Utils.findRequiredViewAsType(source, R.id.date_value, "field 'mDateValueTextView'", TextView.class);
    target.mFunctionTimeTextView = Utils.findRequiredViewAsType(source, R.id.function_time, "field 'mFunctionTimeTextView'", TextView.class);
    target.mSeatsValueTextView = Utils.findRequiredViewAsType(source, R.id.seats_value, "field 'mSeatsValueTextView'", TextView.class);
    target.mTicketsValueTextView = Utils.findRequiredViewAsType(source, R.id.tickets_value, "field 'mTicketsValueTextView'", TextView.class);
    target.mScreenValueTextView = Utils.findRequiredViewAsType(source, R.id.screen_value, "field 'mScreenValueTextView'", TextView.class);
    target.mCodeQR = Utils.findRequiredViewAsType(source, R.id.code_qr, "field 'mCodeQR'", TextView.class);
    target.mImgQR = Utils.findRequiredViewAsType(source, R.id.qr_code_imageview, "field 'mImgQR'", ImageView.class);
    target.mCine = Utils.findRequiredViewAsType(source, R.id.cine, "field 'mCine'", TextView.class);
    target.mTransaction = Utils.findRequiredViewAsType(source, R.id.transaction, "field 'mTransaction'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    // If any lookup fails, the fields assigned before it stay set.
    target.mInformationContainer = Utils.findRequiredViewAsType(source, R.id.information_container, "field 'mInformationContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetallePedidoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the fragment from holding its views after teardown, so code that
    // touches these fields after unbind sees null.
    target.llDetallePedido = null;
    target.tvAlimentos = null;
    target.tvCinemaName = null;
    target.tvMovieName = null;
    target.tvFuncion = null;
    target.tvSala = null;
    target.tvAsientos = null;
    target.tvHoraEntrega = null;
    target.tvLabelAsientos = null;
    target.tvLabelHoraEntrega = null;
    target.tvCodigoConfirmacion = null;
    target.tvDescripcionZonaEntrega = null;
    target.imgBarcode = null;
    target.llDetalleBoleto = null;
    // Ticket-section fields are cleared in the same order they were bound.
    target.mMovieCoverImageView = null;
    target.mMovieTitleTextView = null;
    target.mComplexNameTextView = null;
    target.mDateValueTextView = null;
    target.mFunctionTimeTextView = null;
    target.mSeatsValueTextView = null;
    target.mTicketsValueTextView = null;
    target.mScreenValueTextView = null;
    target.mCodeQR = null;
    target.mImgQR = null;
    target.mCine = null;
    target.mTransaction = null;
    target.mDescription = null;
    target.mInformationContainer = null;
  }
}
