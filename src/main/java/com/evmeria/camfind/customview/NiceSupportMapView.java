package com.evmeria.camfind.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;

/**
 * MapView whose inner SurfaceView or TextureView asks its parent not to intercept touches while a
 * finger is down, so the map can pan inside scrolling containers.
 */
public class NiceSupportMapView extends MapView {
	// If TextureView is available on OS used on device
	private boolean hasTextureViewSupport = false;

	// SurfaceView is used to draw the map data on it
	private View drawingView;

	// Flag indicating the desired parent scrolling behaviour. set to true if parent scrolling should
	// be prevented, false if not (true is default)
	private boolean preventParentScrolling = true;

	/**
	 * Every constructor runs init(), and onCreate runs it again once the map has added its
	 * drawing view, so the touch listener can be attached.
	 */
	public NiceSupportMapView(Context context) {
		super(context);
		init();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public NiceSupportMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NiceSupportMapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/*
	 * Initialize method. - Enables transparent background - Set's the onTouch listener to the drawing view - Does the TextureView support check
	 */
	private void init() {
		// Setting background color to transparent to prevent fill overdraw
		setBackgroundColor(Color.TRANSPARENT);

		// Do the check if TextureView is supported on current os
		hasTextureViewSupport = textureViewSupport();

		// Search for the drawing view so a touch listener can be attached
		drawingView = searchAndFindDrawingView(this);

		// If got the drawing view
		if (drawingView != null) {
			// Set it's background color to transparent for filling overdraw
			drawingView.setBackgroundColor(Color.TRANSPARENT);

			// Create a new onTouch listener for handling the parent preventing
			OnTouchListener listener = new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					// The flag is read on each event, so a change made with
					// setPreventParentScrolling applies from the next DOWN or UP.
					case MotionEvent.ACTION_DOWN:
						// Here we prevent parent to scroll
						v.getParent().requestDisallowInterceptTouchEvent(preventParentScrolling);
						break;

					case MotionEvent.ACTION_UP:
						// Here we allow parent to scroll
						v.getParent().requestDisallowInterceptTouchEvent(!preventParentScrolling);
						break;
					}

					// Handle the touch event
					return v.onTouchEvent(event);
				}
			};

			// Determine how to treat the drawing view depending on if a TextureView exists in current os and if the found drawing view is a TextureView
			if (hasTextureViewSupport && drawingView instanceof TextureView) {
				// Cast it
				TextureView textureView = (TextureView) drawingView;

				// Attach the listener
				textureView.setOnTouchListener(listener);

			} else {
				// Cast the drawing view
				SurfaceView surfaceView = (SurfaceView) drawingView;

				// Fill overdraw
				surfaceView.getHolder().setFormat(PixelFormat.RGB_888);

				// Attach the listener
				surfaceView.setOnTouchListener(listener);
			}
		}
	}

	/**
	 * Test if TextureView is available in the used os
	 * 
	 * @return <b>true<b> if if it has support, <b>false</b> if not
	 */
	private boolean textureViewSupport() {

		// Class.forName throws ClassNotFoundException where the class is absent; that is the only
		// failure caught here.
		try {
			Class.forName("android.view.TextureView");
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}

	}

	/**
	 * Search and find the drawing view of the MapView (Either SurfaceView or TextureView)
	 * 
	 * @param vg The current view group to search in
	 * @return The found drawing view
	 */
	private View searchAndFindDrawingView(ViewGroup vg) {

		// Get the top view child count
		int childCount = vg.getChildCount();

		View child;

		// Loop the child views to find the drawing view to attach listener to
		for (int i = 0; i < childCount; ++i) {
			// Depth-first: a nested group is searched before its later siblings, and the first
			// match is returned.
			child = vg.getChildAt(i);

			// If it's a view group and it may contain the drawing view
			if (child instanceof ViewGroup) {
				// Send the view group to this method (Recursive call)
				View potentialView = searchAndFindDrawingView((ViewGroup) child);

				// If a view was found, then return it
				if (potentialView != null)
					return potentialView;
			}

			// If the child view is a SurfaceView or a TextureView, and TextureView exists in current os. Return the view
			if (child instanceof SurfaceView || (hasTextureViewSupport && child instanceof TextureView)) {
				return child;
			}
		}

		// Return null if drawing view was not found
		return null;
	}

	public boolean getPreventParentScrolling() {
		return preventParentScrolling;
	}

	/**
	 * Default true; applies to the next ACTION_DOWN or ACTION_UP on the drawing view.
	 */
	public void setPreventParentScrolling(boolean value) {
		preventParentScrolling = value;
	}
}
