package com.evmeria.camfind.camera;

import android.graphics.Bitmap;

/**
 * Told by CameraFragment what became of a picture.
 */
public interface CameraFragmentListener {

    /**
     * The JPEG bytes as the camera delivered them.
     */
    void onPictureTaken(byte[] data);

    /**
     * The picture upright, with the point the user focused on as fractions (0 to 1) of the
     * preview's width and height.
     */
    void onPictureTaken(Bitmap bitmap, float focusX, float focusY, boolean isFocused);

    void onCameraError();
}
