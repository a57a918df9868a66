package com.evmeria.camfind.activity.moviesearch;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.evmeria.camfind.constants.Constants;

/**
 * Plays a movie's trailer, given by its address in the BUNDLE_TRAILORSRC extra, and closes when it
 * ends. Without a trailer there is nothing to play and the screen closes at once.
 */
public class MoviePlayingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trailer = getIntent().getStringExtra(Constants.BUNDLE_TRAILORSRC);
        if (TextUtils.isEmpty(trailer)) {
            finish();
            return;
        }
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        videoView.setVideoURI(Uri.parse(Constants.serverUrl(trailer)));
        videoView.start();
    }
}
