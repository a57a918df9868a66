// Stand-in for Fotoapparat's FeedbackCircleView, public as in the fork the app uses (the camera
// library is not served here): a ring that flashes where the user tapped to focus.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class FeedbackCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val diameter = (60 * resources.displayMetrics.density).toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * resources.displayMetrics.density
    }

    init {
        alpha = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                resolveSize(diameter, widthMeasureSpec),
                resolveSize(diameter, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val radius = (minOf(width, height) - paint.strokeWidth) / 2
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }

    /** Shows the ring with its top left corner at (x, y) of the parent, then fades it out. */
    fun showAt(x: Float, y: Float) {
        translationX = x - left
        translationY = y - top
        animate().cancel()
        alpha = 1f
        scaleX = 1.3f
        scaleY = 1.3f
        animate().scaleX(1f).scaleY(1f).setDuration(300).withEndAction {
            animate().alpha(0f).setStartDelay(500).setDuration(300).start()
        }.start()
    }
}
