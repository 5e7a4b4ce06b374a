/*
 * Wires the loyalty-card screen's views to its fragment. It looks up the card field, the main
 * container and the previous/next buttons in the given root view. Each text change in the card
 * field goes to onLoyatyChange, and debounced clicks on the two buttons go to onBack and onNext.
 * The constructor runs once per inflated view, and unbind reverses every step, detaching the
 * watcher and click listeners and clearing the fragment's fields.
 */
package mx.com.ia.cinepolis4.ui.compra.formapago;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.widgets.CinepolisEditText;

public class LoyatlyDataFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private LoyatlyDataFragment target;

  private View loyaltyCardView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener only removes the same
   * object that was added.
   */
  private TextWatcher loyaltyCardTextWatcher;

  private View btnPreviousView;

  private View btnNextView;

  @UiThread
  public LoyatlyDataFragment_ViewBinding(final LoyatlyDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.et_loyalty_card, "field 'loyaltyCard' and method 'onLoyatyChange'");
    target.loyaltyCard = Utils.castView(view, R.id.et_loyalty_card, "field 'loyaltyCard'", CinepolisEditText.class);
    loyaltyCardView = view;
    loyaltyCardTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // onTextChanged delivers a CharSequence, which is cast to Editable before being handed to
        // the fragment; the names passed in only label the error if the cast fails.
        target.onLoyatyChange(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onLoyatyChange", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(loyaltyCardTextWatcher);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "method 'onBack'");
    btnPreviousView = view;
    // DebouncingOnClickListener collapses a rapid burst of clicks, so a double tap calls onBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNext'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoyatlyDataFragment target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loyaltyCard = null;
    target.mContainer = null;

    ((TextView) loyaltyCardView).removeTextChangedListener(loyaltyCardTextWatcher);
    loyaltyCardTextWatcher = null;
    loyaltyCardView = null;

    // Dropping the listener stops the button from keeping a reference to the fragment after
    // unbind.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
