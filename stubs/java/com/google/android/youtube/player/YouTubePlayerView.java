// Stands in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API), which the
// registry does not serve: the view the YouTube service plays a video into; initialize() is added by the scan
// area (the stand-in player only keeps the id it is asked to load).
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    /** The video the stand-in player was asked to play; nothing is streamed here. */
    private String videoId;

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Answers on the main thread, as the YouTube service would once the player is ready. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            throw new IllegalArgumentException("Developer key cannot be null or empty");
        }
        YouTubePlayer player = id -> videoId = id;
        // Always reports a fresh player; nothing is restored.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationSuccess(this, player, false));
    }
}
