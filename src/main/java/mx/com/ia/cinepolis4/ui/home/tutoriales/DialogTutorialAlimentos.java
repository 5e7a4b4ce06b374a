/*
 * Builds the food tutorial dialog from dialog_intro_alimentos and saves KEY_INTRO_ALIMENTOS as
 * true each time the dialog is created. The flag is therefore stored before the user reads or
 * closes it. A tap on either the container or the close view dismisses the dialog.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ia.alimentoscinepolis.App;
import com.ia.alimentoscinepolis.models.Cinema;

import mx.com.ia.cinepolis4.R;

public class DialogTutorialAlimentos extends DialogFragment {

    @BindView(R.id.title)
    TextView tvTitle;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_intro_alimentos, null);
        ButterKnife.bind(this, rootView);
        Cinema cinema = (Cinema)App.getInstance().getPrefs().getSerializable("CINEMA_SELECTED");

        App.getInstance().getPrefs().saveBoolean("KEY_INTRO_ALIMENTOS",true);

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

    /**
     * ButterKnife.bind wires both handlers, and the container and close views act the same way.
     */
    @OnClick(R.id.container)
    public void next(){
        dismiss();
    }

    @OnClick(R.id.close)
    public void close(){
        dismiss();
    }

}
