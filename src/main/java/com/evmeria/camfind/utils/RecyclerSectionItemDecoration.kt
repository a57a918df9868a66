/*
 * Draws section header bars over RecyclerView items. getItemOffsets opens a headerOffset gap above
 * positions the SectionCallback marks as sections. onDrawOver inflates one header view on first
 * use. For each qualifying visible child, it sets that view's text and paints it just above the
 * child.
 */
package com.evmeria.camfind.utils

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evmeria.camfind.R

class RecyclerSectionItemDecoration(
    private val headerOffset: Int,
    private val sticky: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {
    /**
     * Created once in the first onDrawOver and shared by every header drawn. Its size is fixed
     * from the parent's size at that moment.
     */
    private var headerView: View? = null
    private var header: TextView? = null

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSection(pos)) {
            // The drawn header is positioned by its own measured height, not by headerOffset. If
            // the two differ, the header overlaps this gap or falls short of it.
            outRect.top = headerOffset
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        if (headerView == null) {
            headerView = inflateHeaderView(parent)
            header = headerView!!.findViewById(R.id.header_title)
            fixLayoutSize(headerView!!, parent)
        }
        var previousHeader: CharSequence? = ""
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val title = sectionCallback.getSectionHeader(position)
            // Positions 0 to 2 never get a header, and NO_POSITION (-1) fails the same test.
            // Example: titles A, A, B at positions 3, 4, 5, with 3 and 5 flagged. Position 3 draws
            // because A differs from the starting empty string, 4 is skipped, and 5 draws.
            if (position > 2 && (previousHeader != title || sectionCallback.isSection(position))) {
                header?.text = title
                drawHeader(c, child, headerView)
                previousHeader = title
            }
        }
    }

    private fun drawHeader(c: Canvas, child: View, headerView: View?) {
        c.save()
        if (sticky) {
            // Clamped so a partly scrolled-off section keeps its header at the top: child.top 30
            // with a header height of 50 gives max(0, -20) = 0.
            c.translate(0f, Math.max(0, child.top - headerView!!.height).toFloat())
        } else {
            c.translate(0f, (child.top - headerView!!.height).toFloat())
        }
        headerView.draw(c)
        c.restore()
    }

    private fun inflateHeaderView(parent: RecyclerView): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.header_category_recycler, parent, false)
    }

    /**
     * The header is never attached to the parent, so it must be measured and laid out by hand;
     * otherwise it would have zero size and draw nothing. Width is bounded by the parent's width
     * minus its padding, and height is unspecified so it wraps its content.
     */
    private fun fixLayoutSize(view: View, parent: ViewGroup) {

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    interface SectionCallback {
        fun isSection(position: Int): Boolean
        fun getSectionHeader(position: Int): CharSequence?
    }
}
