// Stand-in for Google Analytics v3 for Android (Tracker; the SDK is not served here). A hit is
// only written to the log; nothing is sent anywhere.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.d("GAV3", trackingId + " " + params);
    }
}
