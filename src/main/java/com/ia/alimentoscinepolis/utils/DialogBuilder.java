package com.ia.alimentoscinepolis.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.ia.alimentoscinepolis.App;

import java.util.List;

/**
 * Shows the app's alerts, questions, pickers, progress dialogs and toasts. Each dialog is shown at
 * once and returned, so callers can keep it to dismiss it or listen for its dismissal.
 */
public class DialogBuilder {

    /**
     * Callbacks of a question dialog: its two buttons and its cancellation (back key or a touch
     * outside, when the dialog is cancelable).
     */
    public interface AlertAction {
        void PositiveMethod(DialogInterface dialog, int id);

        void NegativeMethod(DialogInterface dialog, int id);

        void onCancel();
    }

    /**
     * Callback of an alert's only button.
     */
    public interface SimpleAlertAction {
        void OnAcept(DialogInterface dialog, int id);
    }

    public static AlertDialog showAlertDialog(String message, String button, Context context, boolean cancelable) {
        return showAlertDialog(null, message, button, context, cancelable, null);
    }

    public static AlertDialog showAlertDialog(String message, String button, Context context, boolean cancelable, SimpleAlertAction action) {
        return showAlertDialog(null, message, button, context, cancelable, action);
    }

    public static AlertDialog showAlertDialog(String title, String message, String button, Context context, boolean cancelable) {
        return showAlertDialog(title, message, button, context, cancelable, null);
    }

    /**
     * An alert with one button, which closes it and then calls the action, if any. A null title
     * shows none.
     */
    public static AlertDialog showAlertDialog(String title, String message, String button, Context context,
                                              boolean cancelable, final SimpleAlertAction action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (action != null) {
                            action.OnAcept(dialog, id);
                        }
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    public static AlertDialog showQuestionDialog(String message, String positive, String negative, Context context,
                                                 boolean cancelable, AlertAction action) {
        return showQuestionDialog(null, message, positive, negative, context, cancelable, action);
    }

    public static AlertDialog showQuestionDialog(String title, String message, String positive, String negative,
                                                 Context context, boolean cancelable, AlertAction action) {
        return showQuestion(new AlertDialog.Builder(context), title, message, positive, negative, cancelable, action);
    }

    /**
     * Both buttons close the dialog and call their method of the action; cancelling it calls
     * onCancel.
     */
    protected static AlertDialog showQuestion(AlertDialog.Builder builder, String title, String message, String positive,
                                              String negative, boolean cancelable, final AlertAction action) {
        builder.setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        action.PositiveMethod(dialog, id);
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        action.NegativeMethod(dialog, id);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        action.onCancel();
                    }
                });
        if (title != null) {
            builder.setTitle(title);
        }
        return builder.show();
    }

    /**
     * A single-choice list with the checked item marked. Picking an item closes the dialog and
     * passes the item's position to the listener.
     */
    public static AlertDialog showSelectorDialog(String title, List<String> items, Context context, boolean cancelable,
                                                 int checkedItem, final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(items.toArray(new String[items.size()]), checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.onClick(dialog, which);
                    }
                })
                .show();
    }

    /**
     * An indeterminate progress dialog; the caller dismisses it.
     */
    public static ProgressDialog showProgressDialog(String message, Context context, boolean cancelable) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * A short toast on the application context, so it outlives the screen that shows it.
     */
    public static void showToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
