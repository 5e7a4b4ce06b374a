/*
 * Drives the signup screen. Email and Facebook signup requests go to the YelmoIdInteractor, and
 * their success and error callbacks reach SignupView before loading is hidden. The presenter also
 * registers as the login and friends-refresh listener, so a login started by loginFacebook reports
 * its token and profile here too. That handling uses the same preference keys as YelmoIdPresenter:
 * KEY_SYNC_CARDS, KEY_SYNC_PURCHASES and KEY_REFRESH_FRIENDS. Here, though, the token is not
 * passed to the view, and login failures appear as email signup errors. Firebase methods register
 * the push token and switch topic notifications.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import com.facebook.AccessToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.OAuthFacebookRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.RefreshFriendsRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupFBOrResetRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.SignupRequest;

public class YelmoSignUpPresenter extends SimpleDroidMVPPresenter<SignupView, YelmoIdModel>
            implements YelmoIdInteractor.SignupListener,
            YelmoIdInteractor.OnYelmoId,
            YelmoIdInteractor.RefreshFriendsListener,
            FirebaseInteractor.EnableNotification
{

    private static final String TAG = "YelmoSignUpPresenter";

    private YelmoIdInteractor interactor;
    private FirebaseInteractor mFirebaseInteractor;
    private PreferencesHelper preferencesHelper;

    /**
     * Registering as signup, login and friends-refresh listener must happen before any request,
     * since the interactor reports results only through these listeners.
     */
    @Inject
    public YelmoSignUpPresenter(YelmoIdInteractor interactor, FirebaseInteractor firebaseInteractor) {
        this.interactor = interactor;
        this.interactor.setSignupListener(this);
        this.interactor.setListener(this);
        this.interactor.setRefreshFriendsListener(this);
        mFirebaseInteractor = firebaseInteractor;
        mFirebaseInteractor.setEnableNotificationListener(this);
        preferencesHelper = App.getInstance().getPrefs();
    }

    /**
     * The caller's request object is changed, not copied: its country is overwritten with the
     * saved "current.country" (default "ES") before sending.
     */
    public void sendSignUpYelmoId(SignupRequest request){
        if (getMvpView() != null){
            getMvpView().showLoading();
        }
        request.setCountryCode(preferencesHelper.getString("current.country","ES"));
        interactor.signUpWithYelmoId(request);
    }

    /**
     * The access token comes from the Facebook SDK's current session rather than from a parameter,
     * so a Facebook session must exist before this is called.
     */
    public void sendSingUpFB(String userId){
        if (getMvpView() != null){
            getMvpView().showLoading();
        }
        SignupFBOrResetRequest request = new SignupFBOrResetRequest();
        request.setCountryCode(preferencesHelper.getString("current.country","ES"));
        request.setUserId(userId);
        request.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
        interactor.signUpWithFB(request);
    }

    /**
     * The view gets the result first and then loading is hidden. A null response skips both steps.
     */
    @Override
    public void onFacebookSignup(MainResponse response) {
        if (getMvpView() != null && response != null){
            getMvpView().onFacebookSignup(response);
            getMvpView().hideLoading();
        }
    }

    /**
     * Passes the exception's message, then hides loading.
     */
    @Override
    public void onFacebookSignupError(Exception e) {
        if (getMvpView() != null){
            getMvpView().onFacebookSignupError(e.getMessage());
            getMvpView().hideLoading();
        }
    }

    /**
     * Like the Facebook case, a null response skips both the delivery and the hideLoading call.
     */
    @Override
    public void onYelmoIdSignup(MainResponse response) {
        if (getMvpView() != null && response != null){
            getMvpView().onYelmoIdSignup(response);
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onYelmoIdSignupError(Exception e) {
        if (getMvpView() != null){
            getMvpView().onYelmoIdSignupError(e.getMessage());
            getMvpView().hideLoading();
        }
    }

    /**
     * Delegates to the interactor's stop().
     */
    public void pause(){
        interactor.stop();
    }

    /**
     * Unlike the login presenter's version, this sets no presentation-model flag. The token and
     * profile come back through onGetToken and onGetProfile.
     */
    public void loginFacebook(String userID, String accessToken ){
        if (getMvpView() != null){
            getMvpView().showLoading();
        }
        OAuthFacebookRequest request = new OAuthFacebookRequest();
        request.setUserID(userID);
        request.setAccessToken(accessToken);
        request.setCountryCode(preferencesHelper.getString("current.country","ES"));
        request.setGrantType("facebook");
        request.setClientSecret("YOUR_CLIENT_SECRET");
        request.setClientID("YOUR_CLIENT_ID");
        interactor.signinFB(request);
    }

    /**
     * The push token is read from FirebaseInstanceId at call time and sent with the given flag and
     * country.
     */
    public void enableNotification(boolean enable, String countryCode){
        EnableTopicNotificationsRequest enableTopicNotificationsRequest = new EnableTopicNotificationsRequest();
        enableTopicNotificationsRequest.setToken(FirebaseInstanceId.getInstance().getToken());
        enableTopicNotificationsRequest.setCountryCode(countryCode);
        enableTopicNotificationsRequest.setEnable(enable);
        mFirebaseInteractor.enableNotification(enableTopicNotificationsRequest);
    }

    /**
     * Sends the current push token with the platform string, the saved country (default "ES") and
     * the movieYelmo value as given.
     */
    public void addTokenMovieYelmo(String movieYelmo){
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        addFirebaseTokenRequest.setCountryCode(preferencesHelper.getString("current.country","ES"));
        addFirebaseTokenRequest.setToken(FirebaseInstanceId.getInstance().getToken());
        addFirebaseTokenRequest.setMovieYelmo(movieYelmo);
        mFirebaseInteractor.addToken(addFirebaseTokenRequest);
    }

    @Override
    public void onEnableNotification(EnableTopicNotificationsResponse response) {

    }

    @Override
    public void onEnableNotificationError(Throwable throwable) {

    }

    /**
     * Only sets the card and purchase sync flags. It runs even with no view attached, and the
     * token is not forwarded.
     */
    @Override
    public void onGetToken(OAuthTokenResponse response) {
        preferencesHelper.saveBoolean("KEY_SYNC_CARDS",true);
        preferencesHelper.saveBoolean("KEY_SYNC_PURCHASES",true);
    }

    /**
     * Follows the same friends-refresh rule as YelmoIdPresenter: a non-empty token in the Facebook
     * SDK session plus KEY_REFRESH_FRIENDS. Unlike there, loading is not hidden here.
     */
    @Override
    public void onGetProfile(ProfileResponse profileResponse) {
        if (getMvpView() != null){
            if (AccessToken.getCurrentAccessToken() != null
                    && AccessToken.getCurrentAccessToken().getToken() != null
                    && !AccessToken.getCurrentAccessToken().getToken().isEmpty()
                    && preferencesHelper.getBoolean("KEY_REFRESH_FRIENDS", false)) {
                RefreshFriendsRequest refreshFriendsRequest = new RefreshFriendsRequest();
                refreshFriendsRequest.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
                refreshFriendsRequest.setCountryCode(preferencesHelper.getString("current.country","ES"));
                refreshFriendsRequest.setYelmoID(profileResponse.getEmail());
                interactor.refreshFriends(refreshFriendsRequest);
            }
            getMvpView().onShowDataProfile(profileResponse);
        }
    }

    /**
     * Login failures appear on this screen as email signup errors, followed by hideLoading.
     */
    @Override
    public void onYelmoIdException(Exception e) {
        if (getMvpView() != null){
            getMvpView().onYelmoIdSignupError(e.getMessage());
            getMvpView().hideLoading();
        }
    }

    @Override
    public void onPasswordTempError(String message) {

    }

    /**
     * Sets the flag that the next onGetProfile checks before it refreshes friends.
     */
    @Override
    public void onGetTokenFacebook(){
        preferencesHelper.saveBoolean("KEY_REFRESH_FRIENDS", true );
    }

    /**
     * Clears the flag so friends are not refreshed again until another Facebook token sets it.
     */
    @Override
    public void onRefreshFriends() {
        preferencesHelper.saveBoolean("KEY_REFRESH_FRIENDS", false);
    }

    @Override
    public void onErrorRefreshFriends(Exception e) {

    }
}
