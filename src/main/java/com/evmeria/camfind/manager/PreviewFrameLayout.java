/*
 * Lays out a single camera-preview child scaled to the preview's aspect ratio and turns touches
 * into camera controls. A tap reports its coordinates to the PinchZoomListener and, through
 * OnFocusRequested, a focus rectangle in the camera's -1000..1000 coordinate space. A two-finger
 * drag turns the change in finger spread into a zoom level clamped to 1..maxZoomvalue. Until
 * setPreviewSize is called, onLayout uses the view's own size as the ratio, and zoom is computed
 * only once setZoomListener has supplied a listener and a maximum.
 */
package com.evmeria.camfind.manager;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.common.PrintLog;
import com.evmeria.camfind.constants.Constants;
import com.evmeria.camfind.listeners.PinchZoomListener;

/**
 * A layout which handles the preview aspect ratio.
 */
public class PreviewFrameLayout extends ViewGroup {

    /**
     * Latest zoom level computed during a move, clamped to 1..maxZoomvalue; it is copied into
     * currentZoom when a pointer lifts.
     */
    private int zoomValue;
    private PinchZoomListener zoomListener;

    private int maxZoomvalue;

    /**
     * Scaled finger spread captured when the second pointer goes down; each move measures zoom
     * relative to it.
     */
    private double startDistance;
    private int firstPointerId;
    private int secondPointerId;
    private int firstPointerIndex;
    private int secondPointerIndex;
    /**
     * Zoom level at the start of the current pinch, so a new pinch continues from where the last
     * one ended instead of resetting to 1.
     */
    private int currentZoom = 1;
    /**
     * Last level reported, used to suppress duplicate zoomValue callbacks.
     */
    private int previousZoom = 1;
    private Camera.Size mPreviewSize;


    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public interface OnFocusRequested {
        void onFocus(Rect rect);
    }

    private OnFocusRequested onFocusRequested;


    public void setOnFocusRequested(OnFocusRequested onFocusRequested) {
        this.onFocusRequested = onFocusRequested;
    }

