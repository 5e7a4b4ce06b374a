// Stand-in for the YouTube Android Player API (no registry serves it): a platform fragment with an empty surface that hands out one player.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps one player across initialize calls and replaces it only once it has been released; the
 * developer key is ignored, unlike YouTube's fragment, which needs it.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private Player player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /**
     * Reports success from the main looper; a released player is replaced by a new one.
     */
    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (player == null || player.released) {
            player = new Player();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Success is always reported here, unlike YouTube's fragment, which can report
                // failure.
                listener.onInitializationSuccess(YouTubePlayerFragment.this, player, false);
            }
        });
    }

    private static final class Player implements YouTubePlayer {

        private String videoId;
        private int timeMillis;
        private boolean playing;
        private boolean fullscreen;
        private int fullscreenControlFlags;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private boolean released;

        private void checkNotReleased() {
            if (released) {
                throw new IllegalStateException("This YouTubePlayer has been released");
            }
        }

        @Override
        public void loadVideo(String videoId) {
            loadVideo(videoId, 0);
        }

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            checkNotReleased();
            this.videoId = videoId;
            this.timeMillis = timeMillis;
            playing = true;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            checkNotReleased();
            this.fullscreen = fullscreen;
        }

        @Override
        public void setFullscreenControlFlags(int flags) {
            checkNotReleased();
            fullscreenControlFlags = flags;
        }

        @Override
        public int getFullscreenControlFlags() {
            checkNotReleased();
            return fullscreenControlFlags;
        }

        @Override
        public int getCurrentTimeMillis() {
            checkNotReleased();
            // Stays where loadVideo set it, unlike YouTube's player, whose time advances during
            // playback.
            return timeMillis;
        }

        @Override
        public void release() {
            released = true;
            playing = false;
        }

        @Override
        public void pause() {
            checkNotReleased();
            playing = false;
        }

        @Override
        public boolean isPlaying() {
            checkNotReleased();
            return playing;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            checkNotReleased();
            this.style = style;
        }
    }
}
