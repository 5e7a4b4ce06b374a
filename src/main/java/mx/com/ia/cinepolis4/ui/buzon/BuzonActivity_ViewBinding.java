/*
 * Looks up each view field of BuzonActivity under a root view, and throws if an id is missing or
 * the view has the wrong type. It also sends clicks on the send button to enviar. unbind reverses
 * this: it nulls every field and detaches the click listener, and it may run only once.
 */
package mx.com.ia.cinepolis4.ui.buzon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fr.ganfra.materialspinner.MaterialSpinner;

import mx.com.ia.cinepolis4.R;

public class BuzonActivity_ViewBinding implements Unbinder {
  private BuzonActivity target;

  private View viewEnviar;

  @UiThread
  public BuzonActivity_ViewBinding(BuzonActivity target) {
    // With no root given, the window's decor view is used, so the search covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuzonActivity_ViewBinding(final BuzonActivity target, View source) {
    this.target = target;

    View view;
    target.mBuzonContainer = Utils.findRequiredViewAsType(source, R.id.buzon_container, "field 'mBuzonContainer'", LinearLayout.class);
    target.mTollbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mTollbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", EditText.class);
    target.spTypeMessage = Utils.findRequiredViewAsType(source, R.id.spinner_type_message, "field 'spTypeMessage'", MaterialSpinner.class);
    target.spServices = Utils.findRequiredViewAsType(source, R.id.spinner_services, "field 'spServices'", MaterialSpinner.class);
    target.spCities = Utils.findRequiredViewAsType(source, R.id.spinner_cities, "field 'spCities'", MaterialSpinner.class);
    target.spComplex = Utils.findRequiredViewAsType(source, R.id.spinner_complex, "field 'spComplex'", MaterialSpinner.class);
    // The send button is found once and kept in viewEnviar so that unbind can remove its click
    // listener.
    view = Utils.findRequiredView(source, R.id.enviar, "field 'mEnviar' and method 'enviar'");
    target.mEnviar = Utils.castView(view, R.id.enviar, "field 'mEnviar'", Button.class);
    viewEnviar = view;
    // The debouncing listener ignores rapid repeat taps, which limits duplicate enviar calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enviar();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BuzonActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running against fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuzonContainer = null;
    target.mTollbar = null;
    target.mName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mMessage = null;
    target.spTypeMessage = null;
    target.spServices = null;
    target.spCities = null;
    target.spComplex = null;
    target.mEnviar = null;

    viewEnviar.setOnClickListener(null);
    viewEnviar = null;
  }
}
