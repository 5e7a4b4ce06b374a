/*
 * Connects a DialogSearchMovie to its inflated layout: the constructor looks up five views by id,
 * stores them in the dialog's fields and attaches a click handler to the clear icon, and unbind
 * undoes all of it. A lookup throws when the view has the wrong type, and the message names the
 * field or method it was meant for.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of DialogSearchMovie that the class marks with @BindView and @OnClick; each id is required.
 */
public class DialogSearchMovie_ViewBinding implements Unbinder {
  private DialogSearchMovie target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View viewimg_clear;

  @UiThread
  public DialogSearchMovie_ViewBinding(final DialogSearchMovie target, View source) {
    this.target = target;

    View view;
    target.mInputSearch = Utils.findRequiredViewAsType(source, R.id.input_search, "field 'mInputSearch'", EditText.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mRecyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent_searchs, "field 'mRecyclerViewRecentSearch'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    // The same img_clear view is looked up again for the click handler; the debouncing listener
    // drops taps that follow another too closely.
    view = Utils.findRequiredView(source, R.id.img_clear, "method 'onClickClearSearch'");
    viewimg_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSearchMovie target = this.target;
    // Clearing target first means a second unbind finds null and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputSearch = null;
    target.mRecyclerViewSearch = null;
    target.mRecyclerViewRecentSearch = null;
    target.mToolbar = null;
    target.imgClear = null;
    viewimg_clear.setOnClickListener(null);
    viewimg_clear = null;
  }
}
