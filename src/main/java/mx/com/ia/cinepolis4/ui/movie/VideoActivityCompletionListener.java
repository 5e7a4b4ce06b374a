/*
 * Passes playback completion to VideoActivity: create wraps the activity, and each onCompletion
 * forwards the MediaPlayer to _lambda$onCreate$2. The private constructor means instances come
 * only from create.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.media.MediaPlayer;

final class VideoActivityCompletionListener implements MediaPlayer.OnCompletionListener {
  private final VideoActivity activity;

  private VideoActivityCompletionListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    activity._lambda$onCreate$2(mediaPlayer);
  }

  public static MediaPlayer.OnCompletionListener create(VideoActivity activity) {
    return new VideoActivityCompletionListener(activity);
  }
}
