// Stand-in for Crashlytics (Fabric's crash reporter; not served here). A logged exception is
// written to the log; nothing is reported anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
