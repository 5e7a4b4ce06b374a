package mx.com.ia.cinepolis4.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * The food module's dialogs (inherited, with the same AlertAction and SimpleAlertAction), plus
 * snackbars and the light-themed question dialog of the app.
 */
public class DialogBuilder extends com.ia.alimentoscinepolis.utils.DialogBuilder {

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void showSnackbarLong(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static AlertDialog showQuestionDialogMode(String message, String positive, String negative, Context context,
                                                     boolean cancelable, AlertAction action) {
        return showQuestionDialogMode(null, message, positive, negative, context, cancelable, action);
    }

    /**
     * The same question dialog as showQuestionDialog, drawn in the device's light dialog theme.
     */
    public static AlertDialog showQuestionDialogMode(String title, String message, String positive, String negative,
                                                     Context context, boolean cancelable, AlertAction action) {
        return showQuestion(new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT),
                title, message, positive, negative, cancelable, action);
    }
}
