package com.evmeria.camfind.device;

import android.hardware.Camera;

import com.evmeria.camfind.manager.CameraHardwareException;
import com.evmeria.camfind.manager.Util;

import java.io.IOException;

/**
 * Devices before Android 2.3: one rear camera, turned 90 degrees to the portrait screen. Opening
 * and keeping the camera is shared with the later holders, which open a camera by its id.
 */
public class PreGingerbreadCameraHolder extends CameraHolder {

    public PreGingerbreadCameraHolder() {
    }

    @Override
    public int getNumberOfCameras() {
        return 1;
    }

    @Override
    public int getFrontFacingCameraId() {
        return -1;
    }

    @Override
    public int getRearFacingCameraId() {
        return 0;
    }

    @Override
    public int getCameraOrientation(int cameraId, int rotation) {
        return 90;
    }

    @Override
    public boolean isFrontFacing(int cameraId) {
        return false;
    }

    /**
     * Width over height of the open camera's preview; 0 while no camera has been opened.
     */
    @Override
    public double getAspectRatio() {
        if (mParameters == null) {
            return 0;
        }
        Camera.Size size = mParameters.getPreviewSize();
        return (double) size.width / size.height;
    }

    /**
     * Opens the camera (or reconnects to the one kept open for it) for one user at a time.
     */
    @Override
    public synchronized Camera open(int cameraId) throws CameraHardwareException {
        Util.Assert(mUsers == 0);
        if (mCameraDevice != null && mCameraId != cameraId) {
            mCameraDevice.release();
            mCameraDevice = null;
            mCameraId = -1;
        }
        if (mCameraDevice == null) {
            try {
                mCameraDevice = openDevice(cameraId);
                mCameraId = cameraId;
            } catch (RuntimeException e) {
                throw new CameraHardwareException(e);
            }
            mParameters = mCameraDevice.getParameters();
        } else {
            try {
                mCameraDevice.reconnect();
            } catch (IOException e) {
                throw new CameraHardwareException(e);
            }
            mCameraDevice.setParameters(mParameters);
        }
        ++mUsers;
        mHandler.removeMessages(RELEASE_CAMERA);
        mKeepBeforeTime = 0;
        return mCameraDevice;
    }

    protected Camera openDevice(int cameraId) {
        return Camera.open();
    }
}
