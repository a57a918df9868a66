/*
 * Lays out a required "frame" child and turns touch gestures into focus and pinch-zoom calls on a
 * PinchZoomListener. A single touch-down sends its point as a focus position. A second pointer
 * fixes a starting distance. Each move converts the change in distance into a zoom level, clamped
 * between 1 and the maximum given to setZoomListener. Lifting or cancelling stores that level as
 * the base for the next pinch.
 */
package com.evmeria.camfind.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.common.PrintLog;
import com.evmeria.camfind.R;
import com.evmeria.camfind.listeners.PinchZoomListener;

public class PreviewFrameLayout_MM extends ViewGroup {
	private static final double ASPECT_RATIO = 4.0 / 3.0;
	private double mAspectRatio = ASPECT_RATIO;
	/**
	 * Filled from the activity's default display in the constructor.
	 */
	private final DisplayMetrics mMetrics = new DisplayMetrics();
	private FrameLayout mFrame;
	private PinchZoomListener zoomListener;
	private OnSizeChangedListener mSizeListener;
	private int maxZoomvalue;
	private int currentZoom = 1;
	private int previousZoom = 1;
	private int firstPointerIndex, secondPointerIndex, firstPointerId, secondPointerId, zoomValue;
	private double startDistance, currentDistance;
	String TAG = "PreviewFrameLayout";

	public interface OnSizeChangedListener {
		void onSizeChanged();
	}

	public PreviewFrameLayout_MM(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout editor's context is not an Activity, so the cast below is skipped there. At
		// run time the context must be an Activity or the cast throws.
		if (isInEditMode())
			return;
		Activity activity = (Activity) context;
		Display msDisplay = activity.getWindowManager().getDefaultDisplay();
		msDisplay.getMetrics(mMetrics);

	}

	public void setOnSizeChangedListener(OnSizeChangedListener listener) {
		mSizeListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		mFrame = findViewById(R.id.frame);
		// Layout depends on mFrame, so inflation fails at once without a child with id "frame".
		if (mFrame == null) {
			throw new IllegalStateException("must provide child with id as \"frame\"");
		}
	}

	public void setAspectRatio(double ratio) {
		// Ratio must be positive. Every valid call requests a layout, even when the ratio is
		// unchanged.
		if (ratio <= 0.0)
			throw new IllegalArgumentException();
		if (mAspectRatio != ratio) {
			mAspectRatio = ratio;
			requestLayout();
		}

		else
			requestLayout();

	}

	public static boolean isTablet(Context context) {
		// True for the large and xlarge screen size buckets.
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The right and bottom coordinates are used as the exact width and height. The frame's top
		// is then fixed at 200, and the size listener is notified on every layout pass.
		mFrame.measure(MeasureSpec.makeMeasureSpec(r, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b, MeasureSpec.EXACTLY));

		mFrame.layout(l, 200, r, b);
		if (mSizeListener != null) {
			mSizeListener.onSizeChanged();
		}
	}

	public void setZoomListener(PinchZoomListener listener, int maxZoom) {
		this.zoomListener = listener;
		this.maxZoomvalue = maxZoom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			firstPointerId = event.getPointerId(0);
			firstPointerIndex = event.findPointerIndex(firstPointerId);
			if (zoomListener != null) {
				zoomListener.focusValue((int)event.getX(), (int)event.getY());
			}
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			secondPointerId = event.getPointerId(1);
			secondPointerIndex = event.findPointerIndex(secondPointerId);
			// Second pointer down: remember the starting pinch distance
			startDistance = (Math.sqrt(Math.pow(event.getX(firstPointerIndex) - event.getX(secondPointerIndex), 2) + Math.pow(event.getY(firstPointerIndex)
					- event.getY(secondPointerIndex), 2)) / 50);

			break;
		case MotionEvent.ACTION_MOVE:
			try {
				if (zoomListener != null) {
					currentDistance = (Math.sqrt(Math.pow(event.getX(firstPointerIndex) - event.getX(secondPointerIndex), 2)
							+ Math.pow(event.getY(firstPointerIndex) - event.getY(secondPointerIndex), 2)) / 50);
					// Example: fingers start 100 px apart (2.0) and spread to 300 px (6.0). With
					// currentZoom 1 this gives int(4.0) + 1 = 5, then clamps to [1, maxZoomvalue].
					// The listener is called only when the level differs from the previous move's.
					zoomValue = (int) (currentDistance - startDistance) + currentZoom;
					if (zoomValue <= 1)
						zoomValue = 1;
					if (zoomValue >= maxZoomvalue)
						zoomValue = maxZoomvalue;
					PrintLog.debug(TAG,"Move........................."+zoomValue);
					if (previousZoom != zoomValue) {
						zoomListener.zoomValue(zoomValue);
						PrintLog.debug(TAG,"Set...."+zoomValue);
					} 
					previousZoom = zoomValue;
				}
			} catch (Exception e) {
			}
			break;
		case MotionEvent.ACTION_UP:
			// Stores the last computed level as the base for the next pinch.
			currentZoom = zoomValue;
			break;
		case MotionEvent.ACTION_POINTER_UP:
			currentZoom = zoomValue;
			break;
		case MotionEvent.ACTION_CANCEL:
			currentZoom = zoomValue;
			break;
		}
		// Returning true keeps the whole gesture's events coming to this view.
		return true;
	}

	/*
	 * Resolve size against the measure spec
	 */
	public static int resolveSize(int childsize, int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int result;
		// AT_MOST gives the smaller of child size and spec size, for example child 800 with
		// AT_MOST 600 gives 600. EXACTLY gives the spec size. UNSPECIFIED and any other mode give
		// the child size.
		switch (mode) {
		case MeasureSpec.AT_MOST:
			if (size >= childsize) {
				result = childsize;
			} else {
				result = size;
			}
			break;
		case MeasureSpec.UNSPECIFIED:
			result = childsize;
			break;
		case MeasureSpec.EXACTLY:
			result = size;
			break;
		default:
			result = childsize;

			Log.e("LV", "childsize " + childsize);
		}
		return result;
	}
}
