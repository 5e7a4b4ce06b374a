/*
 * Follows the ButterKnife binder pattern. The constructor looks up eleven views by id under source
 * and writes them into the activity's package-visible fields, and unbind sets every one of them
 * back to null. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set when binding runs. Both the constructors and unbind
 * are annotated for the UI thread.
 */
package mx.com.ia.cinepolis4.ui.movieyelmo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.R;

/**
 * Binds MovieYelmoActivity's views (its retry click is set by the activity itself).
 */
public class MovieYelmoActivity_ViewBinding implements Unbinder {
  /**
   * This is set only between binding and unbind and is null afterwards, which is how a second
   * unbind is detected.
   */
  private MovieYelmoActivity target;

  @UiThread
  public MovieYelmoActivity_ViewBinding(MovieYelmoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieYelmoActivity_ViewBinding(MovieYelmoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or if the view is not of
    // the given class. The quoted field name is used in that error message.
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImg'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", TextView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mSectionsContainer = Utils.findRequiredViewAsType(source, R.id.sections_container, "field 'mSectionsContainer'", ViewPager.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'errorText'", TextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'btnRetry'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieYelmoActivity target = this.target;
    // target is cleared before the fields, which makes unbind work only once. A second call throws
    // IllegalStateException instead of going on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields by the activity throws NullPointerException.
    target.mLoading = null;
    target.mContainer = null;
    target.mToolbar = null;
    target.mProfileImg = null;
    target.mName = null;
    target.mPoints = null;
    target.mTabs = null;
    target.mSectionsContainer = null;
    target.errorText = null;
    target.errorContainer = null;
    target.btnRetry = null;
  }
}
