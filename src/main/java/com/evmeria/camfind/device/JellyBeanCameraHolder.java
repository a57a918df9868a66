/*
 * CameraHolder whose overrides all return fixed defaults: zero cameras, camera ids, orientation
 * and aspect ratio, false for front-facing, and a null Camera from open. None of them read their
 * arguments or any camera hardware.
 */
package com.evmeria.camfind.device;

import android.hardware.Camera;

import com.evmeria.camfind.manager.CameraHardwareException;

public class JellyBeanCameraHolder extends CameraHolder {

	public JellyBeanCameraHolder() {
	}

	@Override
	public int getNumberOfCameras() {
		return 0;
	}

	@Override
	public int getFrontFacingCameraId() {
		return 0;
	}

	@Override
	public int getRearFacingCameraId() {
		return 0;
	}

	@Override
	public boolean isFrontFacing(int cameraId) {
		return false;
	}

	@Override
	public int getCameraOrientation(int cameraId, int sendorOrientation) {
		return 0;
	}

	@Override
	public Camera open(int cameraId) throws CameraHardwareException {
		return null;
	}

	@Override
	public double getAspectRatio() {
		return 0;
	}
}
