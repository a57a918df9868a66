/*
 * An ImageView whose content is clipped to a rectangle with rounded corners of fixed radius,
 * rebuilt to the view's current bounds on every draw.
 */
package com.evmeria.camfind.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

open class RoundRectCornerImageView : ImageView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    /**
     * Called from each constructor body, which runs after the property initializers, so path is
     * non-null before the first draw.
     */
    protected fun init() {
        path = Path()
    }

    protected val radius = 18.0f
    protected var path: Path? = null

    override fun onDraw(canvas: Canvas) {
        val rect = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        // Rebuild the clip for the current size instead of accumulating shapes on every draw
        path!!.reset()
        path!!.addRoundRect(rect, radius, radius, Path.Direction.CW)
        // Clipping before super.onDraw makes the image itself draw inside the rounded shape.
        canvas.clipPath(path!!)
        super.onDraw(canvas)
    }
}
