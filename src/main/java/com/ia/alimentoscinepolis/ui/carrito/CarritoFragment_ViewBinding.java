/*
 * Connects the cart fragment's widget fields to views in an inflated layout, and later releases
 * them. The constructor looks up each view by resource id under source and stores it in the
 * matching field of target. unbind nulls every one of those fields and forgets target, so the
 * fragment keeps no references to a destroyed view tree. The constructor must be called before the
 * fields are used. unbind may be called only once per binding.
 */
package com.ia.alimentoscinepolis.ui.carrito;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ia.alimentoscinepolis.R;

public class CarritoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind sets it to null; that null marks the binding as spent.
   */
  private CarritoFragment target;

  /**
   * Runs on the UI thread. Each required lookup throws if its id is absent under source or the
   * view has the wrong type, so a layout lacking any of these ids fails here rather than later
   * with a null field.
   */
  @UiThread
  public CarritoFragment_ViewBinding(CarritoFragment target, View source) {
    this.target = target;

    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.carrito_productos_recycler, "field 'rvProducts'", RecyclerView.class);
    target.btnPurchase = Utils.findRequiredViewAsType(source, R.id.btn_realizar_compra, "field 'btnPurchase'", Button.class);
    target.ivTicketMovie = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_movie, "field 'ivTicketMovie'", ImageView.class);
    target.tvTicketCategory = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_category, "field 'tvTicketCategory'", TextView.class);
    target.ivTicketDelete = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_delete, "field 'ivTicketDelete'", ImageView.class);
    target.tvTicketPrice = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_price, "field 'tvTicketPrice'", TextView.class);
    target.tvTicketTitle = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_title, "field 'tvTicketTitle'", TextView.class);
    target.cvTicket = Utils.findRequiredViewAsType(source, R.id.carrito_boleto_card, "field 'cvTicket'", CardView.class);
    // Bound as a plain View with no cast, so any widget type is accepted for this id.
    target.viewCard = Utils.findRequiredView(source, R.id.viewCard, "field 'viewCard'");
    target.cvGafas = Utils.findRequiredViewAsType(source, R.id.carrito_gafas_card, "field 'cvGafas'", CardView.class);
    target.tvGafasPrice = Utils.findRequiredViewAsType(source, R.id.carrito_gafas_price, "field 'tvGafasPrice'", TextView.class);
    target.tvGafasTitle = Utils.findRequiredViewAsType(source, R.id.carrito_gafas_title, "field 'tvGafasTitle'", TextView.class);
    target.ivGafasDelete = Utils.findRequiredViewAsType(source, R.id.carrito_gafas_delete, "field 'ivGafasDelete'", ImageView.class);
    target.tvTicketsPrice = Utils.findRequiredViewAsType(source, R.id.carrito_tickets_price, "field 'tvTicketsPrice'", TextView.class);
    target.tvProdcutsPrice = Utils.findRequiredViewAsType(source, R.id.carrito_products_price, "field 'tvProdcutsPrice'", TextView.class);
    target.tvTaxLabel = Utils.findRequiredViewAsType(source, R.id.carrito_tax_label, "field 'tvTaxLabel'", TextView.class);
    // The resource id begins with an underscore and must keep that spelling to match the layout.
    target.llLoadingContainer = Utils.findRequiredViewAsType(source, R.id._carrito_loading_container, "field 'llLoadingContainer'", LinearLayout.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.carrito_horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.carrito_loading_progress, "field 'pbLoading'", ProgressBar.class);
    target.tvMoreTicket = Utils.findRequiredViewAsType(source, R.id.tv_more_ticket, "field 'tvMoreTicket'", TextView.class);
    target.containerTicktsDetails = Utils.findRequiredViewAsType(source, R.id.container_tickets_details, "field 'containerTicktsDetails'", ConstraintLayout.class);
    target.tvDateTicket = Utils.findRequiredViewAsType(source, R.id.tv_date_ticket, "field 'tvDateTicket'", TextView.class);
    target.tvSesionTicket = Utils.findRequiredViewAsType(source, R.id.tv_sesion_ticket, "field 'tvSesionTicket'", TextView.class);
    target.tvTicketsDetails = Utils.findRequiredViewAsType(source, R.id.tv_tickets_details, "field 'tvTicketsDetails'", TextView.class);
    target.tvSeatsDetails = Utils.findRequiredViewAsType(source, R.id.tv_seats_details, "field 'tvSeatsDetails'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, or the fields below stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarritoFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call is caught by the check above even
    // if the nulling below fails.
    this.target = null;

    // Nulling each field lets the old views be collected while the fragment object lives on; the
    // list must match every field assigned in the constructor.
    target.tvTotal = null;
    target.rvProducts = null;
    target.btnPurchase = null;
    target.ivTicketMovie = null;
    target.tvTicketCategory = null;
    target.ivTicketDelete = null;
    target.tvTicketPrice = null;
    target.tvTicketTitle = null;
    target.cvTicket = null;
    target.viewCard = null;
    target.cvGafas = null;
    target.tvGafasPrice = null;
    target.tvGafasTitle = null;
    target.ivGafasDelete = null;
    target.tvTicketsPrice = null;
    target.tvProdcutsPrice = null;
    target.tvTaxLabel = null;
    target.llLoadingContainer = null;
    target.tvLoadingMessage = null;
    target.pbLoading = null;
    target.tvMoreTicket = null;
    target.containerTicktsDetails = null;
    target.tvDateTicket = null;
    target.tvSesionTicket = null;
    target.tvTicketsDetails = null;
    target.tvSeatsDetails = null;
  }
}
