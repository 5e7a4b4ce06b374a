/*
 * Passes the prepared event to VideoActivity: create wraps the activity, and each onPrepared
 * forwards the MediaPlayer to _lambda$onCreate$1. The private constructor means instances come
 * only from create.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.media.MediaPlayer;

final class VideoActivityPreparedListener implements MediaPlayer.OnPreparedListener {
  private final VideoActivity activity;

  private VideoActivityPreparedListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    activity._lambda$onCreate$1(mediaPlayer);
  }

  public static MediaPlayer.OnPreparedListener create(VideoActivity activity) {
    return new VideoActivityPreparedListener(activity);
  }
}
