package com.evmeria.camfind.manager;

import com.evmeria.camfind.device.CameraHolder;

/**
 * Reads the camera settings kept in ComboPreferences.
 */
public class CameraSettings {

    public static final String KEY_CAMERA_ID = "pref_camera_id_key";

    private CameraSettings() {
    }

    /**
     * The camera the user last chose; the rear camera when none was chosen.
     */
    public static int readPreferredCameraId(ComboPreferences pref) {
        return Integer.parseInt(pref.getString(KEY_CAMERA_ID,
                String.valueOf(CameraHolder.instance().getRearFacingCameraId())));
    }
}
