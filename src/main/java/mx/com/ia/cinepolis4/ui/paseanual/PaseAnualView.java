package mx.com.ia.cinepolis4.ui.paseanual;

import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

/**
 * Screen contract for annual pass entry. Progress and result callbacks come from
 * PaseAnualPresenter.
 */
public interface PaseAnualView extends BaseMvpView {

    void showProgress();

    void hideProgress();

    /**
     * Invoked when the annual pass has been validated
     */
    void onPaseAnualValidado();

    /**
     * Invoked when there is an error validating the annual pass
     * @param errorMessage Error message
     */
    void onValidaPasesError(String errorMessage);

    /**
     * Fills in the pass number stored by an earlier validation.
     */
    void setAnnualPass(String number);
}
