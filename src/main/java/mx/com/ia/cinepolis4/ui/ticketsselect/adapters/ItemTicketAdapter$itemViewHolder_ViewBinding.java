/*
 * Connects the ticket list's view holder to its row views and later releases them. The constructor
 * looks up six required views by id: the same five row controls as the concessions row, plus the
 * ticket image. It stores each view in the holder's field, and unbind() clears those fields and
 * drops the holder.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemTicketAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ItemTicketAdapter.itemViewHolder target;

  @UiThread
  public ItemTicketAdapter$itemViewHolder_ViewBinding(ItemTicketAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'mCantidad'", TextView.class);
    target.mMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'mMenos'", Button.class);
    target.mMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'mMas'", Button.class);
    target.imgSuperTicket = Utils.findRequiredViewAsType(source, R.id.img_superticket, "field 'imgSuperTicket'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemTicketAdapter.itemViewHolder target = this.target;
    // Because this.target is cleared first, a repeated unbind() hits this check and throws instead
    // of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPrice = null;
    target.mCantidad = null;
    target.mMenos = null;
    target.mMas = null;
    target.imgSuperTicket = null;
  }
}
