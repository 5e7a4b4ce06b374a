// Stand-in for the YouTube Android Player API (no registry serves it): a player that plays nothing and keeps its video, position and settings.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    void loadVideo(String videoId, int timeMillis);

    void setFullscreen(boolean fullscreen);

    void setFullscreenControlFlags(int flags);

    int getFullscreenControlFlags();

    int getCurrentTimeMillis();

    void release();

    void pause();

    boolean isPlaying();

    void setPlayerStyle(PlayerStyle style);

    enum PlayerStyle {
        DEFAULT, MINIMAL, CHROMELESS
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
