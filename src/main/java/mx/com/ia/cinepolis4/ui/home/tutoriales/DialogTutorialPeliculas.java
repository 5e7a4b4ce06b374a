/*
 * Walks through a three-panel movies tutorial in which each container tap hides the current panel
 * and reveals the next. The third tap dismisses the dialog. KEY_INTRO_PELICULAS is saved as true
 * on creation, and a PreferencesHelper passed to setPreferences receives a second flag when the
 * tutorial is completed.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import mx.com.ia.cinepolis4.CinepolisApplication;
import mx.com.ia.cinepolis4.R;
import mx.com.ia.cinepolis4.ui.utils.PreferencesHelper;

public class DialogTutorialPeliculas extends DialogFragment {

    @BindView(R.id.rl_step_1)
    RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2)
    RelativeLayout rlStep2;
    @BindView(R.id.rl_step_3)
    RelativeLayout rlStep3;

    /**
     * Incremented after every container tap, including the one that dismisses; values above 3
     * match no case, so later taps change nothing else.
     */
    private int step = 1;
    private PreferencesHelper preferences;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_intro_peliculas, null);
        ButterKnife.bind(this, rootView);

        ((CinepolisApplication)(getActivity().getApplication()))
                .getPreferences().saveBoolean("KEY_INTRO_PELICULAS", true);

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

    /**
     * Must be called before the third tap for the completion flag to be written; if it is never
     * set, finishing skips that write.
     */
    public  void setPreferences(PreferencesHelper preferences){
        this.preferences = preferences;
    }

    @OnClick(R.id.container)
    public void next(){
        // Example: on the first tap, step is 1, so panel 1 hides, panel 2 shows and step becomes
        // 2.
        switch (step){
            case 1:
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlStep2.setVisibility(View.GONE);
                rlStep3.setVisibility(View.VISIBLE);
                break;
            case 3:
                dismiss();
                if (preferences != null) {
                    preferences.saveBoolean("is.peliculas.tutorial.active", false);
                }
                break;
        }

        step++;
    }

    @OnClick(R.id.close)
    public void close(){
        dismiss();
    }

}
