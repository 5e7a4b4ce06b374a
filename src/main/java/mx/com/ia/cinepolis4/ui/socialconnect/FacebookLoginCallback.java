/*
 * Handles the result of a Facebook login started by SigninFragment. On success it sends an
 * asynchronous Graph "me" request, and when that returns it checks that the current access token
 * holds both the email and user_friends permissions. If either is missing it revokes the app's
 * permissions, logs out and shows an alert. Otherwise it shows the fragment's progress dialog and
 * hands the user id and token to the fragment's presenter. On cancel it also revokes and logs out,
 * then offers to move on to sign-up.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.utils.DialogBuilder;

import org.json.JSONObject;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {


    /**
     * Owning login screen, used for strings, the host activity, the loading dialog, the presenter
     * and sign-up navigation.
     */
    final SigninFragment fragment;

    FacebookLoginCallback(SigninFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // Missing permissions are revoked and the session closed before warning the user
                        if (!AccessToken.getCurrentAccessToken().getPermissions().contains("email")) {
                            // A DELETE on /me/permissions/ revokes the grants. logOut runs in that
                            // request's callback, so the token is still present while the revoke
                            // is sent.
                            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, graphResponse -> LoginManager.getInstance().logOut()).executeAsync();
                            DialogBuilder.showAlertDialog(fragment.getString(R.string.error_permisos_fb_login), fragment.getString(R.string.accept), fragment.getActivity(), true);
                        } else if (!AccessToken.getCurrentAccessToken().getPermissions().contains("user_friends")) {
                            new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, graphResponse -> LoginManager.getInstance().logOut()).executeAsync();
                            DialogBuilder.showAlertDialog(fragment.getString(R.string.error_permisos_friend_list_fb), fragment.getString(R.string.accept), fragment.getActivity(), true);
                        } else {
                            // The presenter reports back through the fragment's view methods, such
                            // as onShowDataProfile or onShowDataProfileError.
                            fragment.showLoading();
                            fragment.getPresenter().loginFacebook(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken());
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // The picture field asks for a 300x300 image and only its url. The callback above reads
        // the token's permissions, not the returned JSON object.
        parameters.putString("fields", "id,birthday,first_name,last_name,email,link,name,picture.width(300).height(300){url}");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Same revoke-then-logout step as when a permission is missing, so a cancelled login
        // leaves no session behind.
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE, graphResponse -> LoginManager.getInstance().logOut()).executeAsync();
        DialogBuilder.showAlertDialog(fragment.getString(R.string.error_permisos_fb), fragment.getString(R.string.accept), fragment.getActivity(), true, new DialogBuilder.SimpleAlertAction() {
            @Override
            public void OnAcept(DialogInterface dialog, int id) {
                // signup starts SignupActivity and finishes the current activity.
                fragment.signup();
            }
        });
    }

    @Override
    public void onError(FacebookException error) {
    }

}
