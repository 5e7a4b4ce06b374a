/*
 * Binds the seat selection fragment's view fields to views found by id in a source view, and nulls
 * them again on unbind. Construction must happen before the fields are used, and unbind may run
 * only once per binding object.
 */
package mx.com.ia.cinepolis4.ui.compra.seats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisTextView;

public class SeatSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private SeatSelectionFragment target;

  @UiThread
  public SeatSelectionFragment_ViewBinding(SeatSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted field name goes into that error message.
    target.entradasLayout = Utils.findRequiredViewAsType(source, R.id.content_expand, "field 'entradasLayout'", RelativeLayout.class);
    target.icoArrow = Utils.findRequiredViewAsType(source, R.id.img_expand_collapse, "field 'icoArrow'", ImageView.class);
    target.lblTickets = Utils.findRequiredViewAsType(source, R.id.label_tipo_boletos, "field 'lblTickets'", CinepolisTextView.class);
    target.btnAtras = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnAtras'", Button.class);
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.seatsView = Utils.findRequiredViewAsType(source, R.id.seats_view, "field 'seatsView'", LinearLayout.class);
    target.seatStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_seat_status, "field 'seatStatus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeatSelectionFragment target = this.target;
    // A second call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the fragment stops holding views from a layout that is being
    // discarded.
    target.entradasLayout = null;
    target.icoArrow = null;
    target.lblTickets = null;
    target.btnAtras = null;
    target.btnAdelante = null;
    target.seatsView = null;
    target.seatStatus = null;
  }
}
