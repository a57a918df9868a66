// Stand-in for AndroidSwipeLayout's SwipeLayout (com.daimajia.swipe, not served here): the last
// child (surface) is dragged left to pull out the child before it from the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeLayout extends FrameLayout {
    /**
     * Right is the only edge in this stub; the library also offers Left, Top and Bottom, with
     * vertical drags for the last two.
     */
    public enum DragEdge {
        Right
    }

    /**
     * PullOut is the only mode in this stub; the library also has LayDown, where the bottom view
     * lies still under the moving surface.
     */
    public enum ShowMode {
        /** The bottom view slides in with the surface. */
        PullOut
    }

    /** Told when the layout opens; the swipe adapter uses it for its Single mode. */
    public interface OnOpenListener {
        void onOpen(SwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private int surfaceLeft;
    private OnOpenListener onOpenListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return child == getSurfaceView() || child == getBottomView();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                ViewParent parent = getParent();
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return dragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                if (child == getSurfaceView()) return Math.max(-dragDistance(), Math.min(0, left));
                return Math.max(getWidth() - dragDistance(), Math.min(getWidth(), left));
            }

            @Override
            public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                View surface = getSurfaceView();
                View bottom = getBottomView();
                if (changedView == surface && bottom != null) bottom.offsetLeftAndRight(dx);
                else if (changedView == bottom && surface != null) surface.offsetLeftAndRight(dx);
                if (surface != null) surfaceLeft = surface.getLeft() - getPaddingLeft();
                invalidate();
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                float minVelocity = dragHelper.getMinVelocity();
                if (xvel < -minVelocity || (xvel <= minVelocity && surfaceLeft < -dragDistance() / 2)) open();
                else close();
            }
        });
    }

    /**
     * Nothing else in this stub reads the edge or mode stored here, so layout and dragging always
     * work as a right-edge pull-out, unlike the library, which lays out by the chosen values.
     */
    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        requestLayout();
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public void open() {
        slideTo(-dragDistance());
        if (onOpenListener != null) onOpenListener.onOpen(this);
    }

    public void close() {
        slideTo(0);
    }

    private void slideTo(int left) {
        View surface = getSurfaceView();
        if (surface == null) return;
        if (isLaidOut() && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surfaceLeft = left;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface == null) return;
        surfaceLeft = Math.max(-dragDistance(), Math.min(0, surfaceLeft));
        surface.offsetLeftAndRight(getPaddingLeft() + surfaceLeft - surface.getLeft());
        if (bottomView != null) {
            // Pulled out from the right edge: the bottom view sits just right of the surface.
            bottomView.offsetLeftAndRight(surface.getRight() - bottomView.getLeft());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
