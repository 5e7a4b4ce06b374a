/*
 * ButterKnife binding that looks up the confirm-purchase screen's views inside a source view,
 * stores them in the fragment's fields, and clears them on unbind. The constructor runs on the UI
 * thread and must get a view that holds every listed id. unbind may run once, after which the
 * fragment holds none of these views. The fields form groups: payment and totals, a loading
 * overlay, the session details, and expandable sections for tickets, glasses and food. Each
 * expandable section has an expand icon, a detail container, a separator, a description and a
 * price.
 */
package com.ia.alimentoscinepolis.ui.compra.confirmar;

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

import com.ia.alimentoscinepolis.R;

public class ConfirmarCompraFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null on unbind, which is how a second unbind is detected.
   */
  private ConfirmarCompraFragment target;

  @UiThread
  public ConfirmarCompraFragment_ViewBinding(ConfirmarCompraFragment target, View source) {
    this.target = target;

    target.btnPagar = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPagar'", Button.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNombre'", TextView.class);
    target.tvMetodoPago = Utils.findRequiredViewAsType(source, R.id.tv_metodo_pago, "field 'tvMetodoPago'", TextView.class);
    target.tvDetallePago = Utils.findRequiredViewAsType(source, R.id.tv_detalle_pago, "field 'tvDetallePago'", TextView.class);
    // The field named checkBoxTYC holds a SwitchCompat, so the fragment must use it through the
    // switch's compound-button API.
    target.checkBoxTYC = Utils.findRequiredViewAsType(source, R.id.switchTerminos, "field 'checkBoxTYC'", SwitchCompat.class);
    target.tvTYC = Utils.findRequiredViewAsType(source, R.id.tv_label_tyc, "field 'tvTYC'", TextView.class);
    target.poster = Utils.findRequiredViewAsType(source, R.id.poster, "field 'poster'", ImageView.class);
    target.tvTaxLabel = Utils.findRequiredViewAsType(source, R.id.confirmacion_tax_label, "field 'tvTaxLabel'", TextView.class);
    // The loading overlay is a container and its message text, bound so the fragment can show and
    // hide them while a payment call runs.
    target.llLoadingContainer = Utils.findRequiredViewAsType(source, R.id.confirmar_compra_loading_container, "field 'llLoadingContainer'", LinearLayout.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.confirmar_compra_horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
    target.tvTotalEntradas = Utils.findRequiredViewAsType(source, R.id.tv_total_entradas, "field 'tvTotalEntradas'", TextView.class);
    target.tvBoletosMovieName = Utils.findRequiredViewAsType(source, R.id.tv_movie_name, "field 'tvBoletosMovieName'", TextView.class);
    target.tvBoletosCinemaName = Utils.findRequiredViewAsType(source, R.id.tv_cinema_name, "field 'tvBoletosCinemaName'", TextView.class);
    target.tvFecha = Utils.findRequiredViewAsType(source, R.id.tv_fecha, "field 'tvFecha'", TextView.class);
    target.tvBoletosFuncion = Utils.findRequiredViewAsType(source, R.id.tv_boletos_funcion, "field 'tvBoletosFuncion'", TextView.class);
    target.tvBoletosAsientos = Utils.findRequiredViewAsType(source, R.id.tv_boletos_asientos, "field 'tvBoletosAsientos'", TextView.class);
    target.tvBoletosSala = Utils.findRequiredViewAsType(source, R.id.tv_boletos_sala, "field 'tvBoletosSala'", TextView.class);
    // The tickets section is bound as expand icon, separator, detail container, description and
    // price. The glasses and food sections below have the same shape, though their fields bind in
    // a different order.
    target.tickets_expand = Utils.findRequiredViewAsType(source, R.id.tickets_expand, "field 'tickets_expand'", ImageView.class);
    // Separators are bound with findRequiredView and no class, so the fields take any View and
    // only the id's presence is checked.
    target.tickets_separator = Utils.findRequiredView(source, R.id.tickets_separator, "field 'tickets_separator'");
    target.tickets_detail = Utils.findRequiredViewAsType(source, R.id.tickets_detail, "field 'tickets_detail'", LinearLayout.class);
    target.tickets_description = Utils.findRequiredViewAsType(source, R.id.tickets_description, "field 'tickets_description'", TextView.class);
    target.tickets_price = Utils.findRequiredViewAsType(source, R.id.tickets_price, "field 'tickets_price'", TextView.class);
    target.gafas_expand = Utils.findRequiredViewAsType(source, R.id.gafas_expand, "field 'gafas_expand'", ImageView.class);
    target.gafas_detail = Utils.findRequiredViewAsType(source, R.id.gafas_detail, "field 'gafas_detail'", LinearLayout.class);
    target.gafas_separator = Utils.findRequiredView(source, R.id.gafas_separator, "field 'gafas_separator'");
    target.gafas_description = Utils.findRequiredViewAsType(source, R.id.gafas_description, "field 'gafas_description'", TextView.class);
    target.gafas_price = Utils.findRequiredViewAsType(source, R.id.gafas_price, "field 'gafas_price'", TextView.class);
    // Row containers with ids item_gafas through item_alimentos are bound apart from their inner
    // views, so each whole row can be addressed on its own.
    target.ly_gafas = Utils.findRequiredViewAsType(source, R.id.item_gafas, "field 'ly_gafas'", LinearLayout.class);
    target.ly_entradas = Utils.findRequiredViewAsType(source, R.id.item_entradas, "field 'ly_entradas'", LinearLayout.class);
    target.ly_sesion = Utils.findRequiredViewAsType(source, R.id.item_sesion, "field 'ly_sesion'", LinearLayout.class);
    target.ly_butacas = Utils.findRequiredViewAsType(source, R.id.item_butacas, "field 'ly_butacas'", LinearLayout.class);
    target.ly_sala = Utils.findRequiredViewAsType(source, R.id.item_sala, "field 'ly_sala'", LinearLayout.class);
    target.ly_alimentos = Utils.findRequiredViewAsType(source, R.id.item_alimentos, "field 'ly_alimentos'", LinearLayout.class);
    target.alimentos_detail = Utils.findRequiredViewAsType(source, R.id.alimentos_detail, "field 'alimentos_detail'", LinearLayout.class);
    target.tvTotalAlimentos = Utils.findRequiredViewAsType(source, R.id.tv_total_alimentos, "field 'tvTotalAlimentos'", TextView.class);
    target.alimentos_expand = Utils.findRequiredViewAsType(source, R.id.alimentos_expand, "field 'alimentos_expand'", ImageView.class);
    target.alimentos_description = Utils.findRequiredViewAsType(source, R.id.alimentos_description, "field 'alimentos_description'", TextView.class);
    target.alimentos_price = Utils.findRequiredViewAsType(source, R.id.alimentos_price, "field 'alimentos_price'", TextView.class);
    target.alimentos_separator = Utils.findRequiredView(source, R.id.alimentos_separator, "field 'alimentos_separator'");
    target.tvFoodsMessage = Utils.findRequiredViewAsType(source, R.id.tv_foods_message, "field 'tvFoodsMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmarCompraFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPagar = null;
    target.tvTotal = null;
    target.tvNombre = null;
    target.tvMetodoPago = null;
    target.tvDetallePago = null;
    target.checkBoxTYC = null;
    target.tvTYC = null;
    target.poster = null;
    target.tvTaxLabel = null;
    target.llLoadingContainer = null;
    target.tvLoadingMessage = null;
    target.tvTotalEntradas = null;
    target.tvBoletosMovieName = null;
    target.tvBoletosCinemaName = null;
    target.tvFecha = null;
    target.tvBoletosFuncion = null;
    target.tvBoletosAsientos = null;
    target.tvBoletosSala = null;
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
    target.ly_gafas = null;
    target.ly_entradas = null;
    target.ly_sesion = null;
    target.ly_butacas = null;
    target.ly_sala = null;
    target.ly_alimentos = null;
    target.alimentos_detail = null;
    target.tvTotalAlimentos = null;
    target.alimentos_expand = null;
    target.alimentos_description = null;
    target.alimentos_price = null;
    target.alimentos_separator = null;
    target.tvFoodsMessage = null;
  }
}
