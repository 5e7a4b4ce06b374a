/*
 * Drives the sign-in and sign-up screens against the server from Screens.server(): e-mail sign-in,
 * an expired session, a rejected password, the reset page, Facebook sign-in and sign-up, and
 * e-mail sign-up followed by sign-in. Each test starts from the profile tab of home through
 * Account. Success is judged by the stored session token, the closing of the screen and the member
 * shown in the profile header.
 */
package mx.com.ia.cinepolis4.ui.socialconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.login.LoginResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.perfil.Account;
import mx.com.ia.cinepolis4.ui.webview.WebViewActivity;

/** Sign in with e-mail or Facebook, reset the password, and sign up. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Searches the whole window of the activity, so the header matches as well as the tab
     * contents.
     */
    private static boolean shows(Activity activity, String text) {
        return Screens.withText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * The empty default stands for no session stored in the preferences.
     */
    private static String token() {
        return CinepolisApplication.getInstance().getPreferences().getString("clubcinepolisid.token", "");
    }

    @Test
    public void signsInWithEmailAndTheProfileShowsTheMember() throws Exception {
        HomeActivityMVP home = Account.signedIn();
        assertTrue(Screens.describe(home), Screens.await(() -> shows(home, "800 puntos")));
        assertTrue(shows(home, "Demo Usuario"));
        // The stored value must carry the "Bearer " scheme prefix; a bare or empty value fails
        // here.
        assertTrue(token().startsWith("Bearer "));
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheProfileStillArrives() throws Exception {
        // The finally below switches this off again, so the setting does not outlive this test
        // even when an assertion fails.
        Screens.server().expireSignIns(true);
        try {
            HomeActivityMVP home = Account.signedIn();
            // The member's name still arriving shows the app got past the expired sign-in.
            assertTrue(Screens.describe(home), Screens.await(() -> shows(home, "Demo Usuario")));
        } finally {
            Screens.server().expireSignIns(false);
        }
    }

    @Test
    public void aWrongPasswordKeepsTheScreenWithTheServersMessageAndNoSession() throws Exception {
        // Signs in by hand rather than with Account.signedIn, which throws when the sign-in screen
        // stays open, as it must here.
        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Ya tengo cuenta");
        SigninActivity signin = Screens.open(Screens.awaitStarted(home));
        Account.type(signin, "Correo electrónico", Account.EMAIL);
        Account.type(signin, "Contraseña", "otra1234");
        Account.press(signin, "Iniciar sesión");
        assertTrue(Screens.describe(signin), Screens.await(() -> shows(signin, "Usuario o contraseña incorrectos")));
        assertFalse(signin.isFinishing());
        assertEquals("", token());
        // Account.find also matches the hint, so the password field is still found after its text
        // is emptied; the next line checks that it was.
        assertNotNull(Account.find(signin.getWindow().getDecorView(), android.widget.EditText.class, "Contraseña"));
        assertEquals("", Account.find(signin.getWindow().getDecorView(), android.widget.EditText.class, "Contraseña").getText().toString());
    }

    @Test
    public void forgotPasswordOpensTheResetPage() throws Exception {
        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Ya tengo cuenta");
        SigninActivity signin = Screens.open(Screens.awaitStarted(home));
        Screens.tap(signin, "¿Olvidaste tu contraseña?");
        // The reset link starts another activity; its target class is checked before the page is
        // opened.
        Intent next = Screens.awaitStarted(signin);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity page = Screens.open(next);
        // The title is awaited rather than checked at once.
        assertTrue(Screens.describe(page), Screens.await(() -> shows(page, "Recuperar contraseña")));
    }

    /**
     * Facebook user without an account: the server answers 92 and the app signs the user up with
     * the same Facebook token, then signs in. The SDK's part (its login screen) ends by handing the
     * token to the app's FacebookLoginCallback, which is what this drives.
     */
    @Test
    public void facebookWithoutAnAccountSignsUpAutomaticallyAndSignsIn() throws Exception {
        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Ya tengo cuenta");
        SigninActivity signin = Screens.open(Screens.awaitStarted(home));
        // The loop keeps the last SigninFragment in the manager's list; the callback below is
        // built on it.
        SigninFragment fragment = null;
        for (Fragment f : signin.getSupportFragmentManager().getFragments()) {
            if (f instanceof SigninFragment) {
                fragment = (SigninFragment) f;
            }
        }
        // Every permission the app asks for, as when the user accepts them all; the same set goes
        // into the token and the login result.
        Set<String> granted = new HashSet<>(Arrays.asList("email", "public_profile", "user_birthday", "user_friends"));
        // The expiry is now plus 3600000 ms, one hour, so the token is still valid while the
        // callback runs; the app id is the app's own Facebook id.
        AccessToken token = new AccessToken("fb-token-1", signin.getString(R.string.facebook_app_id), "1000001", granted,
                Collections.<String>emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600000L), new Date());
        // Set as current for the SDK calls the callback makes; the finally clears it so later
        // tests do not start with it.
        AccessToken.setCurrentAccessToken(token);
        // The SDK's Graph request (/me) goes to the replacement server as its proxy (Screens.server),
        // which answers with this Facebook user's profile.
        try {
            new FacebookLoginCallback(fragment).onSuccess(new LoginResult(token, granted, Collections.<String>emptySet()));
            // The 20-second wait covers the sign-in, the sign-up on the server's answer and the
            // second sign-in before the screen closes.
            assertTrue(Screens.describe(signin), Screens.await(signin::isFinishing, 20000));
        } finally {
            AccessToken.setCurrentAccessToken(null);
        }
        // The session token shows the sign-in after the automatic sign-up finished.
        assertTrue(token().startsWith("Bearer "));
        // Account.backTo pauses and resumes home, as when the sign-in screen closes over it,
        // before the header is checked.
        Account.backTo(home);
        assertTrue(Screens.await(() -> shows(home, "Cerrar sesión")));
    }

    /**
     * Sign-up with Facebook: the SDK's login screen hands the app a token of a Facebook user of the
     * replacement server, as it does when the user grants every permission. The app asks Graph for
     * the profile (the server answers it through its HTTPS proxy), creates the account with the
     * profile's id and signs in with it.
     */
    @Test
    public void signsUpWithFacebookThenSignsIn() throws Exception {
        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Crear cuenta");
        SignupActivity signup = Screens.open(Screens.awaitStarted(home));
        signup.findViewById(R.id.btn_registrar_fb).performClick();
        // Robolectric records the login activity the Facebook button starts for a result instead
        // of running it; that recorded intent is answered below.
        Intent login = shadowOf(signup).getNextStartedActivityForResult().intent;
        Set<String> granted = new HashSet<>(Arrays.asList("email", "public_profile", "user_birthday", "user_friends"));
        AccessToken token = new AccessToken("fb-token-2", signup.getString(R.string.facebook_app_id), "1000002", granted,
                Collections.<String>emptySet(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600000L), new Date());
        // The login screen's answer: the SDK's own token result for the request it was started with.
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // LoginClient$Result.createTokenResult is reached through reflection and setAccessible,
        // and invoked with a null receiver, so the result is built as the SDK builds it from its
        // own request.
        Method result = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        result.setAccessible(true);
        try {
            // Hands the built result back under the same intent with RESULT_OK, as the finished
            // login activity would.
            shadowOf(signup).receiveResult(login, Activity.RESULT_OK,
                    new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.invoke(null, request, token)));
            // The account-created dialog is awaited for up to 20 seconds, since the Graph request
            // and account creation come before it.
            assertTrue(Screens.describe(signup), Screens.await(() -> Screens.dialog() != null
                    && Screens.withText(Screens.dialog().getWindow().getDecorView(), "Cuenta creada con Facebook") != null, 20000));
            // Account.press searches the dialog first, so this presses its accept button, after
            // which sign-up closes.
            Account.press(signup, signup.getString(R.string.accept));
            assertTrue(Screens.describe(signup), Screens.await(signup::isFinishing));
        } finally {
            AccessToken.setCurrentAccessToken(null);
        }
        assertTrue(token().startsWith("Bearer "));
        Account.backTo(home);
        assertTrue(Screens.await(() -> shows(home, "Cerrar sesión")));
        // The account holds the name of the Facebook profile, which the profile's header shows.
        assertTrue(Screens.describe(home), Screens.await(() -> shows(home, "Marta Gil")));
    }

    @Test
    public void signsUpWithEmailThenSignsInWithTheNewAccount() throws Exception {
        HomeActivityMVP home = Account.profile();
        Screens.tap(home, "Crear cuenta");
        SignupActivity signup = Screens.open(Screens.awaitStarted(home));
        Account.type(signup, R.id.et_name, "Lucía");
        Account.type(signup, R.id.et_last_name, "Prieto");
        // Tapping the date field opens a date picker dialog.
        signup.findViewById(R.id.et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) Screens.dialog();
        // DatePicker months count from zero, so 4 is May and the date set is 20 May 1992.
        picker.updateDate(1992, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the picker to close keeps Account.press below from searching the picker
        // instead of the sign-up screen.
        Screens.await(() -> Screens.dialog() == null);
        Account.type(signup, R.id.et_email, "lucia@example.com");
        Account.type(signup, R.id.et_password, "clave123");
        Account.type(signup, R.id.et_confirm_password, "clave123");
        Account.press(signup, "Crear cuenta");
        assertTrue(Screens.describe(signup), Screens.await(() -> Screens.dialog() != null
                && Screens.withText(Screens.dialog().getWindow().getDecorView(), "Cuenta creada") != null));
        Account.press(signup, signup.getString(R.string.accept));
        // Unlike sign-in, the close after accept is checked at once, without a wait.
        assertTrue(signup.isFinishing());

        // Signing in from the same home proves the server kept the e-mail and password just
        // chosen.
        Screens.tap(home, "Ya tengo cuenta");
        SigninActivity signin = Screens.open(Screens.awaitStarted(home));
        Account.type(signin, "Correo electrónico", "lucia@example.com");
        Account.type(signin, "Contraseña", "clave123");
        Account.press(signin, "Iniciar sesión");
        assertTrue(Screens.describe(signin), Screens.await(signin::isFinishing));
        Account.backTo(home);
        // The header shows the first and last names typed at sign-up, joined by a space.
        assertTrue(Screens.describe(home), Screens.await(() -> shows(home, "Lucía Prieto")));
    }
}
