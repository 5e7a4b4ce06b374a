/*
 * Wraps SimpleDatePicker in a month-and-year dialog that is created through getInstance. The
 * starting date is stored in the fragment's arguments and read back in onCreateDialog, so the
 * dialog reopens at the same values when the framework recreates the fragment.
 */
package com.ia.alimentoscinepolis.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

/**
 * A dialog with a SimpleDatePicker that opens at the given year and month. Accepting passes the
 * chosen year and zero-based month to the listener; cancelling passes nothing.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    private SimpleDatePicker.OnDateSetListener listener;

    /**
     * This is the only path that sets the arguments onCreateDialog reads; a fragment built with
     * the bare constructor has null arguments, and creating its dialog would throw.
     */
    public static SimpleDatePickerDialogFragment getInstance(int year, int monthOfYear) {
        SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, monthOfYear);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(SimpleDatePicker.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SimpleDatePicker picker = new SimpleDatePicker(getActivity());
        picker.init(getArguments().getInt(ARG_YEAR), getArguments().getInt(ARG_MONTH));
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is a plain field and is not saved with the arguments, so
                        // while it is unset, OK only closes the dialog.
                        if (listener != null) {
                            listener.onDateSet(picker.getYear(), picker.getMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
