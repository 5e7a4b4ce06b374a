/*
 * Callbacks a signup screen implements so its presenter can show and hide loading, then return
 * Facebook or email signup results, profile data, or error message text.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;

public interface SignupView extends BaseMvpView{

    void onFacebookSignup (MainResponse response);
    void onFacebookSignupError(String messageError);
    void onYelmoIdSignup(MainResponse message);
    void onYelmoIdSignupError(String messageError);
    void showLoading();
    void onShowDataProfile(ProfileResponse profileResponse);
    void onShowDataProfileError(String message);
    void hideLoading();
}
