/*
 * Connects the concessions list's view holder to its row views and later releases them. The
 * constructor looks up five required views in the inflated row by id and stores each one in the
 * holder's field. unbind() clears the same fields and drops the holder, so each binding can be
 * released only once.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class ItemConcessionsAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private ItemConcessionsAdapter.itemViewHolder target;

  @UiThread
  public ItemConcessionsAdapter$itemViewHolder_ViewBinding(ItemConcessionsAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mCantidad = Utils.findRequiredViewAsType(source, R.id.cantidad, "field 'mCantidad'", TextView.class);
    target.mMenos = Utils.findRequiredViewAsType(source, R.id.menos, "field 'mMenos'", Button.class);
    target.mMas = Utils.findRequiredViewAsType(source, R.id.mas, "field 'mMas'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemConcessionsAdapter.itemViewHolder target = this.target;
    // Because this.target is cleared first, a second unbind() call reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mPrice = null;
    target.mCantidad = null;
    target.mMenos = null;
    target.mMas = null;
  }
}
