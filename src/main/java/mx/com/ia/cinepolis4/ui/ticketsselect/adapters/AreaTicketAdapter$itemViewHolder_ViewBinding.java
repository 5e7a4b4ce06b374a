/*
 * Copies the area-name TextView and the nested tickets RecyclerView from a row view into the
 * holder's fields, and sets them back to null on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class AreaTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private AreaTicketAdapter.itemViewHolder target;

  @UiThread
  public AreaTicketAdapter$itemViewHolder_ViewBinding(AreaTicketAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout with these view types, or the lookup throws while the
    // holder is being built.
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.ticket_area, "field 'tvAreaName'", TextView.class);
    target.recyclerViewTickets = Utils.findRequiredViewAsType(source, R.id.tickets, "field 'recyclerViewTickets'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaTicketAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvAreaName = null;
    target.recyclerViewTickets = null;
  }
}
