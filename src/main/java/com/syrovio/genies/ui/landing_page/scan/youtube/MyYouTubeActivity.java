/*
 * Plays one video in a full activity. The url extra of the launching intent is read, and the
 * player view is initialized with a key from string resources. Once the player library reports
 * success, the video id taken from the url's v query parameter is loaded. On failure only a log
 * line and a short toast are produced.
 */
package com.syrovio.genies.ui.landing_page.scan.youtube;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.syrovio.genies.R;
import com.syrovio.genies.databinding.VideoBindingBase;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class MyYouTubeActivity extends YouTubeBaseActivity {

    /**
     * Built in onCreate and passed to initialize; it captures url, so the video to load is fixed
     * when the activity is created.
     */
    private YouTubePlayer.OnInitializedListener listener;
    private YouTubePlayerView playerView;
    VideoBindingBase binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, com.syrovio.genies.R.layout.activity_my_you_tube);


        playerView = (YouTubePlayerView) findViewById(R.id.youtubeView);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        listener = new YouTubePlayer.OnInitializedListener() {

            @Override
            public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                Log.d("<<<", "onInitializationSuccess");
                player.loadVideo(Uri.parse(url).getQueryParameter("v"));
            }

            @Override
            public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
                Log.d("<<<", "YouTube onInitializationFailure");
                Toast.makeText(MyYouTubeActivity.this, "YouTube onInitializationFailure", Toast.LENGTH_SHORT).show();
            }
        };

        // Checks the developer key, then initializes the player with it
        String apiKey = getResources().getString(R.string.google_api_key);
        playerView.initialize(apiKey, listener);
    }
}
