/*
 * Shows the intro layout as an AlertDialog with the intro style. While building it, the dialog
 * stores false under the "first.time" preference key.
 */
package mx.com.ia.cinepolis4.ui.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class IntroAppDialog extends DialogFragment {




    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_intro_app, null);
        ButterKnife.bind(this, view);
        ((CinepolisApplication)getActivity().getApplication()).getPreferences().saveBoolean("first.time", false);
        // The "first.time" flag is already saved as false by this point, at creation rather than
        // on dismissal. The cast above requires the activity's application to be the app's own
        // Application subclass.
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(view)
                .create();
    }


}
