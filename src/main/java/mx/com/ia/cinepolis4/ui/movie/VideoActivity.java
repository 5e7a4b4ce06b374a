/*
 * Plays the video whose address arrives in the url extra. It sets up a cancellable loading dialog,
 * a media controller and prepared and completion listeners, then hands the address to the
 * VideoView. The dialog is dismissed when the video is ready and again in onDestroy if it is still
 * showing.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import mx.com.ia.cinepolis4.R;

/**
 * Plays the trailer at the "url" extra full screen. A cancellable loading dialog shows until the
 * video is ready; cancelling it or reaching the end closes the screen.
 */
public class VideoActivity extends AppCompatActivity {

    public static final String EXTRA_URL = "url";

    private VideoView videoView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = (VideoView) findViewById(R.id.video_view);

        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty extra ends the screen before the dialog exists, so progressDialog stays
        // null, which the null checks below allow for.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, getString(R.string.error_video), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_));
        // Back can cancel the dialog, so the user can leave while the video is still loading.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(VideoActivityCancelListener.create(this));
        progressDialog.show();

        videoView.setMediaController(new MediaController(this));
        videoView.setOnPreparedListener(VideoActivityPreparedListener.create(this));
        videoView.setOnCompletionListener(VideoActivityCompletionListener.create(this));
        // Called after the listeners are attached, so they are in place before loading starts.
        videoView.setVideoURI(Uri.parse(url));
    }

    /** Loading dialog cancelled: leave. */
    void _lambda$onCreate$0(DialogInterface dialogInterface) {
        // Stops any loading or playback before the screen closes.
        videoView.stopPlayback();
        finish();
    }

    /** Video ready: hide the dialog and play. */
    void _lambda$onCreate$1(MediaPlayer mediaPlayer) {
        // The dialog is dismissed only while it is showing, so a second ready callback does
        // nothing to it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        videoView.start();
    }

    /** Video over: leave. */
    void _lambda$onCreate$2(MediaPlayer mediaPlayer) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity; the null check
        // covers the empty-url exit.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
