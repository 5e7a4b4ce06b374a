/*
 * Callbacks a login screen implements so its presenter can toggle loading, deliver the issued
 * token and profile, and show validation or error text.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.base.BaseMvpView;

public interface YelmoIdView extends BaseMvpView{
    void onToken(OAuthTokenResponse response);
    void showLoading();
    void onShowDataProfile(ProfileResponse profileResponse);
    void onShowDataProfileError(String message);
    void hideLoading();
    void showMessage(String stringResource);
    void onPasswordTempError(String error);
}
