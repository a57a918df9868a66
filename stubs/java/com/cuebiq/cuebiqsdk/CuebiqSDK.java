// Stand-in for the Cuebiq SDK (location data collection with a GDPR consent prompt; not served
// here). It asks for no consent, collects nothing and sends nothing.
package com.cuebiq.cuebiqsdk;

import android.app.Activity;
import android.content.Context;

public class CuebiqSDK {
    public static void enableLogging() {
    }

    public static void initGDPRCompliance(Activity activity, String message, int requestCode) {
    }

    public static void onRequestPermissionsResult(Context context) {
    }

    public static void collectCustomEvents(Context context, String eventName, String info1, String info2,
                                           String info3, String info4) {
    }
}
