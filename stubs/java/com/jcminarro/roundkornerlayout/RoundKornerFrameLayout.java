// Stand-in for RoundKornerLayouts' RoundKornerFrameLayout (com.jcminarro, not served here): a
// FrameLayout clipped to rounded corners, radii from the corner_radius attributes if declared.
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundKornerFrameLayout extends FrameLayout {
    private static final String[] CORNERS = {
            "top_left_corner_radius", "top_right_corner_radius", "bottom_right_corner_radius", "bottom_left_corner_radius"};

    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RoundKornerFrameLayout(Context context) {
        this(context, null);
    }

    public RoundKornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = dimension(context, attrs, "corner_radius", 0f);
        for (int corner = 0; corner < CORNERS.length; corner++) {
            float value = dimension(context, attrs, CORNERS[corner], radius);
            radii[2 * corner] = value;
            radii[2 * corner + 1] = value;
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (radii[0] == radii[2] && radii[0] == radii[4] && radii[0] == radii[6]) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radii[0]);
                } else {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                }
            }
        });
    }

    /** The attribute's dimension, if the app declares an attribute of that name and the layout sets it. */
    private static float dimension(Context context, AttributeSet attrs, String name, float fallback) {
        // The library declares these attributes itself, but this stub looks them up by name at run
        // time. If the app declares no attribute of that name, each radius keeps its fallback: 0
        // for corner_radius, and the corner_radius value for each corner.
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) return fallback;
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return values.getDimension(0, fallback);
        } finally {
            values.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
