/*
 * Binds ConfirmacionFragment's fields to the views of its layout, covering the payment, movie and
 * session details, the expandable ticket and gafas breakdown rows, the terms switch, and the total
 * and pay button. Unlike the finalized-purchase binding, it wires no click listeners, so the
 * target is the only state it holds. Each lookup throws if its id is missing or the view has
 * another type. unbind nulls every bound field and throws if it is called again.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ConfirmacionFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ConfirmacionFragment target;

  @UiThread
  public ConfirmacionFragment_ViewBinding(ConfirmacionFragment target, View source) {
    this.target = target;

    // Field names often differ from their ids, for example tvFuncion is tv_boletos_funcion and
    // btnPagar is btn_realizar_compra. Renaming a layout id therefore means changing the R.id
    // reference here, not the field.
    target.tvNameUser = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNameUser'", TextView.class);
    target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", TextView.class);
    target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", TextView.class);
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvMovieName'", TextView.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", ImageView.class);
    target.tvTotaEntradas = Utils.findRequiredViewAsType(source, R.id.tv_total_entradas, "field 'tvTotaEntradas'", TextView.class);
    target.tvCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvCinemaName'", TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    target.tvFuncion = Utils.findRequiredViewAsType(source, R.id.tv_boletos_funcion, "field 'tvFuncion'", TextView.class);
    target.tvAsientos = Utils.findRequiredViewAsType(source, R.id.tv_boletos_asientos, "field 'tvAsientos'", TextView.class);
    target.tvSala = Utils.findRequiredViewAsType(source, R.id.tv_boletos_sala, "field 'tvSala'", TextView.class);
    target.tvTotalGafas = Utils.findRequiredViewAsType(source, R.id.tv_total_gafas, "field 'tvTotalGafas'", TextView.class);
    target.ly_gafas = Utils.findRequiredViewAsType(source, R.id.item_gafas, "field 'ly_gafas'", LinearLayout.class);
    target.ly_entradas = Utils.findRequiredViewAsType(source, R.id.item_entradas, "field 'ly_entradas'", LinearLayout.class);
    target.tickets_expand = Utils.findRequiredViewAsType(source, R.id.tickets_expand, "field 'tickets_expand'", ImageView.class);
    // tickets_separator and gafas_separator are bound as plain Views, so any view type under those
    // ids is accepted.
    target.tickets_separator = Utils.findRequiredView(source, R.id.tickets_separator, "field 'tickets_separator'");
    target.tickets_detail = Utils.findRequiredViewAsType(source, R.id.tickets_detail, "field 'tickets_detail'", LinearLayout.class);
    target.tickets_description = Utils.findRequiredViewAsType(source, R.id.tickets_description, "field 'tickets_description'", TextView.class);
    target.tickets_price = Utils.findRequiredViewAsType(source, R.id.tickets_price, "field 'tickets_price'", TextView.class);
    target.gafas_expand = Utils.findRequiredViewAsType(source, R.id.gafas_expand, "field 'gafas_expand'", ImageView.class);
    target.gafas_detail = Utils.findRequiredViewAsType(source, R.id.gafas_detail, "field 'gafas_detail'", LinearLayout.class);
    target.gafas_separator = Utils.findRequiredView(source, R.id.gafas_separator, "field 'gafas_separator'");
    target.gafas_description = Utils.findRequiredViewAsType(source, R.id.gafas_description, "field 'gafas_description'", TextView.class);
    target.gafas_price = Utils.findRequiredViewAsType(source, R.id.gafas_price, "field 'gafas_price'", TextView.class);
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_label_tyc, "field 'tvTYC'", TextView.class);
    // checkBoxTYC is typed SwitchCompat to match the view with id switchTerminos; if that view
    // becomes another widget type, this lookup throws.
    target.checkBoxTYC = Utils.findRequiredViewAsType(source, R.id.switchTerminos, "field 'checkBoxTYC'", SwitchCompat.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPagar'", Button.class);
    target.tvTaxLabel = Utils.findRequiredViewAsType(source, R.id.confirmacion_tax_label, "field 'tvTaxLabel'", TextView.class);
    target.tvFoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_foods_message, "field 'tvFoodsMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmacionFragment target = this.target;
    // A second unbind throws instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment no longer holds references to
    // these views.
    target.tvNameUser = null;
    target.tvMetodoPago = null;
    target.tvDetallePago = null;
    target.tvMovieName = null;
    target.poster = null;
    target.tvTotaEntradas = null;
    target.tvCinemaName = null;
    target.tvFecha = null;
    target.tvFuncion = null;
    target.tvAsientos = null;
    target.tvSala = null;
    target.tvTotalGafas = null;
    target.ly_gafas = null;
    target.ly_entradas = null;
    target.tickets_expand = null;
    target.tickets_separator = null;
    target.tickets_detail = null;
    target.tickets_description = null;
    target.tickets_price = null;
    target.gafas_expand = null;
    target.gafas_detail = null;
    target.gafas_separator = null;
    target.gafas_description = null;
    target.gafas_price = null;
    target.tvTYC = null;
    target.checkBoxTYC = null;
    target.tvTotal = null;
    target.btnPagar = null;
    target.tvTaxLabel = null;
    target.tvFoodsMessage = null;
  }
}
