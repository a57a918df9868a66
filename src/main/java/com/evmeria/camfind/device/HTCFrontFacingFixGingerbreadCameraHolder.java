/*
 * Orientation override for two device models. Front-facing cameras get 90 for display rotations 0
 * and 180, and 270 for rotations 90 and 270.
 */
package com.evmeria.camfind.device;

public class HTCFrontFacingFixGingerbreadCameraHolder
    extends GingerbreadCameraHolder {
    private static final String TAG = "HTCFrontFacingFixGingerbreadCameraHolder";

    @Override
    public int getCameraOrientation(int cameraId, int rotation) {
        if (isFrontFacing(cameraId)) {
          if (rotation == 0) {
            return 90;
          } else if (rotation == 90) {
            return 270;
          } else if (rotation == 180) {
            return 90;
          } else if (rotation == 270) {
            return 270;
          }
      }
      // Rear cameras, and front rotations other than the four right angles, fall through to the
      // orientation stored for that camera.
      return mInfo[cameraId].orientation;
    }
}
