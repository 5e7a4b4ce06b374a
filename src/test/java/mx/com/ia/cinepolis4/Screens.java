package mx.com.ia.cinepolis4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.OkUrlFactory;

import backend.Backend;
import mx.com.ia.cinepolis4.ui.home.HomeActivityMVP;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

/**
 * Drives the app under Robolectric as a person would: runs the main looper while the app's
 * background requests answer, opens the screens it starts and reads what they show.
 */
public final class Screens {

    private Screens() {
    }

    private static Backend backend;

    /** The replacement server (one for the test run) that the app is pointed at. */
    public static Backend server() {
        if (backend == null) {
            backend = Backend.start();
            // HTTPS URL connections as Android makes them (OkHttp's: a GET sends no body, where the
            // JDK's refuses the Facebook SDK's streamed GET), trusting the server's Graph certificate.
            OkHttpClient https = new OkHttpClient.Builder().sslSocketFactory(backend.graphTls().getSocketFactory(), backend.graphTrust()).build();
            try {
                URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new OkUrlFactory(https).createURLStreamHandler(protocol) : null);
            } catch (Error alreadySet) {
                // set once per process
            }
        }
        System.setProperty("cinepolis.server", backend.url());
        // What outside libraries send on their own (the Facebook SDK's Graph calls) stays on this
        // machine too: the replacement server is their proxy. Its HTTPS proxy answers Graph's host
        // only.
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(scheme.equals("http") ? backend.port() : backend.graphProxyPort()));
        }
        return backend;
    }

    /** The launcher screen, opened as the system opens it. */
    public static Activity launch() throws Exception {
        server();
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The home screen of a returning user who has seen the intro, refused the location and chose
     * Madrid (city 32, Spain): reached from the launcher through the app's own start, once its
     * billboard shows.
     */
    public static HomeActivityMVP home() throws Exception {
        returningUser();
        Activity splash = launch();
        HomeActivityMVP home = open(awaitStarted(splash));
        // The billboard shows once its movies, their schedules and the promotions have arrived.
        await(() -> home.findViewById(R.id.movies) != null && home.findViewById(R.id.movies).isShown()
                && ((ViewGroup) home.findViewById(R.id.movies)).getChildCount() > 0);
        return home;
    }

    /** What the app keeps of that returning user, before it starts. */
    public static void returningUser() {
        PreferencesHelper preferences = CinepolisApplication.getInstance().getPreferences();
        preferences.saveBoolean("Tutorial", true);
        preferences.saveBoolean("location.granted", false);
        preferences.saveBoolean("first.time", false);
        preferences.saveInt("current.city", 32);
        preferences.saveString("current.country", "ES");
        preferences.saveString("current.city.name", "Madrid");
        CinepolisApplication.getInstance().changeCity("32", "ES");
    }

    /** Runs the main looper until the condition holds (30 s at most: a loaded machine is slow). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        return await(condition, 30000);
    }

    public static boolean await(BooleanSupplier condition, int millis) throws InterruptedException {
        for (int i = 0; i < millis / 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The next screen the activity starts, or null if it starts none. The system's permission
     * request, started as an activity too, is no screen of the app: it is passed over.
     */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        return await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction())) ? next[0] : null;
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The dialog on top, if one shows. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The screen's name, title and visible texts, one line. */
    public static String describe(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            texts.append(" || dialog:");
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return activity.getClass().getSimpleName() + " [" + activity.getTitle() + "]" + texts;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.append(" | ").append(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Taps the view that shows the text (on the dialog on top, if one shows), as a finger would. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + describe(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        await(() -> true);
    }

    /** Taps home's tab at the index (its icon; an unselected tab shows no text). */
    public static void tab(HomeActivityMVP home, int index) throws InterruptedException {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_layout);
        // The tab's own view (the custom view's parent) selects it when clicked.
        ((View) tabs.getTabAt(index).getCustomView().getParent()).performClick();
        await(() -> true);
    }

    /** The first visible view of the screen that shows the text. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
