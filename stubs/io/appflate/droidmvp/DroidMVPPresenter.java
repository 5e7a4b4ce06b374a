// Stand-in for the droidmvp library (no registry serves it): a presenter that a view attaches to with its model.
package io.appflate.droidmvp;

public interface DroidMVPPresenter<V extends DroidMVPView, M> {

    void attachView(V mvpView, M presentationModel);

    void detachView();

    void onDestroy();
}
