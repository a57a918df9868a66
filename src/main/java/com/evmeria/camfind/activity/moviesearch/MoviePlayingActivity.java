/*
 * Shows a movie trailer full screen. The screen reads the trailer address from its intent, fetches
 * that address as JSON through the shared request queue, and plays the first source of the first
 * trailer in a VideoView it builds itself. Each dead end (no address, a reply without a source, a
 * failed request) finishes the activity, and so does the end of playback.
 */
package com.evmeria.camfind.activity.moviesearch;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.request.RequestManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plays a movie's trailer, the first one that its trailer address (the BUNDLE_TRAILORSRC extra,
 * Constants.getMediaSearchTrailerUrl) lists, and closes when it ends. Without a trailer there is
 * nothing to play and the screen closes at once.
 */
public class MoviePlayingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String trailer = getIntent().getStringExtra(Constants.BUNDLE_TRAILORSRC);
        // An absent extra and an empty one both count as no trailer; returning right after finish
        // keeps the view and the request from being set up.
        if (TextUtils.isEmpty(trailer)) {
            finish();
            return;
        }
        // Built in code and kept final so the response listener below can give it the address and
        // start it.
        final VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // The end of playback closes the screen; until then the controller set above lets the user
        // pause and seek.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        // A null body makes this a GET of the trailer address, and Volley delivers the answer on
        // the main thread, where the view may be touched.
        RequestManager.getInstance(this).addToRequestQueue(new JsonObjectRequest(trailer, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // {"quicktime": [{"name", "sources": [{"size", "source"}]}], ...}: the first
                // trailer's first source is a video address.
                JSONArray trailers = response.optJSONArray("quicktime");
                // An absent array or object yields null here, and that null flows down the chain
                // to firstSource, so one check covers every missing level.
                JSONObject first = trailers == null ? null : trailers.optJSONObject(0);
                JSONArray sources = first == null ? null : first.optJSONArray("sources");
                JSONObject firstSource = sources == null ? null : sources.optJSONObject(0);
                if (firstSource == null) {
                    finish();
                    return;
                }
                String source = firstSource.optString("source");
                // optString gives an empty text for a missing key, and that text still goes
                // through Constants.serverUrl before it becomes the player's URI.
                videoView.setVideoURI(Uri.parse(Constants.serverUrl(source)));
                videoView.start();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure or a reply that is not JSON ends the screen without a message.
                finish();
            }
        }));
    }
}
