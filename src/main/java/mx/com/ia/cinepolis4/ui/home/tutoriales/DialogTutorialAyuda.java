/*
 * Builds the help tutorial dialog from dialog_intro_ayuda and marks KEY_INTRO_AYUDA as true in the
 * application's preferences inside onCreateDialog. The flag is set before the user sees the dialog
 * or closes it. Taps on the container or the close view both dismiss it.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;

public class DialogTutorialAyuda extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_intro_ayuda, null);
        // Binding also wires next and close; the cast that follows requires the application object
        // to be a CinepolisApplication.
        ButterKnife.bind(this, rootView);

        ((CinepolisApplication)(getActivity().getApplication()))
                .getPreferences().saveBoolean("KEY_INTRO_AYUDA", true);

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

    @OnClick(R.id.container)
    public void next(){
        dismiss();
    }

    @OnClick(R.id.close)
    public void close(){
        dismiss();
    }

}
