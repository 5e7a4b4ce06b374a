/*
 * Shows a profile tutorial whose panels depend on the saved "Settings" configuration.
 * onCreateDialog reads the configuration and flags KEY_INTRO_PERFIL as true. onResume then picks
 * the first step once, and each container tap asks getNextStep for the following step and hands it
 * to showStep. A step of 0, or any number without a panel, makes showStep dismiss the dialog.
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
import mx.com.ia.cinepolis4.models.responses.ConfigurationResponse;

public class DialogTutorialPerfil extends DialogFragment {

    @BindView(R.id.rl_step_1)
    RelativeLayout rlStep1;
    @BindView(R.id.rl_step_2)
    RelativeLayout rlStep2;
    @BindView(R.id.rl_step_3)
    RelativeLayout rlStep3;
    @BindView(R.id.rl_step_4)
    RelativeLayout rlStep4;
    @BindView(R.id.rl_step_6)
    RelativeLayout rlStep6;

    private int step = 1;
    /**
     * Makes onResume pick the first step only once; without it, resuming after a pause would
     * restart the tutorial.
     */
    private boolean firstStepShow = false;
    ConfigurationResponse configuration;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is null when nothing is stored under "Settings", and getFirstStep then returns 0.
        configuration = (ConfigurationResponse) CinepolisApplication.getInstance().getPreferences().getSerializable("Settings");
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_intro_perfil, null);
        ButterKnife.bind(this, rootView);

        ((CinepolisApplication)(getActivity().getApplication()))
                .getPreferences().saveBoolean("KEY_INTRO_PERFIL", true);

        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!firstStepShow){
            step = getFirstStep();
            // 0 means no listed section has a panel, so the dialog closes without showing one.
            if(step == 0){
                dismiss();
            } else {
                showStep(step);
            }
            firstStepShow = true;
        }
    }

    @OnClick(R.id.container)
    public void next(){
        // Example: if the profile lists only my_tickets and payment_cards, the first step is 1,
        // this tap gives 4, and the next tap gives 0, which dismisses.
        step = getNextStep(step);
        showStep(step);
    }

    /**
     * Each case hides the lower-numbered panels and shows its own, which is enough because steps
     * only move forward. Any other value, 0 included, dismisses.
     */
    private void showStep(int step){
        switch (step){
            case 1:
                rlStep1.setVisibility(View.VISIBLE);
                break;
            case 2:
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.GONE);
                rlStep3.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.GONE);
                rlStep3.setVisibility(View.GONE);
                rlStep4.setVisibility(View.VISIBLE);

                break;
            case 6:
                rlStep1.setVisibility(View.GONE);
                rlStep2.setVisibility(View.GONE);
                rlStep3.setVisibility(View.GONE);
                rlStep4.setVisibility(View.GONE);
                rlStep6.setVisibility(View.VISIBLE);
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Tests the profile in the order my_tickets, my_orders, loyalty, payment_cards and returns the
     * first match as 1 to 4. Only if none matches does it scan features for a string containing
     * the cineticket value and return 6. A null configuration or no match gives 0.
     */
    private int getFirstStep() {
        if(configuration != null){
            if(configuration.profile != null){
                if(configuration.profile.contains(getString(R.string.setting_profile_my_tickets))){
                    return 1;
                } else if(configuration.profile.contains(getString(R.string.setting_profile_my_orders))){
                    return 2;
                } else if(configuration.profile.contains(getString(R.string.setting_profile_loyalty))){
                    return 3;
                } else if(configuration.profile.contains(getString(R.string.setting_profile_payment_cards))){
                    return 4;
                }
            }
            if(configuration.features != null){
                for (String feature : configuration.features){
                    if(feature.contains(getString(R.string.setting_profile_cineticket))){
                        return 6;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Returns the next section the profile lists after the given step, skipping any it lacks.
     * Steps 4 and 6 have no case, so they yield 0 and showStep then dismisses; this method never
     * returns 6. configuration is used without a null check, which relies on a nonzero step
     * arising only from a non-null configuration.
     */
    private int getNextStep(int step) {
        int result = 0;
        switch (step){
            case 1:
                if(configuration.profile != null){
                    if(configuration.profile.contains(getString(R.string.setting_profile_my_orders))){
                        result = 2;
                    } else if(configuration.profile.contains(getString(R.string.setting_profile_loyalty))){
                        result = 3;
                    } else if(configuration.profile.contains(getString(R.string.setting_profile_payment_cards))){
                        result = 4;
                    }
                }
                break;
            case 2:
                if(configuration.profile != null){
                    if(configuration.profile.contains(getString(R.string.setting_profile_loyalty))){
                        result = 3;
                    } else if(configuration.profile.contains(getString(R.string.setting_profile_payment_cards))){
                        result = 4;
                    }
                }
                break;
            case 3:
                if(configuration.profile != null && configuration.profile.contains(getString(R.string.setting_profile_payment_cards))){
                    result = 4;
                }
                break;
        }
        return result;
    }

    @OnClick(R.id.close)
    public void close(){
        dismiss();
    }

}
