// Stand-in for TopSnackbar's TSnackbar (com.androidadvance, not served here): a snackbar that
// slides in at the top of the screen, shows its text for the given duration and slides out.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final long ANIMATION_DURATION = 250;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static TSnackbar current;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;
    private final Runnable hide = this::dismiss;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(0xFF323232);
        view.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setId(com.google.android.material.R.id.snackbar_text);
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Only the message view is built here; the library's layout also holds an action button,
        // set through setAction, which this stub does not offer.
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.TOP;
            view.setLayoutParams(params);
        } else {
            view.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new TSnackbar(parent, text, duration);
    }

    /** The nearest CoordinatorLayout, else the window's content frame (or the outermost FrameLayout). */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) return (ViewGroup) view;
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) return (ViewGroup) view;
                fallback = (ViewGroup) view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    /** Shows this snackbar in place of the one showing. */
    public void show() {
        if (current != null && current != this) current.dismiss();
        current = this;
        if (view.getParent() == null) parent.addView(view);
        view.post(() -> {
            view.setTranslationY(-view.getHeight());
            view.animate().translationY(0).setDuration(ANIMATION_DURATION).start();
        });
        if (duration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        HANDLER.removeCallbacks(hide);
        if (current == this) current = null;
        if (view.getParent() == null) return;
        view.animate().translationY(-view.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> parent.removeView(view)).start();
    }
}
