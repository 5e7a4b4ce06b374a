/*
 * Connects HeaderSesionIniciada to its inflated layout by looking up five required views and
 * storing them, cast to their expected types, in the fragment's fields. No click listeners are
 * attached here, so unbind only clears the target and nulls those fields.
 */
package mx.com.ia.cinepolis4.ui.perfil;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import mx.com.ia.cinepolis4.R;

public class HeaderSesionIniciada_ViewBinding implements Unbinder {
  private HeaderSesionIniciada target;

  @UiThread
  public HeaderSesionIniciada_ViewBinding(HeaderSesionIniciada target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, naming the
    // field in its message.
    target.mProfileImg = Utils.findRequiredViewAsType(source, R.id.profile_img, "field 'mProfileImg'", CircleImageView.class);
    target.mEditProfile = Utils.findRequiredViewAsType(source, R.id.img_edit_profile, "field 'mEditProfile'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'mPoints'", TextView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderSesionIniciada target = this.target;
    // Calling unbind twice throws, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileImg = null;
    target.mEditProfile = null;
    target.mName = null;
    target.mPoints = null;
    target.mLoading = null;
  }
}
