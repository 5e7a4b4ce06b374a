package mx.com.ia.cinepolis4.ui.movie;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import mx.com.ia.cinepolis4.R;

/**
 * Base of the trailer player: a failed player start shows the error dialog when the user can fix
 * it (request 1) and a message otherwise; coming back from that dialog starts the player again.
 */
public abstract class YoutubeFailureRecoveryActivity extends AppCompatActivity implements YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, getString(R.string.youtube_error_label), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getYoutubePlayerProvider().initialize(getString(R.string.google_maps_key), this);
        }
    }

    protected abstract YouTubePlayer.Provider getYoutubePlayerProvider();
}
