/*
 * Abstract activity base with an injected presenter and preferences helper. It hands the presenter
 * to DroidMVPActivity through createPresenter, inflates the subclass layout in onCreate, and
 * registers itself as App's current activity on every resume.
 */
package mx.com.ia.cinepolis4.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.ia.alimentoscinepolis.App;

import io.appflate.droidmvp.DroidMVPActivity;
import io.appflate.droidmvp.DroidMVPPresenter;
import io.appflate.droidmvp.DroidMVPView;

import java.util.List;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public abstract class BaseActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>> extends DroidMVPActivity<M, V, P>  {


    /**
     * Must be injected before the superclass calls createPresenter, which returns this field
     * unchanged.
     */
    @Inject P presenter;
    @Inject protected PreferencesHelper preferencesHelper;

    protected Dialog dialog;
    protected abstract int getLayout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setCurrentActivity(this);
    }

    @NonNull
    @Override
    protected P createPresenter() {
        return presenter;
    }

    /**
     * Dismisses only when a dialog exists and is showing, so a null or already closed dialog is
     * ignored.
     */
    protected void dissmisDialog() {
        if (dialog!=null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Matches on exact class name, so a subclass of fmType never matches. Returns the first
     * visible match, or null when the list is null or nothing matches.
     */
    public Fragment getCurrentFragment(Class<? extends Fragment> fmType) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible() && fragment.getClass().getName().equals(fmType.getName())) {
                    return fragment;
                }
            }
        }
        return null;
    }


}
