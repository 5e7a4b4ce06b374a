/*
 * Connects a fragment's view fields to views in its inflated layout and releases them later. The
 * constructor looks up four required views by id and casts each to its field's type. unbind sets
 * those fields and the stored target to null, so the fragment keeps no view references.
 */
package mx.com.ia.cinepolis4.ui.boletos;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mx.com.ia.cinepolis4.R;

public class MisBoletosFragment_ViewBinding implements Unbinder {
  private MisBoletosFragment target;

  @UiThread
  public MisBoletosFragment_ViewBinding(MisBoletosFragment target, View source) {
    this.target = target;

    // A missing id makes this lookup fail with an error that quotes the field description string.
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mainContent'",
        RelativeLayout.class);
    target.mRecyclerBoletos = Utils.findRequiredViewAsType(source, R.id.rv_mis_boletos, "field 'mRecyclerBoletos'", RecyclerView.class);
    target.mMsgBoletos = Utils.findRequiredViewAsType(source, R.id.ll_no_hay_boletos, "field 'mMsgBoletos'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mis_boletos_progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisBoletosFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContent = null;
    target.mRecyclerBoletos = null;
    target.mMsgBoletos = null;
    target.mProgressBar = null;
  }
}
