// Stand-in for the droidmvp library (no registry serves it): an activity that builds its model and presenter and attaches itself while started.
package io.appflate.droidmvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * onCreate injects the fields, restores the model saved by onSaveInstanceState (or creates a new
 * one) and takes the presenter. The view is attached in onStart, once the subclass has set up its
 * layout, and detached in onStop.
 */
public abstract class DroidMVPActivity<M, V extends DroidMVPView, P extends DroidMVPPresenter<V, M>>
        extends AppCompatActivity implements DroidMVPView {

    private M presentationModel;
    private P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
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
    protected void onStart() {
        super.onStart();
        presenter.attachView((V) this, presentationModel);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MvpState.save(outState, getClass(), presentationModel);
    }

    protected P getPresenter() {
        return presenter;
    }

    protected abstract void performFieldInjection();

    protected abstract P createPresenter();

    protected abstract M createPresentationModel();
}
