/*
 * Tracks the single shared Camera device. A lazily built singleton subclass is chosen by SDK level
 * and device model, and a user count records whether the camera is held. tryOpen opens the camera
 * only when no one holds it. release lowers the count and frees the device. If keep was called
 * within the last three seconds, freeing is postponed to a delayed message on a background handler
 * thread, which frees the camera only if nobody reopened it meanwhile.
 */
package com.evmeria.camfind.device;

import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.common.PrintLog;
import com.evmeria.camfind.manager.CameraHardwareException;
import com.evmeria.camfind.manager.Util;

public abstract class CameraHolder {
    protected static final String TAG = "CameraHolder";

    protected Camera.Parameters mParameters;

    protected int mNumberOfCameras;

    // Camera release requests are handled by a handler running in a
    // dedicated thread.
    protected static final int RELEASE_CAMERA = 1;
    protected long mKeepBeforeTime = 0; // Keep the Camera before this time.
    protected Camera mCameraDevice;
    protected int mUsers = 0; // number of open() - number of release()
    // mCameraId is the Device-level camera id. -1 if not open.
    protected int mCameraId = -1;

    /**
     * Runs on its own HandlerThread's looper, so delayed releases are handled off the caller's
     * thread.
     */
    protected final Handler mHandler;

    private static CameraHolder sHolder;
    
    protected class MyHandler extends Handler {
        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != RELEASE_CAMERA)
                return;
            // Takes the holder's lock so the user count cannot change while the camera is freed;
            // if someone reopened it, the pending release is dropped.
            synchronized (CameraHolder.this) {
                if (mUsers == 0) releaseCamera();
            }
        }
    }

    protected CameraHolder() {
        PrintLog.debug(TAG, "CameraHolder");
        HandlerThread ht = new HandlerThread("CameraHolder");
        ht.start();
        mHandler = new MyHandler(ht.getLooper());
    }

  /**
   * Synchronized so concurrent first callers share one instance; the chosen subclass never changes
   * afterwards.
   */
  public static synchronized CameraHolder instance() {
    PrintLog.debug(TAG, "CameraHolder instance");
      if (sHolder == null) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
              if (Build.MODEL.equals("PC36100") ||
                      Build.MODEL.equals("HTC Desire S")) {
                  sHolder =
                      new HTCFrontFacingFixGingerbreadCameraHolder();
              } else if (Build.MODEL.equals("SAMSUNG-SGH-I897")) {
                  sHolder = new SamsungCaptivateGingerbreadCameraHolder();
              } else {
                  sHolder = new GingerbreadCameraHolder();
              }
          } else {
              if (Build.DEVICE.equals("p990") ||
                      Build.DEVICE.equals("p999")) {
                  sHolder = new LGOptimus2XCameraHolder();
              } else {
                  sHolder = new PreGingerbreadCameraHolder();
              }
          }
      }
      return sHolder;
  }

    public abstract int getNumberOfCameras();
    public abstract int getFrontFacingCameraId();
    public abstract int getRearFacingCameraId();
    public abstract int getCameraOrientation(int cameraId, int degrees);
    public abstract boolean isFrontFacing(int cameraId);
    public abstract double getAspectRatio();

    public abstract Camera open(int cameraId) throws CameraHardwareException;

    public synchronized Camera tryOpen(int cameraId) {
        try {
            // Returns null when the camera is already held, rather than opening it twice.
            return mUsers == 0 ? open(cameraId) : null;
        } catch (CameraHardwareException e) {
            // In eng builds the failure is rethrown
            if ("eng".equals(Build.TYPE)) {
                throw new RuntimeException(e);
            }
            // Other builds report a hardware failure as null, the same result as a busy camera.
            return null;
        }
    }

    public synchronized void release(){
        // Exceptions from any step are caught and ignored, so release never reports a failure to
        // the caller.
        try {
            Util.Assert(mUsers == 1);
            mUsers--;
            try {
                // stopPreview failures are ignored so that the device still reaches releaseCamera.
                mCameraDevice.stopPreview();
            } catch(Exception e) {}
            releaseCamera();
        } catch(Exception e) {}
    }

    protected synchronized void releaseCamera() {
        Util.Assert(mUsers == 0);
        Util.Assert(mCameraDevice != null);
        long now = System.currentTimeMillis();
        // Example: keep at time T sets the limit to T+3000. A release at T+1000 posts a message
        // delayed 2000 ms, and the handler retries then.
        if (now < mKeepBeforeTime) {
            mHandler.sendEmptyMessageDelayed(RELEASE_CAMERA, mKeepBeforeTime - now);
            return;
        }

        mCameraDevice.release();
        mCameraDevice = null;
        mCameraId = -1;
    }

    /**
     * Measured from now, so repeated calls push the release later.
     */
    public synchronized void keep() {
        Util.Assert(mUsers == 1 || mUsers == 0);
        // Keep the camera instance for 3 seconds.
        mKeepBeforeTime = System.currentTimeMillis() + 3000;
    }

}
