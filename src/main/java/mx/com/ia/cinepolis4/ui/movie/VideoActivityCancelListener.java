/*
 * Passes dialog cancellation to VideoActivity: create wraps the activity, and each onCancel
 * forwards the dialog to _lambda$onCreate$0. The private constructor means instances come only
 * from create.
 */
package mx.com.ia.cinepolis4.ui.movie;

import android.content.DialogInterface;

final class VideoActivityCancelListener implements DialogInterface.OnCancelListener {
  private final VideoActivity activity;

  private VideoActivityCancelListener(VideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    activity._lambda$onCreate$0(dialogInterface);
  }

  public static DialogInterface.OnCancelListener create(VideoActivity activity) {
    return new VideoActivityCancelListener(activity);
  }
}
