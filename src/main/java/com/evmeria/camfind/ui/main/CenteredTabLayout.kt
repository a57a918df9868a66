package com.evmeria.camfind.ui.main

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

/**
 * TabLayout whose tabs sit centred: side padding of half the free width is given to the tab strip,
 * so the first and last tab can be scrolled to the middle.
 */
class CenteredTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val strip = getChildAt(0) as? ViewGroup ?: return
        if (strip.childCount == 0) return
        val first = strip.getChildAt(0)
        val last = strip.getChildAt(strip.childCount - 1)
        val start = width / 2 - first.width / 2
        val end = width / 2 - last.width / 2
        if (strip.paddingStart != start || strip.paddingEnd != end) {
            strip.setPaddingRelative(start, 0, end, 0)
        }
    }
}
