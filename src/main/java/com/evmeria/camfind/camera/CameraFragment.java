/*
 * Runs the camera preview of the capture screen. onResume opens the rear camera through
 * CameraHolder, applies the stored flash setting and hooks pinch zoom to the PreviewFrameLayout.
 * The preview then starts either there or in surfaceCreated, whichever finds both the camera and
 * the surface ready. Touch focus records the touched point and whether autofocus succeeded.
 * takePicture hands the listener the JPEG bytes and then an upright bitmap with that point, and
 * onPause returns the camera so the next onResume opens it again.
 */
package com.evmeria.camfind.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.device.CameraHolder;
import com.evmeria.camfind.listeners.PinchZoomListener;
import com.evmeria.camfind.manager.PreviewFrameLayout;
import com.evmeria.camfind.persistence.SharedPersistence;
import com.evmeria.camfind.util.ImageDecodeHelper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * The camera preview of the capture screen. It holds the rear camera (through CameraHolder) while
 * it is resumed, focuses where the preview is touched, zooms by pinching, and hands each picture
 * to its CameraFragmentListener upright, with the point focused on.
 */
public class CameraFragment extends Fragment implements SurfaceHolder.Callback {

    private static final String TAG = "CameraFragment";

    /**
     * Set by the constructor or, after recreation, in onAttach from the parent fragment; it may
     * stay null, so each use checks it.
     */
    private CameraFragmentListener listener;
    /**
     * Non-null while the fragment holds the camera, from a successful onResume until onPause; each
     * camera call checks it first.
     */
    private Camera camera;
    private int cameraId;
    private SurfaceHolder surfaceHolder;
    private PreviewFrameLayout previewFrame;
    /**
     * The last touched point, which focusOn maps from the camera's -1000..1000 range to fractions;
     * it is kept until the next touch.
     */
    private float focusX;
    private float focusY;
    /**
     * Whether the last autofocus succeeded; written by the autofocus callback and reset to false
     * each time the camera is opened.
     */
    private boolean isFocused;

    public CameraFragment() {
    }

