// Stand-in for the droidmvp library (no registry serves it): keeps the attached view and its presentation model.
package io.appflate.droidmvp;

public abstract class SimpleDroidMVPPresenter<V extends DroidMVPView, M> implements DroidMVPPresenter<V, M> {

    private V mvpView;
    private M presentationModel;

    @Override
    public void attachView(V mvpView, M presentationModel) {
        this.mvpView = mvpView;
        this.presentationModel = presentationModel;
    }

    /**
     * The model stays, so a view attached later finds it again.
     */
    @Override
    public void detachView() {
        mvpView = null;
    }

    @Override
    public void onDestroy() {
    }

    public M getPresentationModel() {
        return presentationModel;
    }

    /**
     * Null while no view is attached.
     */
    protected V getMvpView() {
        return mvpView;
    }
}
