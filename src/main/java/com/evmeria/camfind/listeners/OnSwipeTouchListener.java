package com.evmeria.camfind.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Follows one horizontal drag on a view and reports it by its distance from the x where the
 * finger went down (positive to the right), and a quick horizontal fling as a swipe after the
 * release. The view takes the whole gesture.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private float downX;
    private float lastMovement;

    private final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD
                    && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }
                return true;
            }
            return false;
        }
    });

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastMovement = 0;
                onDown();
                break;
            case MotionEvent.ACTION_MOVE:
                lastMovement = event.getX() - downX;
                onMove(lastMovement);
                break;
            case MotionEvent.ACTION_UP:
                lastMovement = event.getX() - downX;
                onUp(lastMovement, downX);
                break;
            case MotionEvent.ACTION_CANCEL:
                onCancel(lastMovement);
                break;
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void onDown() {
    }

    /**
     * The distance from the down x, as the finger moves.
     */
    public void onMove(float difference) {
    }

    /**
     * The distance from the down x when the finger lifts, and the down x itself.
     */
    public void onUp(float difference, float downX) {
    }

    public void onCancel(float lastMovement) {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
