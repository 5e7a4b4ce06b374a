/*
 * Looks up every view the tickets-selection screen uses by resource id and stores each one in the
 * matching field of the activity, then nulls all of them on unbind. The one-argument constructor
 * searches the activity's whole window, and the two-argument one searches any given root view.
 * Every lookup is required, so the layout must contain all thirty-one ids with the stated widget
 * types, and unbind may run only once after construction.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.R;

public class TicketsSelectActivity_ViewBinding implements Unbinder {
  private TicketsSelectActivity target;

  @UiThread
  public TicketsSelectActivity_ViewBinding(TicketsSelectActivity target) {
    // The window's decor view is the top of the activity's view tree, so every id in the content
    // layout can be found under it; the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketsSelectActivity_ViewBinding(TicketsSelectActivity target, View source) {
    // Kept so unbind knows which activity to clear; once it is null, the binding is spent.
    this.target = target;

    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view has another type, so one missing view stops the whole binding.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'tickets'", RecyclerView.class);
    target.ticketsConcessions = Utils.findRequiredViewAsType(source, R.id.ticketsConcessions, "field 'ticketsConcessions'", RecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LinearLayout.class);
    // Field names need not match ids: btnAdelante reads btn_next, and the quoted name in the
    // message follows the field, not the id.
    target.btnAdelante = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnAdelante'", Button.class);
    target.tvMaximoTickets = Utils.findRequiredViewAsType(source, R.id.tv_maximo_tickets, "field 'tvMaximoTickets'", TextView.class);
    target.ly_movie_yelmo = Utils.findRequiredViewAsType(source, R.id.movie_yelmo, "field 'ly_movie_yelmo'", LinearLayout.class);
    // The class argument, not the field prefix, decides the type that is checked: this one must be
    // a HorizontalScrollView.
    target.llTicketsType = Utils.findRequiredViewAsType(source, R.id.layout_tickets_type, "field 'llTicketsType'", HorizontalScrollView.class);
    target.llPaseAnual = Utils.findRequiredViewAsType(source, R.id.pase_anual, "field 'llPaseAnual'", LinearLayout.class);
    // The two delete buttons use the CircleImageView library widget, so the layout must declare
    // that class for these ids, while the folio delete icon at delete_folio is a plain ImageView.
    target.deleteMY = Utils.findRequiredViewAsType(source, R.id.delete_movie_yelmo, "field 'deleteMY'", CircleImageView.class);
    target.deletePaseAnual = Utils.findRequiredViewAsType(source, R.id.delete_annual_pass, "field 'deletePaseAnual'", CircleImageView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.tickets_select_total, "field 'llTotal'", LinearLayout.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
    target.llAnualPassContainer = Utils.findRequiredViewAsType(source, R.id.tickets_select_anual_pass_container, "field 'llAnualPassContainer'", LinearLayout.class);
    target.llFolioContainer = Utils.findRequiredViewAsType(source, R.id.tickets_select_folio_container, "field 'llFolioContainer'", LinearLayout.class);
    // pbLoading and loading are separate views: a ProgressBar at progress and a LinearLayout at
    // loading.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbLoading'", ProgressBar.class);
    target.llFolio = Utils.findRequiredViewAsType(source, R.id.folio, "field 'llFolio'", LinearLayout.class);
    target.ivDeleteFolio = Utils.findRequiredViewAsType(source, R.id.delete_folio, "field 'ivDeleteFolio'", ImageView.class);
    target.tvMovieYelmo = Utils.findRequiredViewAsType(source, R.id.movie_yelmo_txt, "field 'tvMovieYelmo'", TextView.class);
    target.tvForYou = Utils.findRequiredViewAsType(source, R.id.for_you_txt, "field 'tvForYou'", TextView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.select_ticketss_txt, "field 'tvInstructions'", TextView.class);
    target.cvMovieYelmo = Utils.findRequiredViewAsType(source, R.id.card_my, "field 'cvMovieYelmo'", CardView.class);
    target.ivMovieYelmo = Utils.findRequiredViewAsType(source, R.id.movie_yelmo_icon_red, "field 'ivMovieYelmo'", ImageView.class);
    target.ivAnnualPass = Utils.findRequiredViewAsType(source, R.id.annual_pass_icon_red, "field 'ivAnnualPass'", ImageView.class);
    target.cvAnnualPass = Utils.findRequiredViewAsType(source, R.id.card_annual_pass, "field 'cvAnnualPass'", CardView.class);
    target.tvAnnualPass = Utils.findRequiredViewAsType(source, R.id.annual_pass_text, "field 'tvAnnualPass'", TextView.class);
    target.ivFolio = Utils.findRequiredViewAsType(source, R.id.folio_icon_red, "field 'ivFolio'", ImageView.class);
    target.cvFolio = Utils.findRequiredViewAsType(source, R.id.card_folio, "field 'cvFolio'", CardView.class);
    target.tvFolio = Utils.findRequiredViewAsType(source, R.id.folio_text, "field 'tvFolio'", TextView.class);
    target.tvLabelTotal = Utils.findRequiredViewAsType(source, R.id.lbl_total, "field 'tvLabelTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsSelectActivity target = this.target;
    // Reading the field into a local before nulling it lets the clears below still reach the
    // activity, while a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference set in the constructor, in the same order, so the activity holds no
    // views after unbind; any field added above must be cleared here too.
    target.mToolbar = null;
    target.tickets = null;
    target.ticketsConcessions = null;
    target.total = null;
    target.loading = null;
    target.btnAdelante = null;
    target.tvMaximoTickets = null;
    target.ly_movie_yelmo = null;
    target.llTicketsType = null;
    target.llPaseAnual = null;
    target.deleteMY = null;
    target.deletePaseAnual = null;
    target.llTotal = null;
    target.tvLoadingMessage = null;
    target.llAnualPassContainer = null;
    target.llFolioContainer = null;
    target.pbLoading = null;
    target.llFolio = null;
    target.ivDeleteFolio = null;
    target.tvMovieYelmo = null;
    target.tvForYou = null;
    target.tvInstructions = null;
    target.cvMovieYelmo = null;
    target.ivMovieYelmo = null;
    target.ivAnnualPass = null;
    target.cvAnnualPass = null;
    target.tvAnnualPass = null;
    target.ivFolio = null;
    target.cvFolio = null;
    target.tvFolio = null;
    target.tvLabelTotal = null;
  }
}
