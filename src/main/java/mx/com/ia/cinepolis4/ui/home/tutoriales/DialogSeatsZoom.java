/*
 * Shows a tutorial dialog whose gesture image grows, shrinks back and is then hidden, while a tap
 * anywhere on the root view closes the dialog. onCreateDialog inflates and binds the layout,
 * chains the two animations through their end listeners, attaches the first one, sends the page
 * name and builds the AlertDialog.
 */
package mx.com.ia.cinepolis4.ui.home.tutoriales;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;

public class DialogSeatsZoom extends DialogFragment {
    /**
     * Set by ButterKnife.bind, which must run before the listeners or the first setAnimation call
     * touch it.
     */
    @BindView(R.id.zoom_gesture)
    ImageView zoomGesture;
    Animation animScaleUp;
    Animation animScaleDown;
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_seats_zoom, null);
        ButterKnife.bind(this, rootView);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v != null){
                    dismiss();
                }
            }
        });

        animScaleUp = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.scale_up);
        animScaleDown = AnimationUtils.loadAnimation(getContext().getApplicationContext(), R.anim.scale_down);


        animScaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Starts the second phase, so the image shrinks back as soon as it has finished
                // growing.
                zoomGesture.setAnimation(animScaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animScaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Last phase: the image leaves the layout, but the dialog stays open until tapped.
                zoomGesture.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // setAnimation attaches the animation rather than starting it at once, so the chain plays
        // when the view is drawn inside the shown dialog.
        zoomGesture.setAnimation(animScaleUp);
        App.getInstance().getGaController().sendPage(getString(R.string.tutorial_asiento));
        // The only content is the inflated view, with no dialog buttons.
        return new AlertDialog.Builder(getContext(), R.style.CustomDialogIntro)
                .setView(rootView)
                .create();
    }

}
