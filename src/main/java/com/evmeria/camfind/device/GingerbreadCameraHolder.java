/*
 * Describes the device's cameras from the platform's per-camera information, read once when the
 * holder is built. The constructor fills one Camera.CameraInfo for each camera id, and every later
 * query indexes that array, so the set of cameras is fixed at construction. Opening goes through
 * the inherited open, which calls openDevice with the chosen id.
 */
package com.evmeria.camfind.device;

import android.hardware.Camera;

/**
 * Cameras as Android 2.3 and later describe them (Camera.getCameraInfo).
 */
public class GingerbreadCameraHolder extends PreGingerbreadCameraHolder {

    /**
     * Indexed by camera id; its length equals mNumberOfCameras.
     */
    protected Camera.CameraInfo[] mInfo;

    public GingerbreadCameraHolder() {
        mNumberOfCameras = Camera.getNumberOfCameras();
        mInfo = new Camera.CameraInfo[mNumberOfCameras];
        for (int i = 0; i < mNumberOfCameras; i++) {
            mInfo[i] = new Camera.CameraInfo();
            Camera.getCameraInfo(i, mInfo[i]);
        }
    }

    @Override
    public int getNumberOfCameras() {
        return mNumberOfCameras;
    }

    @Override
    public int getFrontFacingCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    @Override
    public int getRearFacingCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Returns the lowest id with the given facing, or -1 when no camera faces that way; with rear
     * cameras at ids 0 and 2, the rear id is 0.
     */
    private int findCamera(int facing) {
        for (int i = 0; i < mNumberOfCameras; i++) {
            if (mInfo[i].facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The orientation of the camera's image on the device's natural portrait; the rotation is not
     * needed on these devices.
     */
    @Override
    public int getCameraOrientation(int cameraId, int rotation) {
        // cameraId must be from 0 to getNumberOfCameras() - 1; the -1 that findCamera gives for a
        // missing facing throws ArrayIndexOutOfBoundsException here.
        return mInfo[cameraId].orientation;
    }

    @Override
    public boolean isFrontFacing(int cameraId) {
        return mInfo[cameraId].facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    protected Camera openDevice(int cameraId) {
        // Opens the camera with this id, not the single default camera the parent class opens.
        return Camera.open(cameraId);
    }
}
