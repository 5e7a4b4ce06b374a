package mx.com.ia.cinepolis4.ui.perfil;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import mx.com.ia.cinepolis4.Screens;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.socialconnect.SigninActivity;

/**
 * What the account jobs share: the profile tab of home, typing into a field, pressing a button and
 * coming back to a screen, and a signed-in demo user (demo@example.com of the replacement server).
 */
public final class Account {

    public static final String EMAIL = "demo@example.com";
    public static final String PASSWORD = "demo1234";

    private Account() {
    }

    /** Home on its profile tab, the movies tutorial closed (a finger taps the fourth tab icon). */
    public static HomeActivityMVP profile() throws Exception {
        HomeActivityMVP home = Screens.home();
        if (Screens.dialog() != null) {
            Screens.tap(home, "Cerrar");
        }
        TabLayout tabs = find(home.getWindow().getDecorView(), TabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), "Perfil") != null);
        // The first visit shows the profile tutorial; it is closed as a person closes it.
        Screens.await(() -> Screens.dialog() != null, 5000);
        for (int i = 0; i < 5 && Screens.dialog() != null; i++) {
            Screens.tap(home, "Cerrar");
        }
        return home;
    }

    /** The profile tab after signing in with the demo user through the sign-in screen. */
    public static HomeActivityMVP signedIn() throws Exception {
        HomeActivityMVP home = profile();
        Screens.tap(home, "Ya tengo cuenta");
        SigninActivity signin = Screens.open(Screens.awaitStarted(home));
        type(signin, "Correo electrónico", EMAIL);
        type(signin, "Contraseña", PASSWORD);
        press(signin, "Iniciar sesión");
        if (!Screens.await(signin::isFinishing)) {
            throw new AssertionError("sign-in did not close: " + Screens.describe(signin));
        }
        backTo(home);
        Screens.await(() -> Screens.withText(home.getWindow().getDecorView(), "Cerrar sesión") != null);
        return home;
    }

    /** Types into the field that shows the hint. */
    public static void type(Activity activity, String hint, String text) {
        EditText field = find(activity.getWindow().getDecorView(), EditText.class, hint);
        if (field == null) {
            throw new AssertionError("no field \"" + hint + "\" on " + Screens.describe(activity));
        }
        field.setText(text);
    }

    /** Types into the field with the id (a field whose hint its layout shows). */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Presses the button that shows the text (a title with the same text is not a button). */
    public static void press(Activity activity, String text) throws InterruptedException {
        View root = Screens.dialog() != null ? Screens.dialog().getWindow().getDecorView() : activity.getWindow().getDecorView();
        Button button = find(root, Button.class, text);
        if (button == null) {
            throw new AssertionError("no button \"" + text + "\" on " + Screens.describe(activity));
        }
        button.performClick();
        Screens.await(() -> true);
    }

    /** The screen comes back to the front after the one it started closed. */
    public static void backTo(Activity activity) throws InterruptedException {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        Screens.await(() -> true);
    }

    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first visible view of the type that shows the text or hint (any, when null). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(root) && (text == null || root instanceof TextView
                && (text.contentEquals(((TextView) root).getText()) || text.contentEquals(String.valueOf(((TextView) root).getHint()))))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
