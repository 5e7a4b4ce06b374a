/*
 * View contract that adds getContext, so presenters can turn resource ids into display strings.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.content.Context;

import io.appflate.droidmvp.DroidMVPView;

public interface BaseMvpView extends DroidMVPView {
  Context getContext();
}
