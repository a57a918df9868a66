/*
 * Layer drawable that tints all its layers with one color filter chosen from the current drawable
 * state. addState maps state attribute ids to filters. On each state change, the first incoming
 * state with a filter wins, and when none match the filter is cleared.
 */
package com.evmeria.camfind.customview;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseArray;

public class StateDrawable extends LayerDrawable {
    private SparseArray<ColorFilter> stateMap = new SparseArray<>();

    public StateDrawable(Drawable[] layers) {
        super(layers);
    }

    public void addState(int state, ColorFilter filter) {
        stateMap.put(state, filter);
    }

    public void addState(int[] states, ColorFilter filter) {
        for (int i : states) {
            addState(i, filter);
        }
    }

    @Override
    protected boolean onStateChange(int[] states) {
        ColorFilter filter = null;
        // With states {pressed, enabled} and filters mapped for both, the pressed filter is used,
        // because the loop stops at the first hit.
        for (int i : states) {
            filter = stateMap.get(i);
            if (filter != null) {
                break;
            }
        }
        if (filter != null) {
            super.setColorFilter(filter);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    /**
     * Always true, so the framework delivers state changes to onStateChange.
     */
    @Override
    public boolean isStateful() {
        return true;
    }
}
