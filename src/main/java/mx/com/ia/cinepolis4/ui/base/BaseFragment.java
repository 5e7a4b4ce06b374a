package mx.com.ia.cinepolis4.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.appflate.droidmvp.DroidMVPFragment;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Base for MVP fragments: inflates getFragmentLayout(), binds its views and then hands the view to
 * initView. The presenter given to the MVP library is the injected field.
 */
public abstract class BaseFragment<M extends Serializable, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPFragment<M, V, P> {

    @Inject P presenter;
    @Inject protected PreferencesHelper preferencesHelper;

    private Unbinder unbinder;

    protected abstract int getFragmentLayout();

    @NonNull
    @Override
    protected P createPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    /**
     * Runs once the layout is inflated and bound. Subclasses set up their views here.
     */
    public void initView(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
