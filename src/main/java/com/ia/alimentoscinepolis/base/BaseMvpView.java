/*
 * MVP view contract that also exposes an Android Context to its presenter.
 */
package com.ia.alimentoscinepolis.base;

import android.content.Context;

import io.appflate.droidmvp.DroidMVPView;

public interface BaseMvpView extends DroidMVPView {

    Context getContext();

}
