// Stand-in for StickyNestedScrollView (me.didik.component, not served here): a NestedScrollView
// in which a descendant tagged "sticky" stays drawn at the top once scrolled past.
package me.didik.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class StickyNestedScrollView extends NestedScrollView {
    public static final String STICKY_TAG = "sticky";

    private final List<View> stickyViews = new ArrayList<>();
    private View stickingView;
    private float stickingOffset;
    private boolean redirectTouches;

    public StickyNestedScrollView(Context context) {
        this(context, null);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyViews.clear();
        if (getChildCount() > 0) collectStickyViews(getChildAt(0));
        updateStickingView();
    }

    private void collectStickyViews(View view) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).contains(STICKY_TAG)) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectStickyViews(group.getChildAt(i));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateStickingView();
    }

    /** The last sticky view scrolled past the top sticks; the next one pushes it up as it comes. */
    private void updateStickingView() {
        View sticking = null;
        View next = null;
        for (View view : stickyViews) {
            if (view.getVisibility() != VISIBLE) continue;
            int top = topInContent(view) - getScrollY();
            if (top <= 0) {
                if (sticking == null || top > topInContent(sticking) - getScrollY()) sticking = view;
            } else if (next == null || top < topInContent(next) - getScrollY()) {
                next = view;
            }
        }
        stickingView = sticking;
        stickingOffset = 0;
        if (sticking != null && next != null) {
            stickingOffset = Math.min(0, topInContent(next) - getScrollY() - sticking.getHeight());
        }
        invalidate();
    }

    private int topInContent(View view) {
        int top = 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        for (View v = view; v != null && v != child; v = (View) v.getParent()) top += v.getTop();
        return top;
    }

    private int leftInContent(View view) {
        int left = 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        for (View v = view; v != null && v != child; v = (View) v.getParent()) left += v.getLeft();
        return left + (child != null ? child.getLeft() : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickingView == null) return;
        int save = canvas.save();
        canvas.translate(leftInContent(stickingView), getScrollY() + stickingOffset);
        canvas.clipRect(0, 0, stickingView.getWidth(), stickingView.getHeight());
        stickingView.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            redirectTouches = stickingView != null
                    && ev.getY() <= stickingView.getHeight() + stickingOffset
                    && ev.getX() >= leftInContent(stickingView)
                    && ev.getX() <= leftInContent(stickingView) + stickingView.getWidth();
        }
        if (redirectTouches && stickingView != null) {
            // Moves the touch onto where the sticking view really lies in the scrolled content.
            ev.offsetLocation(0, topInContent(stickingView) - getScrollY() - stickingOffset);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            boolean handled = super.dispatchTouchEvent(ev);
            redirectTouches = false;
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
