package com.evmeria.camfind.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evmeria.camfind.manager.CamFindApplication;
import com.google.analytics.tracking.android.Tracker;

/**
 * The capture screen on its own, as the camera button opens it: the capture fragment of the main
 * screen's capture tab (camera/CameraActivity) in a window of its own. The analytics tracker that
 * the result rows report to is set here.
 */
public class CameraActivity extends FragmentActivity {

    public static Tracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CamFindApplication.init(this);
        tracker = CamFindApplication.getTracker();

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new com.evmeria.camfind.camera.CameraActivity())
                    .commit();
        }
    }
}
