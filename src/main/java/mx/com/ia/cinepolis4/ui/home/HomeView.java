/*
 * Home screen view contract that adds nothing to DroidMVPView.
 */
package mx.com.ia.cinepolis4.ui.home;

import io.appflate.droidmvp.DroidMVPView;

public interface HomeView extends DroidMVPView {
}
