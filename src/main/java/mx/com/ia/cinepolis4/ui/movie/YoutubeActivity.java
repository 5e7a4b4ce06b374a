/*
 * Plays a YouTube video whose id arrives in the intent extras, inside a YouTubePlayerFragment.
 * onCreate reads the id and movie name, then either starts player initialization or shows an error
 * and closes. onInitializationSuccess keeps the player and loads the video from the start or from
 * a saved position. onSaveInstanceState records the playback position and fullscreen flags, and
 * onResume later restores playback from them: on API 21 and up by loading the video again, below
 * that by initializing the player again, since it was released on save.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.ia.alimentoscinepolis.App;

import mx.com.ia.cinepolis4.R;

public class YoutubeActivity extends YoutubeFailureRecoveryActivity {


    /**
     * Read from the "idVideo" extra, and saved and restored under the same key across recreation.
     */
    String ID_VIDEO;
    YouTubePlayer youTubePlayer;
    YouTubePlayerFragment playerView;
    /**
     * Playback time in milliseconds from getCurrentTimeMillis, kept only in this field and not in
     * the bundle, so it lasts only as long as this instance.
     */
    int position;
    int flags;
    String movieName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        Bundle data = getIntent().getExtras();
        playerView = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtube_view);
        // Starts as "", but Bundle.getString returns null when the extra is absent, so movieName
        // can still end up null.
        movieName = "";


        if (data != null) {
            ID_VIDEO = data.getString("idVideo");
            movieName = data.getString("movieName");
        }

        // A null or empty id, or a missing player fragment, shows an error toast and closes
        // without initializing.
        if (TextUtils.isEmpty(ID_VIDEO) || playerView == null) {
            Toast.makeText(this, getString(R.string.error_video), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // This activity is the initialization listener, so the result comes back through
            // onInitializationSuccess or onInitializationFailure.
            playerView.initialize(getString(R.string.google_maps_key), this);
        }
    }


    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer,
                                        boolean wasRestored) {
        this.youTubePlayer = youTubePlayer;
        this.youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);


        // When wasRestored is true the player has restored its own state, so nothing is loaded
        // here.
        if (!wasRestored && ID_VIDEO != null) {
            // Position 0 means a fresh start in fullscreen; any other value resumes at that
            // millisecond with the saved fullscreen flags and sends a trailer pause event with the
            // movie name.
            if (position == 0) {
                youTubePlayer.loadVideo(ID_VIDEO);
                youTubePlayer.setFullscreen(true);
            } else {
                // Trackeo
                App.getInstance().getGaController().sendEvent(
                        getString(R.string.categoria_trailer), movieName, getString(R.string.lab_pause));


                youTubePlayer.setFullscreenControlFlags(flags);
                youTubePlayer.loadVideo(ID_VIDEO, position);
            }
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
            youTubeInitializationResult) {
        // Only user-recoverable errors get a dialog (request code 1); other failures show an
        // error and close the activity.
        if (youTubeInitializationResult.isUserRecoverableError())
            youTubeInitializationResult.getErrorDialog(this, 1).show();
        else {
            Toast.makeText(this, getString(R.string.error_video), Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    protected YouTubePlayer.Provider getYoutubePlayerProvider() {
        return playerView;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The id is restored before super so it is set before the restored state is handled.
        ID_VIDEO = savedInstanceState.getString("idVideo");
        super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("idVideo", ID_VIDEO);
        if (youTubePlayer != null) {
            // Position and flags are read before any release below, because a released player can
            // no longer report them.
            position = youTubePlayer.getCurrentTimeMillis();
            flags = youTubePlayer.getFullscreenControlFlags();
            // Below API 21 the player is released here, and onResume initializes it again.
            if (android.os.Build.VERSION.SDK_INT < 21)
                youTubePlayer.release();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (youTubePlayer != null) {
            try {
                youTubePlayer.pause();
            } catch (IllegalStateException ex) {
                // Released in onSaveInstanceState below API 21 and not initialized again.
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (youTubePlayer != null) {
            try {
                // Only a position greater than zero, captured in onSaveInstanceState, triggers a
                // resume.
                if (position > 0)
                    if (android.os.Build.VERSION.SDK_INT >= 21) {
                        // On API 21 and up the video is reloaded at the saved position only when
                        // it is not already playing.
                        if (!youTubePlayer.isPlaying()) {
                            youTubePlayer.loadVideo(ID_VIDEO, position);
                        }
                    } else {
                        // Initializing again leads back to onInitializationSuccess, which loads
                        // the video at the saved position because it is non-zero.
                        playerView.initialize(getString(R.string.google_maps_key), this);
                    }

            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
