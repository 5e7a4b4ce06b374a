// Stand-in for the droidmvp library (no registry serves it): a support fragment that builds its model and presenter and attaches itself while started.
package io.appflate.droidmvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

/**
 * Same lifecycle as DroidMVPActivity: the view is attached in onStart, when the fragment's views
 * exist, and detached in onStop. getPresenter is public because other classes reach the
 * presenter through the fragment.
 */
public abstract class DroidMVPFragment<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends Fragment implements DroidMVPView {

    private M presentationModel;
    private P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        performFieldInjection();
        presentationModel = MvpState.restore(savedInstanceState, getClass());
        if (presentationModel == null) {
            presentationModel = createPresentationModel();
        }
        presenter = createPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStart() {
        super.onStart();
        presenter.attachView((V) this, presentationModel);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MvpState.save(outState, getClass(), presentationModel);
    }

    public P getPresenter() {
        return presenter;
    }

    protected abstract void performFieldInjection();

    protected abstract P createPresenter();

    protected abstract M createPresentationModel();
}
