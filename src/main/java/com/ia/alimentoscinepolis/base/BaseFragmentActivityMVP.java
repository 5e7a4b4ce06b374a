package com.ia.alimentoscinepolis.base;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

/**
 * Base for the food module's MVP activities. The presenter given to the MVP library is the
 * injected field, so injection must run before the library asks for it.
 */
public abstract class BaseFragmentActivityMVP<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPActivity<M, V, P> {

    @Inject P presenter;

    @NonNull
    @Override
    protected P createPresenter() {
        return presenter;
    }
}
