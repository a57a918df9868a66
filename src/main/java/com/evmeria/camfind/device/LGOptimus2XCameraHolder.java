/*
 * Presents a phone whose one camera device holds two sensors as two cameras, with 0 as the rear
 * camera and 1 as the front camera. Both ids open the same default camera. openDevice then writes
 * the id into the "camera-sensor" parameter to pick the sensor, and isFrontFacing and
 * getCameraOrientation decide from the id alone.
 */
package com.evmeria.camfind.device;

import android.hardware.Camera;

/**
 * The LG Optimus 2X before Android 2.3: two cameras behind one device, the front one chosen with
 * the "camera-sensor" parameter.
 */
public class LGOptimus2XCameraHolder extends PreGingerbreadCameraHolder {

    private static final int FRONT_CAMERA_ID = 1;

    public LGOptimus2XCameraHolder() {
    }

    @Override
    public int getNumberOfCameras() {
        return 2;
    }

    @Override
    public int getFrontFacingCameraId() {
        return FRONT_CAMERA_ID;
    }

    @Override
    public int getCameraOrientation(int cameraId, int rotation) {
        // The front sensor's image is turned 270 degrees and the rear sensor's 90; the rotation
        // argument is ignored.
        return isFrontFacing(cameraId) ? 270 : 90;
    }

    @Override
    public boolean isFrontFacing(int cameraId) {
        return cameraId == FRONT_CAMERA_ID;
    }

    @Override
    protected Camera openDevice(int cameraId) {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // The id is written as the sensor number, so the open camera follows whichever id was
        // asked for.
        parameters.set("camera-sensor", cameraId);
        camera.setParameters(parameters);
        return camera;
    }
}