    /**
     * Accepts whatever size the parent offers; fitting to the preview ratio happens in onLayout,
     * not here.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = resolveSize(getSuggestedMinimumWidth(), widthSpec);
        int h = resolveSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The layout is redone only when the bounds changed, and only the first child is
        // positioned.
        if (!changed || getChildCount() <= 0) {
            return;
        }

        View child = getChildAt(0);

        final int width = r - l;
        final int height = b - t;

        int previewWidth = width;
        int previewHeight = height;
        if (mPreviewSize != null) {
            // At 90 or 270 degrees the camera's width and height are swapped so the ratio matches
            // the rotated screen.
            if (Constants.SCREENORIENTATION == 90 || Constants.SCREENORIENTATION == 270) {
                previewWidth = mPreviewSize.height;
                previewHeight = mPreviewSize.width;
            } else {
                previewWidth = mPreviewSize.width;
                previewHeight = mPreviewSize.height;
            }
        }

        // Nothing to lay out while a dimension is zero.
        if (previewHeight == 0 || previewWidth == 0) return;
        PrintLog.debug("PreviewFrameLayout", "onLayout - previewWidth: " + previewWidth);
        PrintLog.debug("PreviewFrameLayout", "onLayout - previewHeight: " + previewHeight);

        // The 60dp padding makes the child extend past the computed frame on each side it fills,
        // beyond the container's edges.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        // Calculate the max size of the preview
        if (width * previewHeight > height * previewWidth) {

            // blank space on the left & right
            int scaledChildWidth = (height * previewWidth / previewHeight);
            // Height is filled and width scaled to keep the ratio, centred horizontally. With a
            // 2000x1000 view and a 4:3 preview, the width is 1000*4/3 = 1333, so the child spans
            // 333..1666 before padding.
            child.layout((width - scaledChildWidth) / 2 - padding, 0,
                    (width + scaledChildWidth) / 2 + padding, height);
            PrintLog.debug("PreviewFrameLayout", "onLayout - scaledChildWidth: " + scaledChildWidth);
            PrintLog.debug("PreviewFrameLayout", "onLayout - @ full-height: " + height);
        } else {

            // blank space at top & bottom
            int scaledChildHeight = (width * previewHeight / previewWidth);
            child.layout(0 - padding, (height - scaledChildHeight) / 2 - padding,
                    width + padding, (height + scaledChildHeight) / 2 + padding);
            PrintLog.debug("PreviewFrameLayout", "onLayout - scaledChildHeight: " + scaledChildHeight);
            PrintLog.debug("PreviewFrameLayout", "onLayout - @ full-width: " + width);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Masking strips the pointer-index bits so multi-touch actions such as ACTION_POINTER_DOWN
        // match their constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // First finger down: its index is kept for later distance measurement, then the
                // tap point is reported and a focus area is requested.
                firstPointerId = event.getPointerId(0);
                firstPointerIndex = event.findPointerIndex(firstPointerId);
                if (null != zoomListener) {
                    zoomListener.focusValue((int) event.getX(), (int) event.getY());
                }

                if (onFocusRequested != null) {
                    float x = event.getX();
                    float y = event.getY();
                    Rect touchRect = new Rect(
                            (int) (x - 100),
                            (int) (y - 100),
                            (int) (x + 100),
                            (int) (y + 100));


                    // Maps the 200px square around the touch from view pixels to the focus space
                    // with pixel * 2000 / size - 1000. On a 1000px-wide view, a touch at x=500
                    // gives left 400*2000/1000-1000 = -200 and right 600 -> 200.
                    final Rect targetFocusRect = new Rect(
                            touchRect.left * 2000 / this.getWidth() - 1000,
                            touchRect.top * 2000 / this.getHeight() - 1000,
                            touchRect.right * 2000 / this.getWidth() - 1000,
                            touchRect.bottom * 2000 / this.getHeight() - 1000);

                    this.onFocusRequested.onFocus(targetFocusRect);
                }
                break;
            // Second finger down: its index and the starting spread are captured as the baseline
            // for zoom during moves.
            case MotionEvent.ACTION_POINTER_DOWN:
                secondPointerId = event.getPointerId(1);
                secondPointerIndex = event.findPointerIndex(secondPointerId);
                startDistance = getPointerDistance(event);
                break;

            // Falls through, so lifting any finger or cancelling commits the current zoom as the
            // base for the next pinch.
            case MotionEvent.ACTION_POINTER_UP:

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentZoom = zoomValue;
                break;

            case MotionEvent.ACTION_MOVE:
                try {
                    if (null != zoomListener) {
                        // The new level is the base zoom plus the change in scaled spread,
                        // clamped, and reported only when it changes. If the spread grows from
                        // 200px to 700px (4 to 14 after dividing by 50), a base of 3 becomes 3 +
                        // 10 = 13.
                        zoomValue = (int) (getPointerDistance(event) - startDistance);
                        zoomValue = zoomValue + currentZoom;

                        if (zoomValue <= 1) {
                            zoomValue = 1;
                        }
                        if (zoomValue >= maxZoomvalue) {
                            zoomValue = maxZoomvalue;
                        }

                        if (!(previousZoom == zoomValue)) {
                            zoomListener.zoomValue(zoomValue);
                        }
                        previousZoom = zoomValue;
                    }
                } catch (Exception e) {
                }
                break;
        }
        // The event is consumed on every path, so the layout keeps receiving the rest of the
        // gesture.
        return true;
    }

    /**
     * Supplies the zoom receiver and the upper clamp for zoom levels; without a listener, moves
     * compute no zoom.
     */
    public void setZoomListener(PinchZoomListener listener, int maxZoomvalue) {
        this.zoomListener = listener;
        this.maxZoomvalue = maxZoomvalue;
    }


    /**
     * Stores the camera size whose ratio onLayout uses; it takes effect at the next layout whose
     * bounds have changed.
     */
    public void setPreviewSize(Camera.Size previewSize) {
        mPreviewSize = previewSize;
    }


    /**
     * Returns the Euclidean distance between the two tracked pointers divided by 50, so each extra
     * 50px of spread adds one zoom step.
     */
    private double getPointerDistance(MotionEvent event) {

        double xSquare;
        double ySquare;

        // Distance between the two pointers: C^2 = A^2 + B^2

        double Ax = event.getX(firstPointerIndex);
        double Ay = event.getY(firstPointerIndex);
        double Bx = event.getX(secondPointerIndex);
        double By = event.getY(secondPointerIndex);

        xSquare = Math.pow(Ax - Bx, 2);
        ySquare = Math.pow(Ay - By, 2);

        int divider = 50;

        return Math.sqrt(xSquare + ySquare) / divider;

    }


}
