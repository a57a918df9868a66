/*
 * Shows a static network-error screen and logs one analytics event each time it is created; init
 * and setupEvents are empty, so the screen has no interactive behavior of its own.
 */
package com.evmeria.camfind.activity;

import android.app.Activity;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;
import com.evmeria.camfind.R;

public class NetworkErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_error);

        init();
        setupDefaults();
        setupEvents();
    }

    private void setupDefaults() {
        FlurryAgent.logEvent("WaitStatusError Screen");
    }

    private void init() {

    }

    private void setupEvents() {

    }

}
