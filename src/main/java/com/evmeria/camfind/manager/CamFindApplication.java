package com.evmeria.camfind.manager;

import android.content.Context;

import com.evmeria.camfind.base.App;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

/**
 * The older version's application state. The application itself is base/App (its context is the
 * one the older code reaches); init adds the analytics tracker the older screens report to.
 */
public class CamFindApplication {

    private static final String TRACKING_ID = "UA-00000000-0";

    private static Tracker tracker;

    private CamFindApplication() {
    }

    public static void init(Context context) {
        tracker = GoogleAnalytics.getInstance(context.getApplicationContext()).getTracker(TRACKING_ID);
    }

    public static Context getAppContext() {
        return App.Companion.applicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Tracker getTracker() {
        return tracker;
    }
}
