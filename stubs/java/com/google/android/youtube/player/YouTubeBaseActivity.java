// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API, a
// host service not served by Maven Central): a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
