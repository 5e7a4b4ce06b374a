/*
 * Declares the callbacks the cinemas presenter uses to drive loading, the list and full-screen
 * errors.
 */
package mx.com.ia.cinepolis4.ui.cinemas;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface CinemasView extends BaseMvpView {
    void showLoading();
    void hideLoading();
    void showCinemas();
    void showFullScreenError(String error);
}
