/*
 * Connects VoucherFragment to its layout. It stores the folio EditText in the fragment's field and
 * puts a debounced click listener on the proceed button that calls proceedToFolioTickets. unbind
 * undoes both steps and may run only once.
 */
package mx.com.ia.cinepolis4.ui.ticketsselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  /**
   * Keeps a reference to the button so unbind can remove its listener.
   */
  private View view2131755236;

  @UiThread
  public VoucherFragment_ViewBinding(final VoucherFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view id is missing from the layout or is not an EditText.
    target.etFolioNumber =
        Utils.findRequiredViewAsType(source, R.id.folio_number, "field 'etFolioNumber'",
            EditText.class);
    view = Utils.findRequiredView(source, R.id.folio_proceed_btn, "method 'proceedToFolioTickets'");
    view2131755236 = view;
    // The debouncing listener ignores a second click that arrives straight after the first, so a
    // double tap does not set the result and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToFolioTickets();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFolioNumber = null;

    view2131755236.setOnClickListener(null);
    view2131755236 = null;
  }
}
