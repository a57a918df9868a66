/*
 * RelativeLayout that takes over a gesture from its children once the pointer has moved more than
 * 5 pixels horizontally from where it went down, so the swipe goes to this layout's own touch
 * handling.
 */
package com.evmeria.camfind.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class BaseSwipeLayout extends RelativeLayout{

	/**
	 * X position of the latest ACTION_DOWN, used as the reference point for every later MOVE
	 * event.
	 */
	float downX;
    public BaseSwipeLayout(Context context) {
        super(context);
    }

    public BaseSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }

        // intercept touch events from the children
        // when we're swiping horizontally
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(downX - ev.getX()) > 5
                || super.onInterceptTouchEvent(ev);
    }
}
