package com.evmeria.camfind.utils.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evmeria.camfind.utils.extension.px

/**
 * Keeps the given margin, in dp, around each item of a list.
 */
class MarginItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = spaceDp.px
        outRect.set(space, space, space, space)
    }
}
