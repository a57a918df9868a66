package com.evmeria.camfind.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button of the older screens; the screens give it its states through its background drawable.
 */
public class ButtonSelectable extends Button {

    public ButtonSelectable(Context context) {
        super(context);
    }

    public ButtonSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonSelectable(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
