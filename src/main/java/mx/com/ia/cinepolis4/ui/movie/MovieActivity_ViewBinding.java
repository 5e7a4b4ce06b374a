/*
 * Assigns MovieActivity's toolbar, tabs, header image, section pager, containers, loading, error
 * and retry views, the play icon and the progress views by looking up each required id. unbind
 * nulls all of them once and throws on a repeated call. No click listeners are attached here.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import mx.com.ia.cinepolis4.R;

/**
 * Binds the views of MovieActivity that the class marks with @BindView and @OnClick; each id is required.
 */
public class MovieActivity_ViewBinding implements Unbinder {
  private MovieActivity target;

  @UiThread
  public MovieActivity_ViewBinding(MovieActivity target) {
    // An activity binds against its window's decor view, so the ids are searched in the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieActivity_ViewBinding(final MovieActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and names the field
    // in the message. A layout change that drops or retypes one of these views therefore fails at
    // bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'mHeaderLayout'", ImageView.class);
    target.mSectionsContainer = Utils.findRequiredViewAsType(source, R.id.sections_container, "field 'mSectionsContainer'", ViewPager.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorText'", TextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
    target.playVideo = Utils.findRequiredViewAsType(source, R.id.play_video, "field 'playVideo'", ImageView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbLoading'", ProgressBar.class);
    target.tvLoadingMessage = Utils.findRequiredViewAsType(source, R.id.horizontal_loading_text, "field 'tvLoadingMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieActivity target = this.target;
    // A null target shows unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the activity keeps no views after unbind. There
    // are no listeners to detach.
    target.mToolbar = null;
    target.mTabs = null;
    target.mHeaderLayout = null;
    target.mSectionsContainer = null;
    target.mContainer = null;
    target.mLoading = null;
    target.btnRetry = null;
    target.errorText = null;
    target.errorContainer = null;
    target.playVideo = null;
    target.pbLoading = null;
    target.tvLoadingMessage = null;
  }
}
