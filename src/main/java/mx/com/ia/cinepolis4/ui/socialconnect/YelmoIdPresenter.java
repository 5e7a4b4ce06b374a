/*
 * Drives the email/password and Facebook login screen. Each login method shows loading, builds an
 * OAuth request and hands it to the shared YelmoIdInteractor. The interactor answers through the
 * listener callbacks registered in the constructor: token, profile, temporary-password error or
 * exception. Preferences carry state between these calls. A Facebook token sets
 * KEY_REFRESH_FRIENDS, a later profile with a live Facebook session sends a friends refresh, and
 * that refresh's success clears the flag. Separate Firebase methods register the device push token
 * and switch topic notifications.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.util.Patterns;

import com.facebook.AccessToken;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.connection.domain.FirebaseInteractor;
import com.ia.alimentoscinepolis.models.AddFirebaseTokenRequest;
import com.ia.alimentoscinepolis.models.EnableTopicNotificationsRequest;
import com.ia.alimentoscinepolis.models.responses.AddFirebaseTokenResponse;
import com.ia.alimentoscinepolis.models.responses.EnableTopicNotificationsResponse;
import com.ia.alimentoscinepolis.utils.PreferencesHelper;

import io.appflate.droidmvp.SimpleDroidMVPPresenter;

import javax.inject.Inject;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.domain.YelmoIdInteractor;
import mx.com.ia.cinepolis4.models.OAuthTokenResponse;
import mx.com.ia.cinepolis4.models.ProfileResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.AuthTokenRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.MainResponse;
import mx.com.ia.cinepolis4.ui.socialconnect.models.OAuthFacebookRequest;
import mx.com.ia.cinepolis4.ui.socialconnect.models.RefreshFriendsRequest;

public class YelmoIdPresenter extends SimpleDroidMVPPresenter<YelmoIdView, YelmoIdModel>
        implements YelmoIdInteractor.OnYelmoId,
        FirebaseInteractor.EnableNotification,
        FirebaseInteractor.AddToken,
        YelmoIdInteractor.RefreshFriendsListener,
        YelmoIdInteractor.SignupListener
{
    private PreferencesHelper preferencesHelper;
    private YelmoIdInteractor mYelmoIdInteractor;
    private FirebaseInteractor mFirebaseInteractor;


    /**
     * Results from both interactors reach this presenter only through the listeners set here, so
     * these registrations must happen before any request is sent.
     */
    @Inject
    public YelmoIdPresenter(YelmoIdInteractor yelmoIdInteractor, FirebaseInteractor firebaseInteractor) {
        mYelmoIdInteractor = yelmoIdInteractor;
        mYelmoIdInteractor.setListener(this);
        mYelmoIdInteractor.setRefreshFriendsListener(this);
        mYelmoIdInteractor.setSignupListener(this);
        mFirebaseInteractor = firebaseInteractor;
        mFirebaseInteractor.setEnableNotificationListener(this);
        // Preferences come from the App singleton, so they are shared with every other user of
        // getPrefs().
        preferencesHelper = App.getInstance().getPrefs();
    }

    /**
     * Nothing is sent when validation fails or no view is attached, and isValidUser has already
     * shown the reason. Validation sees the raw text, but the trimmed username and password are
     * what get sent. The country code is passed through as given.
     */
    public void loginYelmoId(String user, String password, String ountryCode){
        if (isValidUser(user, password) && getMvpView() != null){
            if (getMvpView() != null) {
                getMvpView().showLoading();
            }
            AuthTokenRequest request = new AuthTokenRequest();
            request.setUsername(user.trim());
            request.setPassword(password.trim());
            request.setCountryCode(ountryCode);
            request.setGrantType("password");
            request.setClientsecret("YOUR_CLIENT_SECRET");
            request.setClientId("YOUR_CLIENT_ID");
            // Stores on the presentation model, when one is present, that this session used email
            // login rather than Facebook.
            if (getPresentationModel()  != null ){
                getPresentationModel().setSignWithFacebook(false);
            }
            mYelmoIdInteractor.call(request);
        }
    }


    /**
     * Unlike loginYelmoId, this does no validation and sends even with no view attached. The
     * country comes from the saved "current.country" preference and defaults to "ES".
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
        if (getPresentationModel() != null) {
            getPresentationModel().setSignWithFacebook(true);
        }
        mYelmoIdInteractor.signinFB(request);
    }

    /**
     * Sync flags for cards and purchases are set only when a view is attached and the response is
     * non-null. Loading is not hidden here; onGetProfile or an error callback hides it.
     */
    @Override
    public void onGetToken(OAuthTokenResponse response) {
        if (getMvpView() != null && response != null){
            preferencesHelper.saveBoolean("KEY_SYNC_CARDS",true);
            preferencesHelper.saveBoolean("KEY_SYNC_PURCHASES",true);
            getMvpView().onToken(response);
        }
    }

    /**
     * The profile reaches the view whether or not a friends refresh is sent, and without waiting
     * for that refresh to finish.
     */
    @Override
    public void onGetProfile(ProfileResponse profileResponse) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            // A refresh needs both a non-empty token in the Facebook SDK's current session and
            // KEY_REFRESH_FRIENDS, which onGetTokenFacebook set. The profile's email serves as the
            // id in the request.
            if (AccessToken.getCurrentAccessToken() != null
                    && AccessToken.getCurrentAccessToken().getToken() != null
                    && !AccessToken.getCurrentAccessToken().getToken().isEmpty()
                    && preferencesHelper.getBoolean("KEY_REFRESH_FRIENDS", false)) {
                RefreshFriendsRequest refreshFriendsRequest = new RefreshFriendsRequest();
                refreshFriendsRequest.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
                refreshFriendsRequest.setCountryCode(preferencesHelper.getString("current.country","ES"));
                refreshFriendsRequest.setYelmoID(profileResponse.getEmail());
                mYelmoIdInteractor.refreshFriends(refreshFriendsRequest);
            }
            getMvpView().onShowDataProfile(profileResponse);
        }
    }

    /**
     * Any login failure ends loading and is shown as a profile error using the exception's
     * message, which Java allows to be null.
     */
    @Override
    public void onYelmoIdException(Exception e) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onShowDataProfileError(e.getMessage());
        }
    }

    /**
     * Hides loading before passing the server's temporary-password message to the view.
     */
    @Override
    public void onPasswordTempError(String message) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            if (getMvpView() != null){
                getMvpView().onPasswordTempError(message);
            }
        }
    }

    /**
     * Sets the flag that onGetProfile checks before it sends a friends refresh.
     */
    @Override
    public void onGetTokenFacebook(){
        preferencesHelper.saveBoolean("KEY_REFRESH_FRIENDS", true );
    }

    @Override
    public void onEnableNotification(EnableTopicNotificationsResponse response) {

    }

    @Override
    public void onEnableNotificationError(Throwable throwable) {

    }

    @Override
    public void onAddToken(AddFirebaseTokenResponse response) {

    }

    @Override
    public void OnAddTokenError(Throwable throwable) {

    }

    /**
     * Clearing the flag stops later profiles from refreshing friends until another Facebook token
     * sets it again.
     */
    @Override
    public void onRefreshFriends() {
        preferencesHelper.saveBoolean("KEY_REFRESH_FRIENDS", false);
    }

    @Override
    public void onErrorRefreshFriends(Exception e) {

    }

    /**
     * A successful Facebook signup is not forwarded to the view. Instead it logs in at once with
     * the user id and token of the Facebook SDK's current session.
     */
    @Override
    public void onFacebookSignup(MainResponse response) {
        loginFacebook(AccessToken.getCurrentAccessToken().getUserId(),AccessToken.getCurrentAccessToken().getToken());
    }

    @Override
    public void onFacebookSignupError(Exception e) {
        if (getMvpView() != null){
            getMvpView().hideLoading();
            getMvpView().onShowDataProfileError(e.getMessage());
        }
    }

    @Override
    public void onYelmoIdSignup(MainResponse message) {

    }

    @Override
    public void onYelmoIdSignupError(Exception e) {

    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown: empty
     * email, then an email that fails Android's EMAIL_ADDRESS pattern, then empty password. For
     * example, an empty user with an empty password shows only the empty-email message.
     */
    private boolean isValidUser(String user, String password){
        boolean result = true;
        if (user.isEmpty()) {
            result = false;
            if (getMvpView() != null){
                getMvpView().showMessage(getMvpView().getContext().getString(R.string.error_empty_email));
            }
        }else if (! Patterns.EMAIL_ADDRESS.matcher(user.toString()).matches()){
            result = false;
            if (getMvpView() != null){
                getMvpView().showMessage(getMvpView().getContext().getString(R.string.error_invalid_email));
            }
        }else if (password.isEmpty()){
            result = false;
            if (getMvpView() != null){
                getMvpView().showMessage(getMvpView().getContext().getString(R.string.error_empty_pass));
            }
       }
        return result;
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
     * Registers the current push token under this app's platform string and the saved country
     * (default "ES"), tagged with the movieYelmo value as given.
     */
    public void addTokenMovieYelmo(String movieYelmo){
        AddFirebaseTokenRequest addFirebaseTokenRequest = new AddFirebaseTokenRequest();
        addFirebaseTokenRequest.setPlataform(App.getInstance().getString(R.string.android_plataform));
        addFirebaseTokenRequest.setCountryCode(preferencesHelper.getString("current.country","ES"));
        addFirebaseTokenRequest.setToken(FirebaseInstanceId.getInstance().getToken());
        addFirebaseTokenRequest.setMovieYelmo(movieYelmo);
        mFirebaseInteractor.addToken(addFirebaseTokenRequest);
    }

    /**
     * Delegates to the interactor's stop().
     */
    public void pause(){
        mYelmoIdInteractor.stop();
    }
}
