package com.evmeria.camfind.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions (Android 6 and later) of the older version.
 */
public class MarshMallowPermissionManager {

    /**
     * The request code whose result CameraActivity answers by reopening the camera.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 3;

    private MarshMallowPermissionManager() {
    }

    public static boolean checkPermissionForCamera(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissionForCamera(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
    }
}
