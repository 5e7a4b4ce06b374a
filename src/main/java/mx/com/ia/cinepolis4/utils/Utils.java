package mx.com.ia.cinepolis4.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.ia.alimentoscinepolis.utils.BitmapUtils;
import com.ia.alimentoscinepolis.utils.ViewUtils;

/**
 * The food module's view helpers (hideSoftKeyboard, pointToComma) plus the app's own.
 */
public class Utils extends ViewUtils {

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return BitmapUtils.encodeAsBitmap(contents, format, width, height);
    }

    /**
     * Moves the focus to the view and opens the keyboard for it.
     */
    public static void showFocus(Context context, View view) {
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The versionName of the installed app, or "" when the package manager does not know it.
     */
    public static String getVersionNameApp(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