    public CameraFragment(CameraFragmentListener listener, Context context) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Recreated by the fragment manager, the fragment reports to the capture screen holding it.
        if (listener == null && getParentFragment() instanceof CameraFragmentListener) {
            listener = (CameraFragmentListener) getParentFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        previewFrame = new PreviewFrameLayout(inflater.getContext(), null);
        SurfaceView surfaceView = new SurfaceView(inflater.getContext());
        previewFrame.addView(surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        previewFrame.setOnFocusRequested(new PreviewFrameLayout.OnFocusRequested() {
            @Override
            public void onFocus(Rect rect) {
                focusOn(rect);
            }
        });
        return previewFrame;
    }

    /**
     * Opens the camera; called by the capture screen as well as by the fragment's own lifecycle, so
     * a camera already open is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            return;
        }
        CameraHolder holder = CameraHolder.instance();
        // A negative id from CameraHolder falls back to camera 0. An id that is not below the
        // camera count, as on a device with no cameras, gives no camera and an error to the
        // listener.
        cameraId = holder.getRearFacingCameraId();
        if (cameraId < 0) {
            cameraId = 0;
        }
        camera = cameraId < holder.getNumberOfCameras() ? holder.tryOpen(cameraId) : null;
        if (camera == null) {
            if (listener != null) {
                listener.onCameraError();
            }
            return;
        }
        isFocused = false;
        camera.setDisplayOrientation(holder.getCameraOrientation(cameraId, 0));
        Camera.Parameters parameters = camera.getParameters();
        setFlash(parameters);
        camera.setParameters(parameters);
        if (previewFrame != null) {
            // The frame needs the preview size, and for zoom the camera's maximum; a camera
            // without zoom gets no pinch listener.
            previewFrame.setPreviewSize(parameters.getPreviewSize());
            if (parameters.isZoomSupported()) {
                previewFrame.setZoomListener(new PinchZoomListener() {
                    @Override
                    public void zoomValue(int currentZoom) {
                        zoom(currentZoom);
                    }

                    @Override
                    public void focusValue(int x, int y) {
                    }
                }, parameters.getMaxZoom());
            }
        }
        // If the surface already exists, as on a resume after a pause, the preview starts here; on
        // the first resume it starts in surfaceCreated instead.
        if (surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
            startPreview();
        }
    }

    /**
     * Gives the camera back; called by the capture screen as well as by the fragment's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (camera != null) {
            // The preview callback is cleared before CameraHolder releases the camera, and nulling
            // the field makes the next onResume open it again.
            camera.setPreviewCallback(null);
            CameraHolder.instance().release();
            camera = null;
        }
    }

    public void takePicture() {
        if (camera == null) {
            if (listener != null) {
                listener.onCameraError();
            }
            return;
        }
        try {
            // Only the JPEG callback is given. The camera throws a RuntimeException when it cannot
            // take the picture, and that is reported as a camera error.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    deliverPicture(data);
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "takePicture failed", e);
            if (listener != null) {
                listener.onCameraError();
            }
        }
    }

    private void deliverPicture(byte[] data) {
        if (listener == null) {
            return;
        }
        // The listener gets the JPEG bytes first, even when decoding then fails and the error
        // follows.
        listener.onPictureTaken(data);
        // Decoded against the recognition width and height constants; a null bitmap counts as a
        // camera error.
        Bitmap bitmap = ImageDecodeHelper.decodeBitmapFromByteArray(data, Constants.REC_PIC_WIDTH, Constants.REC_PIC_HEIGHT);
        if (bitmap == null) {
            listener.onCameraError();
            return;
        }
        int orientation = CameraHolder.instance().getCameraOrientation(cameraId, 0);
        // The picture is turned by the same angle as the preview display: at 90 degrees a 640 by
        // 480 bitmap becomes 480 by 640.
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        listener.onPictureTaken(bitmap, focusX, focusY, isFocused);
    }

    private void setFlash(Camera.Parameters parameters) {
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || getContext() == null) {
            return;
        }
        String mode;
        // The stored choice maps to on, off or, for any other value, auto. A mode the camera
        // lacks, no flash modes at all, or a detached fragment leaves the flash unchanged.
        switch (new SharedPersistence(getContext()).getFlash()) {
            case SharedPersistence.FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case SharedPersistence.FLASH_OFF:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
        }
        if (modes.contains(mode)) {
            parameters.setFlashMode(mode);
        }
    }

    private void zoom(int value) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // The pinch value is capped at the camera's maximum: asking for 45 on a camera with
        // maximum 30 sets 30.
        parameters.setZoom(Math.min(value, parameters.getMaxZoom()));
        camera.setParameters(parameters);
    }

    /**
     * The rectangle is in the camera's focus range (-1000 to 1000 on both axes).
     */
    private void focusOn(Rect rect) {
        if (camera == null) {
            return;
        }
        // The area is clamped into -1000..1000 for setFocusAreas, while the focus point uses the
        // unclamped centre: a centre of (0, 500) gives focusX 0.5 and focusY 0.75.
        Rect area = new Rect(Math.max(-1000, rect.left), Math.max(-1000, rect.top),
                Math.min(1000, rect.right), Math.min(1000, rect.bottom));
        focusX = (rect.centerX() + 1000) / 2000f;
        focusY = (rect.centerY() + 1000) / 2000f;
        try {
            Camera.Parameters parameters = camera.getParameters();
            // A camera without focus areas still runs autofocus, just without the touched region;
            // a failure from the camera is logged and skipped.
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
                camera.setParameters(parameters);
            }
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focused) {
                    isFocused = success;
                }
            });
        } catch (RuntimeException e) {
            Log.e(TAG, "focus failed", e);
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The second start point: a camera opened in onResume before the surface existed starts
        // its preview here.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The preview stops along with its surface; the camera itself stays open until onPause
            // releases it.
            camera.stopPreview();
        }
    }
}
