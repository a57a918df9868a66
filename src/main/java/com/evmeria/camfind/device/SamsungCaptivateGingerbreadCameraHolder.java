/*
 * Fixed orientation table for one device model, applied to every camera: 0 gives 180, 90 gives
 * 270, 180 gives 0, 270 gives 90.
 */
package com.evmeria.camfind.device;

public class SamsungCaptivateGingerbreadCameraHolder
        extends GingerbreadCameraHolder {
    private static final String TAG = "SamsungCaptivate";

    @Override
    public int getCameraOrientation(int cameraId, int rotation) {
        switch (rotation) {
        case 0:
            return 180;
        case 90:
            return 270;
        case 180:
            return 0;
        case 270:
            return 90;
        }

        // Any other rotation value falls back to that camera's stored orientation.
        return mInfo[cameraId].orientation;
    }
}
