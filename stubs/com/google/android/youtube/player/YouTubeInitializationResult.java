// Stand-in for the YouTube Android Player API (no registry serves it): why a player could not start. The stand-in player always starts, so none is ever produced.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

public interface YouTubeInitializationResult {

    boolean isUserRecoverableError();

    Dialog getErrorDialog(Activity activity, int requestCode);
}
